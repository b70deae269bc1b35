/*
 * Device rename result: the new name on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface UpdateDevNameView {
    void onReqSetNameSuccess(String newName);

    void onReqSetNameError(String msg);
}
