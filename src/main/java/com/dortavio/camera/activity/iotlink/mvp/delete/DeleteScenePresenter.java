package com.dortavio.camera.activity.iotlink.mvp.delete;

import com.dortavio.camera.activity.iotlink.mvp.base.IBasePresenter;

import okhttp3.RequestBody;

/**
 * 删除场景 (/api/v3/scenes/delete), body 为 {"id": 场景 id}
 */
public interface DeleteScenePresenter extends IBasePresenter {
    void deleteAction(RequestBody body);
}
