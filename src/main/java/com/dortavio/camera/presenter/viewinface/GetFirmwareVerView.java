/*
 * The firmware version success callback carries an int location, but the failure callback carries
 * only a message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.FirmwareVerBean;

public interface GetFirmwareVerView {

    void GetFirmwareVerSuc(FirmwareVerBean firmwareVerBean, int location);

    void GetFirmwareVerFailed(String msg);
}
