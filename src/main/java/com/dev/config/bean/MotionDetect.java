/*
 * Plain holder for a motion-detection switch, a sensitivity and a channel, with field names
 * matching the JSON keys so that Gson can map them. Sensitivity is stored as given with no range
 * check, and channel stays 0 unless set.
 */
package com.dev.config.bean;

/**
 * MotionDetect：是否开启移动标记
 * Sensitivity：灵敏度
 * channel：设备的通道号，多镜头设备会用到此参数，默认传0即可
 */
public class MotionDetect {
    // 是否开启移动标记
    private boolean MotionDetect;
    //灵敏度
    private int Sensitivity;
    // 设备的通道号，多镜头设备会用到此参数，默认传0即可
    private int channel;

    public boolean isMotionDetect() {
        return MotionDetect;
    }

    public void setMotionDetect(boolean motionDetect) {
        MotionDetect = motionDetect;
    }

    public int getSensitivity() {
        return Sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        Sensitivity = sensitivity;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
