/*
 * Adds one read-only device_id string to what BaseBean declares.
 */
package com.dortavio.camera.bean;

public class InviteBindUserBean extends BaseBean {

    private String device_id;

    public String getDevice_id() {
        return device_id;
    }
}
