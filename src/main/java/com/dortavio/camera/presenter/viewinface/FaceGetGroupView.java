/*
 * Delivers fetched face groups as a FaceGroupsBean, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.face.FaceGroupsBean;

public interface FaceGetGroupView {

    void onGetFaceGroupSuc(FaceGroupsBean baseBean);

    void onGetFaceGroupFailed(String msg);
}
