/*
 * Two plain longs that start at 0; nothing here keeps startTime at or before endTime.
 */
package com.vallavel.ruler.bean;

/**
 * 描述：查询时间段
 * A search window from startTime to endTime, both epoch milliseconds.
 */
public class TimeSectionBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
