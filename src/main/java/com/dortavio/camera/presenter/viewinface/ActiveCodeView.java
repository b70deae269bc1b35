/*
 * Callbacks for an active-code request: the result bean, or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ActiveCodeView {
    public void onGetActiveCodeSucc(BaseBean activeCodeBean);
    public void onGetActiveCodeFailed(String error);
}
