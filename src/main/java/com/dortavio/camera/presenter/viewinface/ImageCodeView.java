/*
 * Captcha result: a long session id with raw byte data, or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ImageCodeView {
	void onCaptchaSuc(long sessionId, byte[] data);

	void onCaptchaError(String msg);
}
