package com.dortavio.camera.event;

/**
 * 分享设备成功后 的 通知
 */
public class ShareDevSucEvent {
    /**
     * Field has no accessor, so listeners can only act on the event's type.
     */
    String msg;
}
