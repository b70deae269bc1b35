/*
 * Video-options reply whose params reuse SetVideoInOptBean from the camera bean package, beside
 * the shared result and code.
 */
package com.dev.config.bean;

import com.dortavio.camera.bean.SetVideoInOptBean;

/**
 * 视频参数配置（镜像、翻转、日夜模式）。
 */
public class VideoOptionsBean extends DevSetBaseBean {
    private SetVideoInOptBean params;

    public SetVideoInOptBean getParams() {
        return params;
    }
}
