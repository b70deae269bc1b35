package com.dortavio.camera.utils;

import com.vallavel.ruler.bean.TimeSlot;

import java.util.Comparator;

/**
 * Orders time slots newest first; ties return 0.
 */
public class AlarmsRulerSmallComparator implements Comparator<TimeSlot> {
    @Override
    public int compare(TimeSlot bean, TimeSlot t1) {
        return Long.compare(t1.getStartTime(), bean.getStartTime());
    }
}
