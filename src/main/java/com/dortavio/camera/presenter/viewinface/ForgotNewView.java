/*
 * Success and error callbacks: a BaseBean on success, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ForgotNewView {
    void onSuccNew(BaseBean baseBean);
    void onErrorNew(String HttpErr);
}
