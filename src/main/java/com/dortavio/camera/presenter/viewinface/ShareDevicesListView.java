/*
 * The shared device list arrives as a CloudDeviceBean, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.CloudDeviceBean;

public interface ShareDevicesListView {
    void onGetShareDevListSuc(CloudDeviceBean cloudDeviceBean);

    void onGetShareDevListFailed(String msg);
}
