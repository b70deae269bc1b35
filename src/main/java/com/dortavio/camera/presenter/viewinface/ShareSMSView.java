/*
 * SMS share result: no payload on success, a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ShareSMSView {
    void onShareSmsSuc();

    void onShareSmsFailed(String msg);
}
