/*
 * Password change result: a BaseBean on success, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ModifyPwdView {
    void OnSucc(BaseBean baseBean);

    void OnError(String err);
}
