/*
 * Password reset result: a BaseBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ResetPswView {

    void onResetPswSuc(BaseBean baseBean);

    void onResetPswFailed(String msg);
}
