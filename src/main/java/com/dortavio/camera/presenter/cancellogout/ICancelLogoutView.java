/*
 * Callbacks that CancelLogoutPresenterImpl uses to deliver the cancel-deletion result on the main
 * thread.
 */
package com.dortavio.camera.presenter.cancellogout;

import com.dortavio.camera.bean.BaseBean;

/**
 * 撤销注销账号的结果
 */
public interface ICancelLogoutView {
    void onSuccessCancelLogout(BaseBean bean);

    void onErrorCancelLogout(String error);
}
