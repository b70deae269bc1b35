package com.dev.config.bean;

/**
 * 设置 NVR 通道的请求体。
 */
public class NVRIPCChannelBean {
}
