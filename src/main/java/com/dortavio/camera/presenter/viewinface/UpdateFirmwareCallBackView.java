/*
 * Two tunnel callbacks, each receiving a device id, an event id and an int state.
 */
package com.dortavio.camera.presenter.viewinface;

public interface UpdateFirmwareCallBackView {
    void OnTunnel(String deviceId, String eventId, int state);
    void OnEtsTunnel(String deviceId, String eventId, int state);

}
