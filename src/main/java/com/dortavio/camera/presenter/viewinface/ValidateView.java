/*
 * Validation result: a BaseBean on success, or a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ValidateView {

    void onValidateSuc(BaseBean baseBean);

    void onValidateFailed(String msg);
}
