/*
 * Mutable record of one video clip: an id, an int channelNo, a videoUrl, start and end times as
 * strings, and the device id and serial.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class Record24Bean implements Serializable {

    private String id;
    private int channelNo;
    private String videoUrl;
    /**
     * startTime and endTime are kept as strings with no parsing, so no ordering between them is
     * enforced.
     */
    private String startTime;
    private String endTime;
    private String deviceId;
    private String deviceSn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * deviceId and deviceSn can only be written here; no getter in this class reads them back.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }
}
