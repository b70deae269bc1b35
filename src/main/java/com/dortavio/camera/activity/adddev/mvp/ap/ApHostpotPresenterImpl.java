/*
 * Connects the view to ApHostpotNameModelImpl. It acts as the model's listener and forwards each
 * result or error to the view while the view is attached.
 */
package com.dortavio.camera.activity.adddev.mvp.ap;

public class ApHostpotPresenterImpl implements ApHostpotPresenter, ApHostpotPresenter.ApHostListener {

    private ApHostpotView mView;
    private ApHostpotNameModel mModel;

    public ApHostpotPresenterImpl(ApHostpotView view) {
        mModel = new ApHostpotNameModelImpl();
        mView = view;
    }

    @Override
    public void getApHostpotData(String ssid, int devId) {
        if (mModel != null){
            mModel.getApHostpotData(ssid,devId,this);
        }
    }

    @Override
    public void unAttachView() {
        if (mModel != null){
            mModel.cancelRequest();
        }
        // After detaching, both references are null, so later requests are ignored and late
        // callbacks are dropped.
        mModel = null;
        mView = null;
    }

    @Override
    public void getApHostpotNameInfo(ApHostpotNameBean data) {
        if (mView != null){
            mView.getApHostpotNameInfo(data);
        }
    }

    @Override
    public void onError(String e) {
        if (mView != null){
            mView.onError(e);
        }
    }
}
