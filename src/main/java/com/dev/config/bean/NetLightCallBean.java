/*
 * Network-light reply: params.NetLight is the on/off state, false until it is filled, beside the
 * shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 网络指示灯配置。
 */
public class NetLightCallBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean NetLight;

        public boolean isNetLight() {
            return NetLight;
        }
    }
}
