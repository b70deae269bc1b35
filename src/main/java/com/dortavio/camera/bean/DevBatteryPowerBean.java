/*
 * Wraps battery readings under params.state.battery, a list whose entries each give charging and
 * an int percent. Nothing here picks one entry when the list holds several. params, state or
 * battery may be null, so callers must check each level before reading percent.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class DevBatteryPowerBean implements Serializable {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {

        private StateBean state;

        public StateBean getState() {
            return state;
        }

        public static class StateBean implements Serializable {

            private List<BatteryBean> battery;

            public List<BatteryBean> getBattery() {
                return battery;
            }

            public static class BatteryBean implements Serializable {

                private boolean charging;
                private int percent;

                public boolean isCharging() {
                    return charging;
                }

                public int getPercent() {
                    return percent;
                }
            }
        }
    }
}
