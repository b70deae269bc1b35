package com.dortavio.camera.bean;

import java.io.Serializable;

public class NvrIpcStateBean implements Serializable {

    private int channelId;
    private boolean enable;
    private int netLogin;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getNetLogin() {
        return netLogin;
    }
}
