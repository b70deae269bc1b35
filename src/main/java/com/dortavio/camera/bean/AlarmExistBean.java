/*
 * Response listing, for each date, whether alarms exist and whether unread alarms exist.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class AlarmExistBean extends BaseBean {

    /**
     * There are no setters or constructors, so fields change only by reflection; otherwise the
     * list stays null and the ints stay 0.
     */
    private List<AlarmsForDatesBean> alarmsForDates;

    public List<AlarmsForDatesBean> getAlarmsForDates() {
        return alarmsForDates;
    }

    public static class AlarmsForDatesBean implements Serializable {

        private long date;
        private int alarmExist;
        private int unreadAlarmExist;

        public long getDate() {
            return date;
        }

        public int getAlarmExist() {
            return alarmExist;
        }

        public int getUnreadAlarmExist() {
            return unreadAlarmExist;
        }
    }
}
