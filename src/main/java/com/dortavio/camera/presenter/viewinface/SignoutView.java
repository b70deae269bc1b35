/*
 * Sign-out result: a BaseBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface SignoutView {
    void onSignSucc(BaseBean baseBean);

    void onSignError(String msg);
}
