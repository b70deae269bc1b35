/*
 * Wake-alarm reply. Its params type declares no fields, so all it exposes is the inherited result,
 * code and channel.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 唤醒告警配置。
 */
public class WakeAlarmBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
    }
}
