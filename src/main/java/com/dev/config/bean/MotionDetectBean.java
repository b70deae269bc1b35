/*
 * Motion-detection reply with an on/off flag and an integer Sensitivity, which read false and 0
 * until filled, beside the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 移动侦测配置。
 */
public class MotionDetectBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean MotionDetect;
        private int Sensitivity;

        public boolean isMotionDetect() {
            return MotionDetect;
        }

        public int getSensitivity() {
            return Sensitivity;
        }
    }
}
