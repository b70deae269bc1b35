package com.dortavio.camera.modules.face.callback;

/**
 * description：家庭成员注册界面的条目点击
 */
public interface OnFaceRegisterAdpListener {
    //去拍照
    public void onTakePictureClick();
    //删除人脸
    public void onItemDelClick(int position);
    //预览
    public void onPreviewClick(int position);

}
