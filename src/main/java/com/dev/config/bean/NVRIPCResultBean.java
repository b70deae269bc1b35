package com.dev.config.bean;

/**
 * 设置 NVR 通道的应答。
 */
public class NVRIPCResultBean extends DevSetBaseBean {
}
