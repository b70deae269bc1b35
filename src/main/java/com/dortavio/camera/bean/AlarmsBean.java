/*
 * Holds one alarm record for a list that shows rows of several layouts. getItemType returns the
 * public itemType field, which the BaseRecyclerViewAdapterHelper multi-item adapter reads to pick
 * a row layout. isSelect is a public flag that holds selection state. The other fields describe
 * the alarm itself, including ids, device, times, media links and status, and sit behind
 * accessors: some have setters, some only getters.
 */
package com.dortavio.camera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class AlarmsBean implements MultiItemEntity, Serializable {

    /**
     * Assigned directly, not through a setter. getItemType only reads it, so a row's layout
     * follows whatever value was set before the adapter binds that row.
     */
    public int itemType;
    public boolean isSelect;
    private String alarmId;
    private String deviceSn;
    /**
     * devName, imageUrl, personName and devImagePath have getters but no setters, so nothing in
     * this class changes them once the instance is filled.
     */
    private String devName;
    private int channelNo;
    private int alarmType;
    private int subAlarmType;
    private long alarmTime;
    private String imageUrl;
    private String videoUrl;
    private String recordUrl;
    private String personName;
    private String devImagePath;
    /**
     * The getters for these two longs are named getVStartTime and getVEndTime, while the String
     * pair below uses getvStartLocalTime. JavaBeans introspection turns these into the properties
     * VStartTime and vStartLocalTime, so renaming either accessor changes the property name that a
     * reflection-based mapper binds.
     */
    private long vStartTime;
    private long vEndTime;
    private String vStartLocalTime;
    private String vEndLocalTime;
    private int status;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDevName() {
        return devName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getSubAlarmType() {
        return subAlarmType;
    }

    public void setSubAlarmType(int subAlarmType) {
        this.subAlarmType = subAlarmType;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getPersonName() {
        return personName;
    }

    public String getDevImagePath() {
        return devImagePath;
    }

    public long getVStartTime() {
        return vStartTime;
    }

    public void setVStartTime(long vStartTime) {
        this.vStartTime = vStartTime;
    }

    public long getVEndTime() {
        return vEndTime;
    }

    public void setVEndTime(long vEndTime) {
        this.vEndTime = vEndTime;
    }

    public String getvStartLocalTime() {
        return vStartLocalTime;
    }

    public void setvStartLocalTime(String vStartLocalTime) {
        this.vStartLocalTime = vStartLocalTime;
    }

    public String getvEndLocalTime() {
        return vEndLocalTime;
    }

    public void setvEndLocalTime(String vEndLocalTime) {
        this.vEndLocalTime = vEndLocalTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
