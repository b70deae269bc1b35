/*
 * Receives the scene list result, or an error message, from the presenter.
 */
package com.dortavio.camera.activity.iotlink.scenes;

public interface LinkScenesView {

    void linkScenesSuccess(LinkScenesListBean linkScenesListBean);

    void linkScenesFail(String error);
}
