/*
 * Per-channel motion reply: each entry is a full MotionDetectBean carrying its own channel and
 * result.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * NVR 各通道的移动侦测配置。
 */
public class MotionDetectNvrBean extends DevSetBaseBean {
    private List<MotionDetectBean> params;

    public List<MotionDetectBean> getParams() {
        return params;
    }
}
