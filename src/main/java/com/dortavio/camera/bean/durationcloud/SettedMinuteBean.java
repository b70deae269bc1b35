/*
 * Holds one start/end minute pair and is the element type of DurationHoursBean's setted_minutes
 * list. It matches DurationMinuteBean field for field, but Java treats the two as unrelated types,
 * so values must be copied field by field to move between them.
 */
package com.dortavio.camera.bean.durationcloud;

import java.io.Serializable;

public class SettedMinuteBean implements Serializable {
    /**
     * start_minute : 300
     * end_minute : 600
     */

    private int start_minute;
    private int end_minute;

    public void setStart_minute(int start_minute) {
        this.start_minute = start_minute;
    }

    public int getStart_minute() {
        return start_minute;
    }

    public void setEnd_minute(int end_minute) {
        this.end_minute = end_minute;
    }

    public int getEnd_minute() {
        return end_minute;
    }
}
