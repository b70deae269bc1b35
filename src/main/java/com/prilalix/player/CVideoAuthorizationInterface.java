package com.prilalix.player;

/**
 * 云视频签名回调
 */
public interface CVideoAuthorizationInterface {
    /**
     * urlData carries the signed URLs; alarmBeanID is passed back unchanged so the caller can
     * match the reply to its request.
     */
    void onCVideoAuthorizationSuc(VedioData urlData, String alarmBeanID);

    void onCVideoAuthorizationFailed(String errMsg);
}
