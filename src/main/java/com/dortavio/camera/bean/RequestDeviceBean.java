package com.dortavio.camera.bean;

/**
 * Names a device by its serial and channel number.
 */
public class RequestDeviceBean {
    private String sn;
    private int channelNo;

    public RequestDeviceBean(String sn, int channelNo) {
        this.sn = sn;
        this.channelNo = channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }
}
