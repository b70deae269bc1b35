/*
 * Plain getter and setter holder with no checks: every field starts null or 0 and is returned
 * exactly as set.
 */
package com.vallavel.ruler.bean;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.List;

/**
 * 描述：云录像一天的缓存
 * One day's cloud sections and the alarms they came from, cached as JSON by CloudRecordManager.
 */
public class CloudCacheBean {
    /**
     * Stored as given; nothing here ties size to the length of either list.
     */
    private int size;
    private List<TimeSlot> timeSlots;
    private List<AlarmsBean> alarmsBeans;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(List<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public List<AlarmsBean> getAlarmsBeans() {
        return alarmsBeans;
    }

    public void setAlarmsBeans(List<AlarmsBean> alarmsBeans) {
        this.alarmsBeans = alarmsBeans;
    }
}
