/*
 * BaseBean response with a single unreadAlarmExist int, which is 0 unless set by reflection.
 */
package com.dortavio.camera.bean;

public class AlarmExistStatusBean extends BaseBean {

    private int unreadAlarmExist;

    public int getUnreadAlarmExist() {
        return unreadAlarmExist;
    }
}
