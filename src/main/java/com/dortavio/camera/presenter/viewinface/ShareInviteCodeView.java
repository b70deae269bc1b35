/*
 * Invite-code result: an InviteCodeBean on success, or a message string when the request fails.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.InviteCodeBean;

public interface ShareInviteCodeView {
    void onGetShareInviteCodeSuc(InviteCodeBean inviteCodeBean);

    void onGetShareInviteCodeFailed(String msg);
}
