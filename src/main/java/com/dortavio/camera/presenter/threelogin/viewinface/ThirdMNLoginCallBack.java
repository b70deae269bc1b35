/*
 * Receives a third-party login result: the parsed ThirdLoginBean on success, or an error message.
 */
package com.dortavio.camera.presenter.threelogin.viewinface;

import com.dortavio.camera.presenter.threelogin.bean.ThirdLoginBean;

public interface ThirdMNLoginCallBack {
    //三方平台登录成功
    void onSuccLoginData(ThirdLoginBean response);

    void onErrorLoginData(String msg);
}
