/*
 * Three outcomes of binding a device: success, already bound, or failure with a message.
 */
package com.dortavio.camera.presenter.viewinface;

public interface FaceBindDeviceView {

	/**
	 * 已经绑定设备到人脸库
	 */
	void onFaceBindDeviceSuc();

	void onFaceBindDeviceAlready();

	void onFaceBindDeviceFailed(String msg);

}
