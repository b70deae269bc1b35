/*
 * Success delivers a raw string, and failure delivers an error string.
 */
package com.dortavio.camera.presenter.viewinface;

public interface UerSonForDeviceView {
    void onSuccUerSon(String str);
    void onErrorUserSon(String HttpErr);
}
