/*
 * Invite-unbind result: no payload on success, a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ShareInviteUnBindView {
    void onGetShareInviteUnBindSuc();

    void onGetShareInviteUnBindFailed(String msg);
}
