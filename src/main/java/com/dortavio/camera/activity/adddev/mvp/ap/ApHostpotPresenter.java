/*
 * Presenter contract for the hotspot name request, plus the listener the model uses to report
 * results or errors.
 */
package com.dortavio.camera.activity.adddev.mvp.ap;

import com.dortavio.camera.base.IBasePresenter;

public interface ApHostpotPresenter extends IBasePresenter {
    interface ApHostListener{
        void getApHostpotNameInfo(ApHostpotNameBean data);
        void onError(String e);
    }

    void getApHostpotData(String ssid, int devId);
}
