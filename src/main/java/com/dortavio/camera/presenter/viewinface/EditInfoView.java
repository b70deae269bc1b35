/*
 * Callbacks for editing user info, returning a UserInfoBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.UserInfoBean;

public interface EditInfoView {
    public void onSucc(UserInfoBean userInfoBean);
    public void onError(String error);
}
