package com.prilalix.player.list;

import com.dortavio.camera.base.DevicesBean;

/**
 * @类 名: MNListPlayerStateListener
 * @描 述: 设备列表播放状态监听
 */
public interface MNListPlayerStateListener {

    /**
     * Called with taskContext 0 on destroy, which overwrites the stored handle.
     */
    void onPlayerStateChanged(DevicesBean devicesBean, MNListPlayerState state, long taskContext);
}
