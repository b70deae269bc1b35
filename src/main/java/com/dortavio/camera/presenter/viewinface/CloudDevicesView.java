/*
 * Callbacks for a cloud device query, returning a CloudDeviceBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.CloudDeviceBean;

public interface CloudDevicesView {
    public void onSuccCloud(CloudDeviceBean cloudDeviceBean);
    public void onErrorCloudDevices(String error);
}
