/*
 * Has the same signatures as FaceGetGroupView: a FaceGroupsBean on success, or a message string on
 * failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.face.FaceGroupsBean;

public interface FaceGroupView {

    /**
     *
     * 获取所有人脸库
     *
     */
    void onGetFaceGroupSuc(FaceGroupsBean baseBean);

    void onGetFaceGroupFailed(String msg);
}
