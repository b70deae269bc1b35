/*
 * Callbacks for a device state query, returning a DevInfoStateBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevInfoStateBean;

public interface DevStateView {
    void onSuccState(DevInfoStateBean devInfoStateBean);
    void onError(String error);
}
