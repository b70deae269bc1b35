/*
 * PIR alarm reply: params.PIRAlarm is the on/off state, false until it is filled, beside the
 * shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * PIR 告警配置。
 */
public class PIRAlarmBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean PIRAlarm;

        public boolean isPIRAlarm() {
            return PIRAlarm;
        }
    }
}
