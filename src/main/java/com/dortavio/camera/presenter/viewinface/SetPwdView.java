/*
 * Set-password result: a BaseBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface SetPwdView {
    void onSetPwdSucc(BaseBean baseBean);

    void onSetPwdError(String msg);
}
