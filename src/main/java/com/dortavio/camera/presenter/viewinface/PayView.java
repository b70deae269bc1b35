/*
 * Returns a PayTimeBean on success, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.PayTimeBean;

public interface PayView {
    void onError(String error);

    void onPayTimeSucc(PayTimeBean payTimeBean);
}
