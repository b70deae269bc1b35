/*
 * Occlusion-detection reply: params.BlineDetect is the on/off state, false until it is filled,
 * beside the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 遮挡检测配置。
 */
public class BlineDetectBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean BlineDetect;

        public boolean isBlineDetect() {
            return BlineDetect;
        }
    }
}
