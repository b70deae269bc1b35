/*
 * Presenter contract for serial-number product lookup, plus the listener the model uses to report
 * results or errors.
 */
package com.dortavio.camera.activity.adddev.mvp.qrsn;

import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.base.IBasePresenter;

public interface QrSnPresenter extends IBasePresenter {

    interface QrListener {
        void onQrSnSuccess(DataBean data);

        void onQrFail(String msg);
    }

    void getSnToProductAction(String sn);

}
