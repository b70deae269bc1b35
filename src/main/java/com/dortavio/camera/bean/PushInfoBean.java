/*
 * Mutable holder for one pushed alarm: title and content text, device type, serial and id, an
 * alarm id, a long alarmTime and two string alarm types. Every field has a plain getter and setter
 * with no checks, so nulls and any numbers are stored exactly as given.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class PushInfoBean implements Serializable {

    private String title;
    private String content;
    private String deviceType;
    private String deviceSn;
    private String deviceId;
    private String alarmId;
    /**
     * alarmTime is the only numeric field; it defaults to 0 when never set, which cannot be told
     * apart from an explicit 0.
     */
    private long alarmTime;
    /**
     * alarmType and subAlarmType are free strings; nothing here ties a sub type to its parent
     * type.
     */
    private String alarmType;
    private String subAlarmType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getSubAlarmType() {
        return subAlarmType;
    }

    public void setSubAlarmType(String subAlarmType) {
        this.subAlarmType = subAlarmType;
    }
}
