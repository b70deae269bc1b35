/*
 * Receives the profile screen's third-party binding lookup: an error message or the parsed
 * ThirdUserTypeBean.
 */
package com.dortavio.camera.presenter.threelogin.viewinface;

import com.dortavio.camera.presenter.threelogin.bean.ThirdUserTypeBean;

/**
 * 个人界面，获取是否与三方平台绑定
 */
public interface MeGetThreeView {

    void onErrorGerThree(String msg);

    void onSuccGetThree(ThirdUserTypeBean response);
}
