/*
 * One time span in a schedule: an enable flag, start and end times kept as unchecked strings, and
 * a record type, usable as a list entry through MultiItemEntity.
 */
package com.dev.config.bean;

import com.github.library.entity.MultiItemEntity;

import java.io.Serializable;

public class TimeScheduleBean extends MultiItemEntity implements Serializable {
    private boolean Enable;
    private String StartTime;
    private String EndTime;
    private int RecordType;
    public boolean isEnable() {
        return Enable;
    }
    public void setEnable(boolean enable) {
        Enable = enable;
    }
    public String getStartTime() {
        return StartTime;
    }
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
    public String getEndTime() {
        return EndTime;
    }
    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
    public void setRecordType(int recordType) {
        RecordType = recordType;
    }
    public int getRecordType() {
        return RecordType;
    }

    /**
     * These are distinct item kind codes, TIME_ITEM as 0 and ADD_ITEM as 1, so the two kinds of
     * entry can be told apart.
     */
    public static final int TIME_ITEM = 0;
    public static final int ADD_ITEM = 1;
}
