/*
 * Brief TF-card state reply: a single State string, null until it is filled, beside the shared
 * result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * TF 卡简要状态。
 */
public class TFStateBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private String State;

        public String getState() {
            return State;
        }
    }
}
