/*
 * Pairs a LoginUuidVerifyView with its own LoginUuidVerifyModelImpl, registers itself as the
 * model's listener, and forwards results while a view is attached. unAttachView cancels
 * outstanding calls and drops both references, and the null check on the view stops late results.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid;

import com.dortavio.camera.bean.BaseBean;

import okhttp3.RequestBody;

public class LoginUuidVerifyPresenterImpl implements LoginUuidVerifyPresenter, LoginUuidVerifyPresenter.Listener {

    private LoginUuidVerifyView mView;

    private LoginUuidVerifyModel mModel;

    public LoginUuidVerifyPresenterImpl(LoginUuidVerifyView view) {
        this.mView = view;
        mModel = new LoginUuidVerifyModelImpl();
    }

    @Override
    public void getVerifyAction(RequestBody body) {
        mModel.getVerifyAction(body, this);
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
    public void onClientVerifySuccess(BaseBean bean) {
        // The view is null once detached, so replies after unAttachView are discarded.
        if (mView != null)
            mView.onClientVerifySuccess(bean);
    }

    @Override
    public void onClientVerifyFail(String value) {
        if (mView != null)
            mView.onClientVerifyFail(value);
    }
}
