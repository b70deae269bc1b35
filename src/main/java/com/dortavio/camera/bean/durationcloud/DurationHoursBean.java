/*
 * Holds a remaining-minute count and a list of start/end minute ranges. The getters and setters
 * only store and return the values. The list setter keeps the caller's reference rather than a
 * copy, and the list stays null until something assigns it.
 */
package com.dortavio.camera.bean.durationcloud;

import java.io.Serializable;
import java.util.ArrayList;

public class DurationHoursBean implements Serializable {
    /**
     * remain_minutes : 1200
     * setted_minutes : [{"start_minute":300,"end_minute":600},{"start_minute":800,"end_minute":1020}]
     */

    private int remain_minutes;
    private ArrayList<SettedMinuteBean> setted_minutes;

    public void setRemain_minutes(int remain_minutes) {
        this.remain_minutes = remain_minutes;
    }

    public int getRemain_minutes() {
        return remain_minutes;
    }

    public void setSetted_minutes(ArrayList<SettedMinuteBean> setted_minutes) {
        this.setted_minutes = setted_minutes;
    }

    public ArrayList<SettedMinuteBean> getSetted_minutes() {
        return setted_minutes;
    }
}
