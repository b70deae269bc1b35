/*
 * Request body for one NVR channel's volume; it has only setters, so the sender fills channel and
 * AudioOutputVolume before sending it.
 */
package com.dev.config.bean;

/**
 * 设置对讲音量的请求体，NVR 每个通道一条。
 */
public class AudioOutputSetBean {
    private int channel;
    private int AudioOutputVolume;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setAudioOutputVolume(int AudioOutputVolume) {
        this.AudioOutputVolume = AudioOutputVolume;
    }
}
