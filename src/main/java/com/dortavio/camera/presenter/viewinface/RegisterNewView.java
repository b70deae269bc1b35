/*
 * Registration result: a BaseBean on success, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface RegisterNewView {
    void NewRegisterSucc(BaseBean result);

    void NewRegisterError(String msg);
}
