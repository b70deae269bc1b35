/*
 * Response that holds one pushconfig. It has int options and switches (alarmTypeOptions, level,
 * pushenable, sleepenable), a list of sleep ranges given as bsleeptime and esleeptime strings, and
 * a push_list that pairs each alarmType with a list of sub-types. Only alarmTypeOptions, the sleep
 * range strings and the push_list entries have setters, so those are the parts callers can edit on
 * a fetched config.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class DevpushConfigBean extends BaseBean {

    private PushconfigBean pushconfig;

    public PushconfigBean getPushconfig() {
        return pushconfig;
    }

    public static class PushconfigBean implements Serializable {

        private int alarmTypeOptions;
        private int level;
        private int pushenable;
        private int sleepenable;
        private List<SleepTimeRangeBean> sleep_time_range;
        private List<PushListBean> push_list;

        public int getAlarmTypeOptions() {
            return alarmTypeOptions;
        }

        public void setAlarmTypeOptions(int alarmTypeOptions) {
            this.alarmTypeOptions = alarmTypeOptions;
        }

        public int getLevel() {
            return level;
        }

        public int getPushenable() {
            return pushenable;
        }

        public int getSleepenable() {
            return sleepenable;
        }

        public List<SleepTimeRangeBean> getSleep_time_range() {
            return sleep_time_range;
        }

        public List<PushListBean> getPush_list() {
            return push_list;
        }

        public static class SleepTimeRangeBean implements Serializable {

            /**
             * The times are Strings, and no format is enforced here, so a caller comparing ranges
             * must parse them first.
             */
            private String bsleeptime;
            private String esleeptime;

            public String getBsleeptime() {
                return bsleeptime;
            }

            public void setBsleeptime(String bsleeptime) {
                this.bsleeptime = bsleeptime;
            }

            public String getEsleeptime() {
                return esleeptime;
            }

            public void setEsleeptime(String esleeptime) {
                this.esleeptime = esleeptime;
            }
        }

        public static class PushListBean implements Serializable {

            private int alarmType;
            /**
             * Sub-types are a List<Integer> here, while AlarmsBean keeps a single int and
             * DynamicType a comma-separated String, so matching them needs a conversion. For
             * example, the String "3,4,5" splits into 3, 4 and 5.
             */
            private List<Integer> subAlarmType;

            public int getAlarmType() {
                return alarmType;
            }

            public List<Integer> getSubAlarmType() {
                return subAlarmType;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public void setSubAlarmType(List<Integer> subAlarmType) {
                this.subAlarmType = subAlarmType;
            }
        }
    }
}
