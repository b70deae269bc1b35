/*
 * Low-power work-mode reply: WorkMode is an integer, 0 until it is filled, beside the shared
 * result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 低功耗工作模式配置。
 */
public class WorkModeBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private int WorkMode;

        public int getWorkMode() {
            return WorkMode;
        }
    }
}
