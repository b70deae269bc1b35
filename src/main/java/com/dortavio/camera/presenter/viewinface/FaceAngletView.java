/*
 * Callbacks for face-angle checks and face uploads. Every method also passes back an int location
 * along with its bean or message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.face.FaceAngleBean;
import com.dortavio.camera.bean.face.UploadDetectFaceBean;

public interface FaceAngletView {

	void onFaceAngletSuc(FaceAngleBean faceAngleBean, int location);
	void onFaceAngletFailed(String msg, int location);

	void onUploadFaceSuc(UploadDetectFaceBean detectFaceBean, int location);

	void onUploadFaceFailed(String msg, int location);
}
