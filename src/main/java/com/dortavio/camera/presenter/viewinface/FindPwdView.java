/*
 * Password-recovery result: a BaseBean on success, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface FindPwdView {

    /**
     * 找回密码的邮件发送成功
     */
    void onFindPwdSuc(BaseBean baseBean);

    void onFindPwdFailed(String message);

}
