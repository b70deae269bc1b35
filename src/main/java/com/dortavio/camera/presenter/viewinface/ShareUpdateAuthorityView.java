/*
 * Authority update result: no payload on success, a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ShareUpdateAuthorityView {
	void setShareUpdateAuthoritySuc();

	void setShareUpdateAuthorityFailed(String msg);
}
