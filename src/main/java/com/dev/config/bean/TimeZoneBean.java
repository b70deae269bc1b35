/*
 * Time-zone reply: TimeZone is an integer, 0 until it is filled, beside the shared result and
 * code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备时区配置。
 */
public class TimeZoneBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private int TimeZone;

        public int getTimeZone() {
            return TimeZone;
        }
    }
}
