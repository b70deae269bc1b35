/*
 * Callbacks for a device info request; success hands back the raw JSON string.
 */
package com.dortavio.camera.presenter.viewinface;

public interface CameraInfoActivityView {
    void onReqGetDevInfoSuccess(String jsonData);
    void onReqGetDevInfoError(String error);
}
