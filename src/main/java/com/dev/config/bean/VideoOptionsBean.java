package com.dev.config.bean;

import java.io.Serializable;

/**
 * 视频参数配置（镜像、翻转、日夜模式）。
 */
public class VideoOptionsBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private int DayNightColor;
        private boolean Flip;
        private boolean Mirror;

        public int getDayNightColor() {
            return DayNightColor;
        }

        public boolean isFlip() {
            return Flip;
        }

        public boolean isMirror() {
            return Mirror;
        }
    }
}
