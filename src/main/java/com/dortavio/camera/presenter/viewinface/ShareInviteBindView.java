/*
 * Invite-bind result: no payload on success, a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ShareInviteBindView {
    void onGetShareInviteBindSuc();

    void onGetShareInviteBindFailed(String msg);
}
