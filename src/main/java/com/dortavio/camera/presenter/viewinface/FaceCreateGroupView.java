/*
 * Reports face-group creation: the success callback receives a CreateFaceBean, and the failure
 * callback receives a message string.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.face.CreateFaceBean;

public interface FaceCreateGroupView {


    /**
     *
     * 创建分组成功
     *
     */

    void onnCreateFaceSuc(CreateFaceBean baseBean);

    void onCreateFaceGroupFailed(String msg);

}
