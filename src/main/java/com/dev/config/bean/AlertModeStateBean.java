package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备告警状态。
 */
public class AlertModeStateBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean State;

        public boolean isState() {
            return State;
        }
    }
}
