/*
 * Maps a battery-status reply in which params is a JSON array with one Charging/Percent entry per
 * item. The sample has seven entries, each reporting 75 percent and not charging. An error string
 * is kept alongside the base fields from DevSetBaseBean, and Gson fills every field by its exact
 * key name.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceBatteryBean extends DevSetBaseBean{


    /**
     * result : true
     * params : [{"Charging":false,"Percent":75},{"Charging":false,"Percent":75},{"Charging":false,"Percent":75},{"Charging":false,"Percent":75},{"Charging":false,"Percent":75},{"Charging":false,"Percent":75},{"Charging":false,"Percent":75}]
     */

    private String error;

    /**
     * Null when the reply has no params key. An empty JSON array gives an empty list.
     */
    private List<BatteryBean> params;

    public List<BatteryBean> getParams() {
        return params;
    }

    public void setParams(List<BatteryBean> params) {
        this.params = params;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public static class BatteryBean implements Serializable {
        /**
         * Charging : false
         * Percent : 75
         */

        private boolean Charging;
        /**
         * Stored as received; no clamping to 0–100 is done here.
         */
        private int Percent;

        public boolean isCharging() {
            return Charging;
        }

        public void setCharging(boolean charging) {
            Charging = charging;
        }

        public int getPercent() {
            return Percent;
        }

        public void setPercent(int percent) {
            Percent = percent;
        }
    }
}
