/*
 * Radar alarm setting bean whose params accessors carry PIRAlarmBean.ParamsBean rather than the
 * nested ParamsBean declared here, which holds just one PIRAlarm flag.
 */
package com.dev.config.bean;

public class RadarAlarmBean extends DevSetBaseBean {


    private PIRAlarmBean.ParamsBean params;

    public PIRAlarmBean.ParamsBean getParams() {
        return params;
    }

    public void setParams(PIRAlarmBean.ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean{
        private boolean PIRAlarm;

        public boolean isPIRAlarm() {
            return PIRAlarm;
        }

        public void setPIRAlarm(boolean PIRAlarm) {
            this.PIRAlarm = PIRAlarm;
        }
    }
}
