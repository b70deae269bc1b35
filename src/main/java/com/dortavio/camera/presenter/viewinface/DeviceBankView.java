/*
 * Device bank callbacks: a DeviceBank on success, a message on failure, and a separate no-argument
 * hook for an unbound device.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.face.DeviceBank;

public interface DeviceBankView {
    public void onGetDeviceBankSuc(DeviceBank deviceBank);
    public void onGetDeviceBankFailed(String msg);
    public void onDeviceUnBind();

}
