/*
 * Holds a single DevicesBean on a BaseBean, stored and returned through a plain setter and getter.
 */
package com.prilalix.player.bean;

import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.BaseBean;

public class AblitityDeviceBean extends BaseBean {
    private DevicesBean device;

    public void setDevice(DevicesBean device) {
        this.device = device;
    }

    public DevicesBean getDevice() {
        return device;
    }
}
