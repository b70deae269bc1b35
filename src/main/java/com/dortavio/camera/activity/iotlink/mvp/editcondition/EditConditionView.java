/*
 * Receives the parsed points or the throwable's message, which may be null, on the main thread.
 */
package com.dortavio.camera.activity.iotlink.mvp.editcondition;

import com.dortavio.camera.activity.iotlink.mvp.entity.LinkIfDevPointBean;

/**
 * 一台设备可作触发条件的点位的查询结果
 */
public interface EditConditionView {
    void onSuccDevPoint(LinkIfDevPointBean linkIfDevPointBean);

    void onErrorDevPoint(String msg);
}
