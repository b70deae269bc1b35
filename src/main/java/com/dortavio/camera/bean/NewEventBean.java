/*
 * Groups alarms for one device into two AlarmsBean lists, alarmsFamily and alarmsStronger,
 * alongside a date id, a device name and a title.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class NewEventBean {
    /**
     * The fields are public and also have getters and setters, so values can change by either
     * route without any check.
     */
    public long titleid;  //当前日期
    public String devname; //设备名
    public List<AlarmsBean> alarmsFamily; //家庭成员
    public List<AlarmsBean> alarmsStronger; //陌生人
    public String title;

    /**
     * Neither constructor creates the lists; both stay null until set, so check for null before
     * iterating.
     */
    public NewEventBean() {
    }

    // the argument is not used
    public NewEventBean(int ignored) {
    }

    public long getTitleid() {
        return titleid;
    }

    public void setTitleid(long titleid) {
        this.titleid = titleid;
    }

    public String getDevname() {
        return devname;
    }

    public void setDevname(String devname) {
        this.devname = devname;
    }

    public List<AlarmsBean> getAlarmsFamily() {
        return alarmsFamily;
    }

    public void setAlarmsFamily(List<AlarmsBean> alarmsFamily) {
        this.alarmsFamily = alarmsFamily;
    }

    public List<AlarmsBean> getAlarmsStronger() {
        return alarmsStronger;
    }

    public void setAlarmsStronger(List<AlarmsBean> alarmsStronger) {
        this.alarmsStronger = alarmsStronger;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
