package com.prilalix.player.list;

/**
 * @类 名: MNListPlayerState
 * @描 述: 视频播放状态
 */
public enum MNListPlayerState {
    /**
     * Only PREPARING and PLAYING count as active; both block a restart and mark a device for
     * removal.
     */
    PREPARING,                   //准备播放
    PLAYING,                     //视频播放中
    DESTORYED,                   //视频播放销毁
    STOP, //视频播放停止
}
