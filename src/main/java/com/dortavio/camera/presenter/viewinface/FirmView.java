/*
 * Firmware version lookup: a FirmVersionBean on success, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.FirmVersionBean;

public interface FirmView {
    void onSuccVersion(FirmVersionBean newBean);
    void onErrrorVersion(String HttpErr);
}
