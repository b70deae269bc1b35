/*
 * Carries a face-detection switch and a channel number, with field names matching the JSON keys so
 * that Gson can map them. Channel stays 0 unless set, the default the field comment gives for
 * single-lens devices.
 */
package com.dev.config.bean;

/**
 * FaceDetection=true，则素材最终效果为有rect信息  FaceDetection=false，则素材最终效果为无rect信息
 *
 */
public class FaceBean {

    // 是否开启标记
    private boolean FaceDetection;
    // 设备的通道号，多镜头设备会用到此参数，默认传0即可
    private int channel;

    public boolean isFaceDetection() {
        return FaceDetection;
    }

    public void setFaceDetection(boolean faceDetection) {
        FaceDetection = faceDetection;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
