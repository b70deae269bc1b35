/*
 * Callbacks for person-list events: adding a person, editing one, tapping a face, and deleting a
 * face identified by ids and list position.
 */
package com.dortavio.camera.modules.face.callback;

import com.dortavio.camera.bean.face.PersonsBean;

public interface OnFaceListener {
    //添加人员
    public void OnAddFaceItemClick(PersonsBean bean);

    //编辑人员信息
    public void OnEditFaceClick(int pos);

    //点击人脸
    public void OnFaceImageClick(PersonsBean allPersonBean, int pos);

    //删除人脸
    public void OnDelFaceClick(String faceId, String personId, int parentRow, int childIndex);
}
