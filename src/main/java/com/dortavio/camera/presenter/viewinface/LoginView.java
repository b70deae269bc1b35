/*
 * Login result: a LoginBeanInfo on success, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.LoginBeanInfo;

public interface LoginView {


    /**
     * 登录成功
     * */
    void onSucc(LoginBeanInfo loginBeanInfo);

    void onErrorLogin(String http_error);
}
