/*
 * Callbacks for the camera header ad: a SplashGuideBean on success, a ServerFailureResponse for a
 * reported server failure, or a plain error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse;
import com.dortavio.camera.bean.SplashGuideBean;

public interface CameraHeaderAdView {
    public void onCameraHeaderAdSucc(SplashGuideBean splashGuideBean);
    public void onCameraHeaderServerFailSucc(ServerFailureResponse response);
    public void onCameraHeaderAdERROR(String msg);
}
