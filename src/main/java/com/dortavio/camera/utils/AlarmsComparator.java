/*
 * Swapping the arguments of Long.compare reverses the order. Times 5 and 9 sort as 9 then 5, and
 * equal times compare as 0.
 */
package com.dortavio.camera.utils;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.Comparator;

/**
 * 告警按时间排序, 新的在前 (AlarmsSmallComparator 为旧的在前)
 */
public class AlarmsComparator implements Comparator<AlarmsBean> {
    @Override
    public int compare(AlarmsBean o1, AlarmsBean o2) {
        return Long.compare(o2.getAlarmTime(), o1.getAlarmTime());
    }
}
