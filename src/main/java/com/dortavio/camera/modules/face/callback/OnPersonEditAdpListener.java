/*
 * Callbacks from a person-edit item: delete a face by id, or preview one.
 */
package com.dortavio.camera.modules.face.callback;

public interface OnPersonEditAdpListener {
    //删除人脸
    public void onPerEditItemDelClick(String faceId,int position);
    //预览
    public void onPerEditPreviewClick(int position);
}
