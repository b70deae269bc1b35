/*
 * Firmware update request result, reported as a string on both success and failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface UpdateFirmwareView {


    void onReqSuccess(String str);

    void onReqFailed(String str);
}
