/*
 * TF-card recording plan reply: TimeSchedule is a list of lists of TimeScheduleBean, null until it
 * is filled, beside the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;
import java.util.List;

/**
 * TF 卡录像计划。
 */
public class TFRecordPlanBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private List<List<TimeScheduleBean>> TimeSchedule;

        public List<List<TimeScheduleBean>> getTimeSchedule() {
            return TimeSchedule;
        }
    }
}
