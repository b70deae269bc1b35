/*
 * Holds an int type, a deviceSn, an alarmId and a long alarmTime, all read-only; unlike most beans
 * here it is not Serializable.
 */
package com.dortavio.camera.bean;

/**
 * 设备呼叫/上线消息。
 */
public class RingEtsResponse {
    private int type;
    private String deviceSn;
    private String alarmId;
    private long alarmTime;

    public int getType() {
        return type;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public long getAlarmTime() {
        return alarmTime;
    }
}
