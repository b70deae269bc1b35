/*
 * Email password-setting result: an EmailPwdBean on success, or an HTTP error string otherwise.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.EmailPwdBean;

public interface SetPwdByEmailView {
    
    void onSuccEmail(EmailPwdBean mEmailPwdBean);

    void onErrorEmail(String http_error);
}
