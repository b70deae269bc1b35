/*
 * Holds a device's talk-back volume reply: result and code come from DevSetBaseBean, and params
 * carries AudioOutputVolume, which reads 0 until it is filled.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备对讲音量配置。
 */
public class AudioOutputBean extends DevSetBaseBean {
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean implements Serializable {
        private int AudioOutputVolume;

        public int getAudioOutputVolume() {
            return AudioOutputVolume;
        }
    }
}
