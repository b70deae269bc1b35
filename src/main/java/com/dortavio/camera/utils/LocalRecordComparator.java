/*
 * Orders TimeSlot entries by start time, earliest first, for use with list sorting.
 */
package com.dortavio.camera.utils;

import com.vallavel.ruler.bean.TimeSlot;

import java.util.Comparator;

/**
 * 卡录像时间段按开始时间排序, 早的在前
 */
public class LocalRecordComparator implements Comparator<TimeSlot> {
    @Override
    public int compare(TimeSlot o1, TimeSlot o2) {
        // Long.compare avoids the overflow that subtracting two long times and casting the result
        // to int could cause.
        return Long.compare(o1.getStartTime(), o2.getStartTime());
    }
}
