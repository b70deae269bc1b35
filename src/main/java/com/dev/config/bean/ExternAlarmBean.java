/*
 * External-alarm reply: params.ExternAlarm is the on/off state, false until it is filled, beside
 * the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 外部告警配置。
 */
public class ExternAlarmBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean ExternAlarm;

        public boolean isExternAlarm() {
            return ExternAlarm;
        }
    }
}
