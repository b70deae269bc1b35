/*
 * Callbacks for a device online-state query, returning a DevIsOnlineBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevIsOnlineBean;

public interface DevIsOnlineView {
    void onGetOnLineStateSucc(DevIsOnlineBean devIsOnlineBean);
    void onGetOnLineStateFailed(String error);
}
