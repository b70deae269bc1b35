/*
 * Receives outcomes of binding or unbinding a third-party platform: an error message, or a
 * BaseBean for each action.
 */
package com.dortavio.camera.presenter.threelogin.viewinface;

import com.dortavio.camera.bean.BaseBean;

/**
 * 绑定，解绑三方平台callbak
 */
public interface PlatFormView {

    void onError(String msg);
    void onBindSucc(BaseBean basebean);
    void onunBindDSucc(BaseBean basebean);
}
