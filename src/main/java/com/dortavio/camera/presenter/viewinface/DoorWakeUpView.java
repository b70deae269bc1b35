/*
 * Callbacks for waking a door device; success has no payload, failure an error message.
 */
package com.dortavio.camera.presenter.viewinface;

public interface DoorWakeUpView {
    void onDooorWakeSuc();
    void onDoorWakeFailed(String error);
}
