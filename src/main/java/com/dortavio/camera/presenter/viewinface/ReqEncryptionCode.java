/*
 * Encryption-code request result: a BaseBean on success, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ReqEncryptionCode {

    /**
     * 请求加密码成功
     */
    void OnGetEncryptionCodeSuc(BaseBean baseBean);

    void OnGetEncryptionCodeFailed(String msg);


}
