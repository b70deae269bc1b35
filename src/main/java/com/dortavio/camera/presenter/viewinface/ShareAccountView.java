/*
 * Share-account result: no payload on success, a BaseBean on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface ShareAccountView {

    void onShareAccountSuc();

    void onShareAccountFailed(BaseBean msg);
}
