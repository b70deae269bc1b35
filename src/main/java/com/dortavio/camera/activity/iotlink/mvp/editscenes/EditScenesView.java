/*
 * Screen-side callbacks that receive the outcome of a scene edit request.
 */
package com.dortavio.camera.activity.iotlink.mvp.editscenes;

import com.dortavio.camera.bean.BaseBean;

public interface EditScenesView {

    void onEditScenesSuccess(BaseBean baseBean);

    void onEditScenesFail(String msg);
}
