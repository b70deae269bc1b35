/*
 * Callbacks a screen implements to receive the outcome of a scene-state change.
 */
package com.dortavio.camera.activity.iotlink.mvp.modifystate;

import com.dortavio.camera.bean.BaseBean;

public interface ModifyStateView {


    void onModifyStateSuccess(BaseBean baseBean);
    void onModifyStateFail(String error);

}
