package com.prilalix.player.list;

import com.dortavio.camera.base.DevicesBean;

import java.util.List;

/**
 * @类 名: MNListPlayerManagerAction
 * @描 述: 设备列表播放管理类
 */
public interface MNListPlayerManagerAction {

    /**
     * 获取播放任务句柄
     */
    long getTaskContext(String sn);


    /**
     * 设备播放状态
     */
    MNListPlayerState getPlayerState(String sn);


    /**
     * 重置设备播放资源服务
     */
    void setDeviceList(List<DevicesBean> devices);


    /**
     * 设置播放区域
     */
    void setPlayArea(int start, int end);


    /**
     * 释放所有播放资源服务
     */
    void releaseAllPlayer();

    /**
     * 释放除指定设备外的所有播放资源服务
     */
    void releaseAllPlayerExcludeSn(DevicesBean devicesBean);

}
