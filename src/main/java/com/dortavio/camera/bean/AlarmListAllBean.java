/*
 * BaseBean response carrying a list of AlarmsBean; the getter returns null while the list is
 * unset.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class AlarmListAllBean extends BaseBean {

    private List<AlarmsBean> alarms;

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }
}
