/*
 * Contract for a model that sends a scene edit request and can cancel the requests it has started.
 */
package com.dortavio.camera.activity.iotlink.mvp.editscenes;

import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;

public interface EditScenesModel {

    void cancelRequest();

    void EditScenes(RequestBean requestBean, EditScenesPresenter.EditScenesListener editScenesListener);

}
