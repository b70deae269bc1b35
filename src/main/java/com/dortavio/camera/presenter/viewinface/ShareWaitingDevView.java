/*
 * Waiting-device result: a WaitingShareDevBean on success, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.WaitingShareDevBean;

public interface ShareWaitingDevView {
    void onShareWaitingDevSuc(WaitingShareDevBean waitingShareDevBean);

    void onShareWaitingDevFailed(String msg);
}
