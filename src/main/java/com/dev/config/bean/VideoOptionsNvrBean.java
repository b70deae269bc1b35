/*
 * Per-channel video-options reply: each entry is a full VideoOptionsBean with its own channel and
 * result.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * NVR 各通道的视频参数配置。
 */
public class VideoOptionsNvrBean extends DevSetBaseBean {
    private List<VideoOptionsBean> params;

    public List<VideoOptionsBean> getParams() {
        return params;
    }
}
