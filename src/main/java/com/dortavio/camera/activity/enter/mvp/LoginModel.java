/*
 * Contract for sending credentials to the server and cancelling outstanding login calls.
 */
package com.dortavio.camera.activity.enter.mvp;

public interface LoginModel {
    void Login(String userName, String passWord, LoginPresenter.LoginListener listener);

    void cancelRequest();
}
