/*
 * Callbacks for adding a device, delivering an InviteBindUserBean or an error string.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.InviteBindUserBean;

public interface AddDevView {

    public void onSucc(InviteBindUserBean inviteBindUserBean);
    public void onError(String error);
}
