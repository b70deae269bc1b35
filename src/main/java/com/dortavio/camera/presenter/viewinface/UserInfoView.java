/*
 * User info result: a UserInfoBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.UserInfoBean;

public interface UserInfoView {


    void onSucc(UserInfoBean mUserInfoBean);

    void onInfoError(String msg);
}
