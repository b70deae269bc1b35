/*
 * Forwards login actions to a LoginModelImpl, acts as that model's listener, and relays results to
 * the attached LoginView. unAttachView drops the view and cancels pending requests, so results
 * arriving afterwards are ignored by the null checks.
 */
package com.dortavio.camera.activity.enter.mvp;

import com.dortavio.camera.bean.LoginBeanInfo;

public class LoginPresenterImpl implements LoginPresenter, LoginPresenter.LoginListener {

    private LoginView mLoginView;
    private LoginModel mLoginModel = new LoginModelImpl();

    public LoginPresenterImpl(LoginView view) {
        this.mLoginView = view;
    }

    @Override
    public void onLoginAction(final String userName, final String passWord) {

        mLoginModel.Login(userName, passWord, this);
    }

    @Override
    public void unAttachView() {
        mLoginView = null;
        mLoginModel.cancelRequest();
    }

    @Override
    public void onLoginSuccess(LoginBeanInfo value) {
        // The view is null after unAttachView, and a late reply is then dropped.
        if (mLoginView != null)
            mLoginView.onLoginSuccess(value);
    }

    @Override
    public void onLoginFail(String value) {
        if (mLoginView != null)
            mLoginView.onLoginFail(value);
    }
}
