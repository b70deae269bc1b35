/*
 * Sorts recording beans by turning each start-time string into epoch milliseconds and comparing
 * the numbers.
 */
package com.dortavio.camera.utils;

import com.dortavio.camera.bean.Record24Bean;

import java.util.Comparator;

/**
 * Sorts records newest first by start time parsed with DateUtil.DEFAULT_FORMAT; equal times return
 * 0.
 */
public class AlarmsRecordlComparator implements Comparator<Record24Bean> {
    @Override
    public int compare(Record24Bean bean, Record24Bean t1) {
        String startTime_1 = bean.getStartTime();
        long startMillis1 = DateUtil.convertString2Date(startTime_1, DateUtil.DEFAULT_FORMAT).getTime();
        String startTime_2 = t1.getStartTime();
        long startMillis2 = DateUtil.convertString2Date(startTime_2, DateUtil.DEFAULT_FORMAT).getTime();
        // The arguments are swapped: with starts of 10:00 and 09:00 this returns a negative value,
        // so the 10:00 record sorts first.
        return Long.compare(startMillis2, startMillis1);
    }
}
