/*
 * Receives a face-detection result as a FaceDetectBean, or a failure message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dev.config.bean.FaceDetectBean;

public interface FaceDetectView {

    void onFaceDetectFailed(String msg);

    void onFaceDetectSuc(FaceDetectBean faceDetectBean);
}
