/*
 * Response that wraps one DevicesBean under device, beside the inherited code and msg.
 */
package com.dortavio.camera.bean;

import com.dortavio.camera.base.DevicesBean;

public class DevInfomationBean extends BaseBean {

    private DevicesBean device;

    public DevicesBean getDevice() {
        return device;
    }
}
