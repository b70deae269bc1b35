/*
 * Face-detection reply: params.FaceDetection is the on/off state, false until it is filled, beside
 * the shared result and code.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 人脸检测配置。
 */
public class FaceDetectBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private boolean FaceDetection;

        public boolean isFaceDetection() {
            return FaceDetection;
        }
    }
}
