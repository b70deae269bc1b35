/*
 * Phone password reset result: a SetBean on success, or an HTTP error string.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.SetBean;

public interface ResetPhonePwdView {
    
    void onSuccResetPhonepwdView(SetBean mHttpBean);

    void onErrorResetPhonepwdView(String http_error);
}
