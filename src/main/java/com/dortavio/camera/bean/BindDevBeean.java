/*
 * Read-only set of deviceSn, an int bindState and a vn string. Unset values stay null or 0.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class BindDevBeean implements Serializable {

    private String deviceSn;
    private int bindState;
    private String vn;

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getBindState() {
        return bindState;
    }

    public String getVn() {
        return vn;
    }
}
