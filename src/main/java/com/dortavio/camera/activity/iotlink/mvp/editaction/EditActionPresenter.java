/*
 * Declares one request, getDevAction, which takes the id of the device whose actions are wanted.
 */
package com.dortavio.camera.activity.iotlink.mvp.editaction;

import com.dortavio.camera.activity.iotlink.mvp.base.IBasePresenter;

/**
 * 查询一台设备可执行的点位 (/api/v3/scenes/device/actions)
 */
public interface EditActionPresenter extends IBasePresenter {
    void getDevAction(String deviceId);
}
