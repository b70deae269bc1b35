/*
 * Client verification presenter contract: the view hands in a request body, and the nested
 * Listener returns the model's BaseBean or error text.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid;

import com.dortavio.camera.base.IBasePresenter;
import com.dortavio.camera.bean.BaseBean;

import okhttp3.RequestBody;

public interface LoginUuidVerifyPresenter extends IBasePresenter {

    void getVerifyAction(RequestBody body);

    interface Listener {
        void onClientVerifySuccess(BaseBean bean);

        void onClientVerifyFail(String value);
    }
}
