/*
 * A LitePal model holding, for one user id and device SN, the last encryption on/off state and the
 * last encryption value. Extending LitePalSupport lets LitePal map these private fields to table
 * columns and gives each instance its save and delete methods.
 */
package com.prilalix.decrypt.bean;

import org.litepal.crud.LitePalSupport;

public class EncryptedState extends LitePalSupport {
    private String userId;

    private String deviceSn;

    private boolean last_state;

    private int last_encrypted;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setLast_state(boolean last_state) {
        this.last_state = last_state;
    }

    public boolean isLast_state() {
        return last_state;
    }

    public void setLast_encrypted(int last_encrypted) {
        this.last_encrypted = last_encrypted;
    }

    public int getLast_encrypted() {
        return last_encrypted;
    }
}
