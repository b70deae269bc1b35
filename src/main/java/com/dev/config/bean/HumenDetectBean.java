/*
 * Human-shape detection reply: params.HumenShapeDetect is the on/off state, false until it is
 * filled, beside the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 人形检测配置。
 */
public class HumenDetectBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean HumenShapeDetect;

        public boolean isHumenShapeDetect() {
            return HumenShapeDetect;
        }
    }
}
