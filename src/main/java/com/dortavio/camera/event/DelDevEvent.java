/*
 * Carries a device's sn and id as package-private fields with no getters, so only code in the same
 * package can read them.
 */
package com.dortavio.camera.event;

/**
 * 设备被删除（如取消他人分享）后的通知，首页据此刷新设备列表
 */
public class DelDevEvent {
    String device_sn;
    String device_id;

    public DelDevEvent(String device_sn, String device_id) {
        this.device_sn = device_sn;
        this.device_id = device_id;
    }
}
