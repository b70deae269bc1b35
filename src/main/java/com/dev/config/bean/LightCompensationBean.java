/*
 * Fill-light reply with an on/off flag and an integer LightSensitive, which read false and 0 until
 * filled; result and code come from DevSetBaseBean.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 补光配置。
 */
public class LightCompensationBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean LightEnable;
        private int LightSensitive;

        public boolean isLightEnable() {
            return LightEnable;
        }

        public int getLightSensitive() {
            return LightSensitive;
        }
    }
}
