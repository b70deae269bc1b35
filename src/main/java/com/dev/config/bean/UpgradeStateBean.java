/*
 * Upgrade-state reply with an integer Progress and a State string, which read 0 and null until
 * filled; result and code come from DevSetBaseBean.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备升级状态。
 */
public class UpgradeStateBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private int Progress;
        private String State;

        public int getProgress() {
            return Progress;
        }

        public String getState() {
            return State;
        }
    }
}
