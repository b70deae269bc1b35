package com.dortavio.camera.modules.attendance.comparator;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.Comparator;

public class AlarmsComparator implements Comparator<AlarmsBean> {
    @Override
    public int compare(AlarmsBean o1, AlarmsBean o2) {
        String secondTime = "" + o2.getAlarmTime();
        // Both times are turned into strings and compared as strings.
        return (o1.getAlarmTime() + "").compareTo(secondTime);
    }
}
