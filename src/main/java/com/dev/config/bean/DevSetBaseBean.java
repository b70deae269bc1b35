/*
 * Base for every device reply in this package. Result, code and channel live here, so subclasses
 * add only their params, and each NVR per-channel entry reuses the same three fields.
 */
package com.dev.config.bean;

import java.io.Serializable;

/**
 * 设备配置请求的应答基类：result 表示设备是否执行成功，失败时 code 给出错误码，
 * NVR 按通道应答时 channel 为通道号。
 */
public class DevSetBaseBean implements Serializable {
    /**
     * Defaults to false, so an unfilled reply reads as a failure; code and channel default to 0.
     */
    private boolean result;
    private int code;
    private int channel;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
