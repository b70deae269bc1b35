/*
 * Callback pair through which the delete presenter reports either the server's reply or an error
 * message.
 */
package com.dortavio.camera.activity.iotlink.mvp.delete;

import com.dortavio.camera.bean.BaseBean;

/**
 * 删除场景的结果
 */
public interface DeleteSceneView {
    void deleteSuccess(BaseBean result);

    void deleteFail(String msg);
}
