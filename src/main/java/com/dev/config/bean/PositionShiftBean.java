/*
 * Holds the position-shift device setting: a base setting bean that wraps one params object with
 * an enable flag, alarm type, alarm subtype and sensitivity, each read and written through plain
 * accessors.
 */
package com.dev.config.bean;

/**
 * 位置移动
 */
public class PositionShiftBean extends DevSetBaseBean {

    /**
     * This is null until setParams is called, and getParams does not create one.
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }


    /**
     * Fields start as false and 0 until they are set, and nothing here limits the range of type,
     * subtype or sensitivity.
     */
    public static class ParamsBean {

        private boolean Enable;
        private int AlarmType; //报警类型
        private int AlarmSubType; //报警子类型
        private int Sensitive; //灵敏度
        public boolean isEnable() {
            return Enable;
        }
        public void setEnable(boolean enable) {
            Enable = enable;
        }
        public int getAlarmType() {
            return AlarmType;
        }
        public void setAlarmType(int alarmType) {
            AlarmType = alarmType;
        }
        public int getAlarmSubType() {
            return AlarmSubType;
        }
        public void setAlarmSubType(int alarmSubType) {
            AlarmSubType = alarmSubType;
        }
        public int getSensitive() {
            return Sensitive;
        }
        public void setSensitive(int sensitive) {
            Sensitive = sensitive;
        }

    }
}
