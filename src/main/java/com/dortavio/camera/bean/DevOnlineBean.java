/*
 * Read-only pair of a deviceSn and an int online value. When unset they stay null and 0.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class DevOnlineBean implements Serializable {

    private String deviceSn;
    private int online;

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getOnline() {
        return online;
    }
}
