/*
 * Holds an NVR's per-channel volume reply: each list entry has its own result, code and channel
 * from DevSetBaseBean, and wraps the single-device AudioOutputBean.ParamsBean.
 */
package com.dev.config.bean;

import java.util.List;

/**
 * NVR 各通道的对讲音量配置。
 */
public class AudioOutputNvrBean extends DevSetBaseBean {
    private List<ParamsBean> params;

    public List<ParamsBean> getParams() {
        return params;
    }

    public static class ParamsBean extends DevSetBaseBean {
        private AudioOutputBean.ParamsBean params;

        public AudioOutputBean.ParamsBean getParams() {
            return params;
        }
    }
}
