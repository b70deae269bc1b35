/*
 * Daylight-saving reply: params.DSTEnable is the on/off state, false until it is filled, beside
 * the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备夏令时配置。
 */
public class LocalesConfigBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean DSTEnable;

        public boolean isDSTEnable() {
            return DSTEnable;
        }
    }
}
