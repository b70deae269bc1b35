/*
 * Callback pair for cloud video URL signing: success carries the signed-URL bean along with the
 * alarm ID given by the caller.
 */
package com.prilalix.player;

import com.dortavio.camera.bean.PresignedVedioBean;

/**
 * 云视频签名回调
 */
public interface CVideoAuthorizationInterface {
    void onCVideoAuthorizationSuc(PresignedVedioBean urlData, String alarmBeanID);

    void onCVideoAuthorizationFailed(String errMsg);
}
