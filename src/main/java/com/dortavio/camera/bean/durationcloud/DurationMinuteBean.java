/*
 * Stores one start_minute/end_minute pair as plain ints with getters and setters. Nothing checks
 * that the start comes before the end, or that either value lies in any range.
 */
package com.dortavio.camera.bean.durationcloud;

import java.io.Serializable;

public class DurationMinuteBean implements Serializable {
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
