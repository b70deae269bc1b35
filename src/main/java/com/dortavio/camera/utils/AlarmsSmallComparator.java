package com.dortavio.camera.utils;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.Comparator;

/**
 * Orders alarms oldest first by alarm time; ties return 0.
 */
public class AlarmsSmallComparator implements Comparator<AlarmsBean> {
    @Override
    public int compare(AlarmsBean bean, AlarmsBean t1) {
        return Long.compare(bean.getAlarmTime(), t1.getAlarmTime());
    }
}
