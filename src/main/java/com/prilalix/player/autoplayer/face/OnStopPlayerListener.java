package com.prilalix.player.autoplayer.face;

/**
 * 停止播放回调
 */
public interface OnStopPlayerListener {
    /**
     * 停止播放完成
     */
    void OnStopPlayerFinished();
}
