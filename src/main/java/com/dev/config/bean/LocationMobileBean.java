/*
 * Motion-tracking reply: params.MotionTrack is the on/off state, false until it is filled, beside
 * the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 移动追踪配置。
 */
public class LocationMobileBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean MotionTrack;

        public boolean isMotionTrack() {
            return MotionTrack;
        }
    }
}
