/*
 * Connects an EditScenesView to its own EditScenesModelImpl. EditScenesAction hands the request to
 * the model with this presenter as the listener. The model's callbacks are passed on to the view
 * only while one is attached. unAttachView clears the view and cancels pending requests, so a late
 * result is either never delivered or dropped by the null checks.
 */
package com.dortavio.camera.activity.iotlink.mvp.editscenes;

import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.bean.BaseBean;

public class EditScenesPresenterImpl implements EditScenesPresenter,
        EditScenesPresenter.EditScenesListener{

    private EditScenesModel editScenesModel;
    private EditScenesView mEditScenesView;

    public EditScenesPresenterImpl(EditScenesView mEditScenesView) {
        this.editScenesModel = new EditScenesModelImpl();
        this.mEditScenesView = mEditScenesView;
    }

    @Override
    public void EditScenesAction(RequestBean requestBean) {
        editScenesModel.EditScenes(requestBean,this);
    }

    @Override
    public void unAttachView() {
        mEditScenesView = null;
        editScenesModel.cancelRequest();
    }

    @Override
    public void onEditScenesSuccess(BaseBean baseBean) {
        if (mEditScenesView != null) {
            mEditScenesView.onEditScenesSuccess(baseBean);
        }
    }

    @Override
    public void onEditScenesFail(String msg) {
        if (mEditScenesView != null) {
            mEditScenesView.onEditScenesFail(msg);
        }
    }
}
