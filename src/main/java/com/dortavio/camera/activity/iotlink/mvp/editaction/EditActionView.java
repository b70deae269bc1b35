/*
 * Lets a presenter return one device's action points, or only an error message string, to its
 * view.
 */
package com.dortavio.camera.activity.iotlink.mvp.editaction;

import com.dortavio.camera.activity.iotlink.mvp.entity.LinkDoDevPointBean;

/**
 * 一台设备可执行点位的查询结果
 */
public interface EditActionView {
    void onEditActionSuccess(LinkDoDevPointBean entity);

    void onEditActionFailure(String errorMsg);
}
