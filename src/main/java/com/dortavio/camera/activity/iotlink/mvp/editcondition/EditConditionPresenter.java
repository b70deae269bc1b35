/*
 * Contract a view holds to request, by device id, the points a device offers as scene trigger
 * conditions.
 */
package com.dortavio.camera.activity.iotlink.mvp.editcondition;

import com.dortavio.camera.activity.iotlink.mvp.base.IBasePresenter;

/**
 * 查询一台设备可作触发条件的点位 (/api/v3/scenes/device/conditions)
 */
public interface EditConditionPresenter extends IBasePresenter {
    void getDevPointAction(String deviceId);
}
