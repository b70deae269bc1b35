/*
 * Callbacks that receive the verification reply or the failure message from the presenter.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid;

import com.dortavio.camera.bean.BaseBean;

public interface LoginUuidVerifyView {
    void onClientVerifySuccess(BaseBean bean);

    void onClientVerifyFail(String value);
}
