/*
 * Reports a phone-code request: a BaseBean on success, or an HTTP error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface LoginGetCodeView {

    /**
     * 获取手机验证码成功
     */
    void onSuccGetPhoneCodeData(BaseBean loginBeanInfo);

    void onErrorGetPhoneCodeData(String http_error);

}
