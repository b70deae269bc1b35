/*
 * Presenter contract for editing scenes, plus the callback interface the model uses to return
 * either the server's BaseBean or a failure message.
 */
package com.dortavio.camera.activity.iotlink.mvp.editscenes;

import com.dortavio.camera.activity.iotlink.mvp.base.IBasePresenter;
import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.bean.BaseBean;

public interface EditScenesPresenter extends IBasePresenter {

    void EditScenesAction(RequestBean requestBean);

    interface EditScenesListener {
        void onEditScenesSuccess(BaseBean baseBean);

        void onEditScenesFail(String msg);
    }
}
