/*
 * Screen callbacks that receive the multi-client list or a failure message.
 */
package com.dortavio.camera.presenter.person;

import com.dortavio.camera.bean.MultiClientBean;

public interface MultiClientView {
    void onMultiClientSuccess(MultiClientBean multiClientBean);
    void onMultiClientListFail(String message);
}
