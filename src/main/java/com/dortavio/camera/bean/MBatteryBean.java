/*
 * Lists battery states as BatteryBean entries, each a charging flag and an int percent; getBattery
 * returns null if no list was set.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class MBatteryBean extends BaseBean {

    private List<BatteryBean> battery;

    public List<BatteryBean> getBattery() {
        return battery;
    }

    public static class BatteryBean implements Serializable {

        private boolean charging;
        /**
         * percent is not clamped, so values outside 0 to 100 pass through unchanged.
         */
        private int percent;

        public boolean isCharging() {
            return charging;
        }

        public int getPercent() {
            return percent;
        }
    }
}
