/*
 * Wraps the login method model and acts as its listener, forwarding success or error to the view
 * when one is set. With the no-argument constructor the view stays null, so results only land in
 * the model's cache. unAttachView cancels pending requests and drops the model and view, so
 * lookups must come before it.
 */
package com.dortavio.camera.activity.enter.mvp.oversea;

public class LoginMethodPresenterImpl implements LoginMethodPresenter, LoginMethodPresenter.Listener{

    private LoginMethodModel methodModel;
    LoginMethodView loginMethodView;

    public LoginMethodPresenterImpl(){
        methodModel = new LoginMethodModelImpl();
    }

    public LoginMethodPresenterImpl(LoginMethodView loginMethodView) {
        methodModel = new LoginMethodModelImpl();
        this.loginMethodView = loginMethodView;
    }

    @Override
    public void getLoginMethod(String nc) {
        methodModel.getLoginMethod(nc, this);
    }

    @Override
    public void getLoginMethodNoCallBack(String nc) {
        // A null listener makes the model cache the result without any callback reaching this
        // presenter or its view.
        methodModel.getLoginMethod(nc, null);
    }

    @Override
    public void onLoginMethodSuccess() {
        if (loginMethodView != null) {
            loginMethodView.onLoginMethodSuccess();
        }

    }

    @Override
    public void onLoginMethodError() {
        if (loginMethodView != null) {
            loginMethodView.onLoginMethodError();
        }
    }

    @Override
    public void unAttachView() {
        if (methodModel != null) {
            methodModel.cancelRequest();
            methodModel = null;
        }
        loginMethodView = null;
    }
}
