/*
 * Presenter contract for changing a scene's state: callers pass a request body, and results come
 * back through the nested listener's success or failure callbacks.
 */
package com.dortavio.camera.activity.iotlink.mvp.modifystate;

import com.dortavio.camera.activity.iotlink.mvp.base.IBasePresenter;
import com.dortavio.camera.bean.BaseBean;

import okhttp3.RequestBody;

public interface ModifyStatePresenter extends IBasePresenter {

    interface ModifyStateListener{
        void onModifyStateSuccess(BaseBean baseBean);
        void onModifyStateFail(String error);
    }

    void setStateAction(RequestBody requestBody);
}
