/*
 * Connects the model to an optional PhoneSpecialView: the presenter hands itself to the model as
 * the Listener and passes each outcome on to the view while one is attached.
 */
package com.dortavio.camera.activity.enter.mvp.phonespecial;

public class PhoneSpecialSocketPresenterImpl implements PhoneSpecialSocketPresenter, PhoneSpecialSocketPresenter.Listener {

    private PhoneSpecialView mView;
    private PhoneSpecialSocketModel phoneSpecialSocketModel;

    /**
     * Without a view, outcomes from the model are received but dropped.
     */
    public PhoneSpecialSocketPresenterImpl() {
        phoneSpecialSocketModel = new PhoneSpecialSocketModelImpl();
    }

    public PhoneSpecialSocketPresenterImpl(PhoneSpecialView view) {
        phoneSpecialSocketModel = new PhoneSpecialSocketModelImpl();
        this.mView = view;
    }

    /**
     * Cancels any pending request and drops both references, so late callbacks find no view.
     */
    @Override
    public void unAttachView() {
        if (phoneSpecialSocketModel != null) {
            phoneSpecialSocketModel.cancelRequest();
            phoneSpecialSocketModel = null;
        }
        mView = null;
    }

    @Override
    public void getSpecialPhone() {
        phoneSpecialSocketModel.getSpecialPhone(this);
    }

    @Override
    public void onPhoneSpecialSuccess() {
        if (mView != null) {
            mView.onPhoneSpecialSuccess();
        }
    }

    @Override
    public void onPhoneSpecialError() {
        if (mView != null) {
            mView.onPhoneSpecialError();
        }
    }
}
