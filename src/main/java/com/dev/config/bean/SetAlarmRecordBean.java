/*
 * Request body for one NVR channel's record mode; it has only setters, so the sender fills channel
 * and RecordMode.
 */
package com.dev.config.bean;

/**
 * 设置 NVR 通道录像模式的请求体。
 */
public class SetAlarmRecordBean {
    private int channel;
    private int RecordMode;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setRecordMode(int RecordMode) {
        this.RecordMode = RecordMode;
    }
}
