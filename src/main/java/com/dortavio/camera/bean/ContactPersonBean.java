/*
 * One contact entry. id and desc are read-only, while linkman and phone have setters, so only
 * those two can be edited on an existing instance. Unset strings stay null.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class ContactPersonBean implements Serializable {

    private String id;
    private String linkman;
    private String phone;
    private String desc;

    public String getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesc() {
        return desc;
    }
}
