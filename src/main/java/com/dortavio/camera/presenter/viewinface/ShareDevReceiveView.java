/*
 * Share-receive result with no payload on either success or failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ShareDevReceiveView {
    void onShareReceiveSuc();

    void onShareReceiveFailed();
}
