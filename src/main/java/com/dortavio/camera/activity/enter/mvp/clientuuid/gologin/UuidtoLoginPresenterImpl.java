/*
 * Bridges the UUID login view and model. The presenter passes itself as the model's listener and
 * forwards each result to the view while one is attached. unAttachView cancels pending requests
 * and drops both references, so late results are ignored. A login request must come before that
 * call, since it clears the model.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid.gologin;

import com.dortavio.camera.activity.enter.mvp.clientuuid.bean.ClientVerifyBean;

import okhttp3.RequestBody;

public class UuidtoLoginPresenterImpl implements UuidtoLoginPresenter, UuidtoLoginPresenter.Listener{

    private UuidtoLoginView mView;

    private UuidtoLoginModel mModel;

    public UuidtoLoginPresenterImpl(UuidtoLoginView view) {
        mModel = new UuidtoLoginModelImpl();
        mView = view;
    }

    @Override
    public void setUuidToLoginAction(RequestBody body) {
        mModel.setUuidToLoginAction(body, this);
    }

    @Override
    public void unAttachView() {
        if (mModel != null) {
            mModel.cancelRequest();
            mModel = null;
        }
        mView = null;
    }

    @Override
    public void onUuidLoginSuccess(ClientVerifyBean response) {
        if (mView != null) {
            mView.onUuidLoginSuccess(response);
        }
    }

    @Override
    public void onUuidLoginFail(String error) {
        if (mView != null) {
            mView.onUuidLoginFail(error);
        }
    }
}
