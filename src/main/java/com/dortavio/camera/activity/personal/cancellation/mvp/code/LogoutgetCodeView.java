/*
 * Receives each outcome of the auth code and logout requests, as a response bean or an error
 * message.
 */
package com.dortavio.camera.activity.personal.cancellation.mvp.code;

import com.dortavio.camera.bean.BaseBean;

public interface LogoutgetCodeView {
    void onSuccessLogoutGetCode(BaseBean messageBean);

    void onErrorLogoutGetCode(String msg);

    void onSuccessLogout(BaseBean messageBean);

    void onErrorLogout(String msg);
}
