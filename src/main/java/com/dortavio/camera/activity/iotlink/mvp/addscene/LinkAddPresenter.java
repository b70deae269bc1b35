/*
 * Contract for the scene-add presenter: it starts the add request and defines the listener through
 * which the model returns the server result.
 */
package com.dortavio.camera.activity.iotlink.mvp.addscene;

import com.dortavio.camera.activity.iotlink.mvp.base.IBasePresenter;
import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.bean.BaseBean;

public interface LinkAddPresenter extends IBasePresenter {
    void LinkAddScenesAction(RequestBean requestBean);

    /**
     * Implemented by the presenter so that the model reports back to it, not to the view directly.
     */
    interface LinkAddListener{
         void onLinkAddSuccess(BaseBean baseBean);
         void onLinkAddFail(String msg);
    }
}
