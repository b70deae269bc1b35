/*
 * Serializable pair of an alarm type and its sub-type, with the sub-type held as a single string.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class AlarmTypeBean implements Serializable {

    /**
     * A boxed Integer, so it can be null; unboxing a null getAlarmType into an int throws
     * NullPointerException.
     */
    private Integer alarmType;
    private String subAlarmType;

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public String getSubAlarmType() {
        return subAlarmType;
    }

    public void setSubAlarmType(String subAlarmType) {
        this.subAlarmType = subAlarmType;
    }
}
