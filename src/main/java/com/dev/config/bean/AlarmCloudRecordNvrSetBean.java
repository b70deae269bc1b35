package com.dev.config.bean;

/**
 * 设置告警云录像的请求体，NVR 每个通道一条。
 */
public class AlarmCloudRecordNvrSetBean {
    private int channel;
    private int RecordTime;
    private boolean MNAlarmCloudRecord;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setRecordTime(int RecordTime) {
        this.RecordTime = RecordTime;
    }

    public void setMNAlarmCloudRecord(boolean MNAlarmCloudRecord) {
        this.MNAlarmCloudRecord = MNAlarmCloudRecord;
    }
}
