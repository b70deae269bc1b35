/*
 * Contract for a model that sends a scene-state change request and can cancel it.
 */
package com.dortavio.camera.activity.iotlink.mvp.modifystate;

import okhttp3.RequestBody;

public interface ModifyStateModel {


    void ModifyState(RequestBody requestBody,ModifyStatePresenter.ModifyStateListener listener);

    void cancelRequest();
}
