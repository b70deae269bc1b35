/*
 * Response whose alarms list holds AlarmsBean rows. It stays null until filled.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class EventFragmentBean extends BaseBean {

    private List<AlarmsBean> alarms;

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }
}
