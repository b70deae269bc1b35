/*
 * Per-channel face-detection reply: each entry is a full FaceDetectBean with its own channel and
 * result.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * NVR 各通道的人脸检测配置。
 */
public class FaceDetectNvrBean extends DevSetBaseBean {
    private List<FaceDetectBean> params;

    public List<FaceDetectBean> getParams() {
        return params;
    }
}
