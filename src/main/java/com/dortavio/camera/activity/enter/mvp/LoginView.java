/*
 * Callbacks through which the login presenter delivers the server reply or error text.
 */
package com.dortavio.camera.activity.enter.mvp;

import com.dortavio.camera.bean.LoginBeanInfo;

public interface LoginView {
    void onLoginSuccess(LoginBeanInfo value);

    void onLoginFail(String value);
}
