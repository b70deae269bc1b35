/*
 * Connects a MultiClientView to a MultiClientModelImpl and acts as the model's listener. It
 * forwards each result to the view only while the view is still attached.
 */
package com.dortavio.camera.presenter.person;

import com.dortavio.camera.bean.MultiClientBean;

public class MultiClientPresenterImpl implements MultiClientPresenter, MultiClientPresenter.Listener{
    private MultiClientView mView;
    private MultiClientModel model;

    public MultiClientPresenterImpl(MultiClientView view) {
        this.mView = view;
        this.model = new MultiClientModelImpl();
    }

    @Override
    public void getMultiClientAction() {
        model.multiAction(this);
    }

    /**
     * Cancels pending requests, then drops both references. getMultiClientAction must not be
     * called afterwards, because model is then null.
     */
    @Override
    public void unAttachView() {
        if(null != model){
            model.cancelRequest();
        }
        model = null;
        mView = null;
    }

    @Override
    public void onMultiClientSuccess(MultiClientBean multiClientBean) {
        // A null bean, or a result that arrives after detaching, is dropped without notifying the
        // view.
        if(null != multiClientBean && null != mView){
            mView.onMultiClientSuccess(multiClientBean);
        }
    }

    @Override
    public void onMultiClientListFail(String message) {
        if(null != mView){
            mView.onMultiClientListFail(message);
        }
    }
}
