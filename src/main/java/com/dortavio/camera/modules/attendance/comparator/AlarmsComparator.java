package com.dortavio.camera.modules.attendance.comparator;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.Comparator;

public class AlarmsComparator implements Comparator<AlarmsBean> {
    @Override
    public int compare(AlarmsBean o1, AlarmsBean o2) {
        String tempLong2 = "" + o2.getAlarmTime();
        // The string compare binds to "" alone before the addition, so the result is the first
        // time plus the compare value, narrowed to int.
        int compare = (int) (o1.getAlarmTime() + "".compareTo(tempLong2));
        return compare;
    }
}
