/*
 * Forwards a state-change body to ModifyStateModelImpl and acts as the model's listener itself. It
 * relays results to the attached view until unAttachView detaches the view and cancels pending
 * requests.
 */
package com.dortavio.camera.activity.iotlink.mvp.modifystate;

import com.dortavio.camera.bean.BaseBean;

import okhttp3.RequestBody;

public class ModifyStatePresenterImpl implements ModifyStatePresenter, ModifyStatePresenter.ModifyStateListener{

    ModifyStateView mModifyStateView;

    private ModifyStateModel modifyStateModel = new ModifyStateModelImpl();


    public ModifyStatePresenterImpl(ModifyStateView modifyStateView){
        this.mModifyStateView=modifyStateView;
    }

    @Override
    public void setStateAction(RequestBody requestBody) {
        modifyStateModel.ModifyState(requestBody,this);
    }


    @Override
    public void unAttachView() {
        // Because the view is cleared first, a result that is already being delivered is dropped
        // by the null checks below.
        mModifyStateView=null;
        modifyStateModel.cancelRequest();
    }

    @Override
    public void onModifyStateSuccess(BaseBean baseBean) {
        if (mModifyStateView!=null){
            mModifyStateView.onModifyStateSuccess(baseBean);
        }
    }

    @Override
    public void onModifyStateFail(String error) {
        if (mModifyStateView!=null){
            mModifyStateView.onModifyStateFail(error);
        }
    }
}
