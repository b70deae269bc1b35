/*
 * Face registration callbacks. The failure callback is overloaded, taking either a
 * FaceRegisterBean or a plain message string, so both must be implemented.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.FaceRegisterBean;

public interface FaceRegisterView {

	/**
	 * 人脸注册成功
	 */
	void onRegisterFaceSuc(FaceRegisterBean faceRegisterBean);
	/**
	 * 失败回调
	 */
	void onRegisterFailed(FaceRegisterBean failedBean);

	void onRegisterFailed(String msg);
}
