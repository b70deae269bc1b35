/*
 * Reports the result of a bind check as a BaseBean, or an error message.
 */
package com.dortavio.camera.presenter.threelogin.viewinface;

import com.dortavio.camera.bean.BaseBean;

/**
 * 绑定三方平台是否已经有平台账号了
 */
public interface ThirdMNBindUserCallBack {

    void onSucc(BaseBean baseBean);

    void onError(String msg);
}
