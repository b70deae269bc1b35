/*
 * Holds a device's default alarm push schedule as parsed by Gson: a result flag, plus params
 * carrying the alarm type, its subtypes and a weekly list of time ranges. Field names match the
 * reply keys exactly, including the capitalised ones, because Gson maps JSON keys to fields by
 * name. In the sample reply in the class comment, TimeSchedule holds seven inner lists, one per
 * day, each containing StartTime/EndTime pairs such as 00:00 to 24:00. Both levels are
 * Serializable with fixed serialVersionUIDs, so the serialised form stays stable while the fields
 * do.
 */
package com.dev.config.bean;

import com.google.gson.annotations.JsonAdapter;
import com.dortavio.camera.adapter.ability.IntArrayTypeAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * DESCRIPTION:
 * 用于获取设备默认推送配置时间段, 返回值中的TimeSchedule表示默认的推送时间段,按周推送.
 */
public class AlarmPlanBean implements Serializable {
    /**
     * result : true
     * params : {"AlarmType":13,"AlarmSubType":[1, 2, 3],"TimeSchedule":[[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}]]}
     */

    private static final long serialVersionUID = -5982033034301550825L;
    private boolean result;
    private ParamsBean params;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean implements Serializable {
        /**
         * AlarmType : 13
         * AlarmSubType : [1, 2, 3]
         * TimeSchedule : [[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}],[{"StartTime":"00:00","EndTime":"24:00"}]]
         */
        private static final long serialVersionUID = 324325847204787588L;
        private int AlarmType;
        /**
         * Gson reads this field through IntArrayTypeAdapter instead of its default list handling.
         */
        @JsonAdapter(IntArrayTypeAdapter.class)
        private List<Integer> AlarmSubType;
        /**
         * The outer list is indexed by day and each inner list holds that day's ranges.
         * TimeScheduleBean is resolved as the top-level class of this package, since nothing
         * imports another.
         */
        private List<List<TimeScheduleBean>> TimeSchedule;

        public void setAlarmType(int alarmType) {
            AlarmType = alarmType;
        }

        public int getAlarmType() {
            return AlarmType;
        }

        public void setAlarmSubType(List<Integer> alarmSubType) {
            AlarmSubType = alarmSubType;
        }

        public List<Integer> getAlarmSubType() {
            return AlarmSubType;
        }

        public List<List<TimeScheduleBean>> getTimeSchedule() {
            return TimeSchedule;
        }

        public void setTimeSchedule(List<List<TimeScheduleBean>> timeSchedule) {
            TimeSchedule = timeSchedule;
        }
    }
}
