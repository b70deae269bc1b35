/*
 * Presenter contract that triggers the multi-client fetch. Its nested Listener is how the model
 * reports the outcome back.
 */
package com.dortavio.camera.presenter.person;

import com.dortavio.camera.base.IBasePresenter;
import com.dortavio.camera.bean.MultiClientBean;

public interface MultiClientPresenter extends IBasePresenter {
    void getMultiClientAction();
    interface Listener{
        void onMultiClientSuccess(MultiClientBean multiClientBean);
        void onMultiClientListFail(String message);
    }
}
