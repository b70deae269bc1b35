/*
 * Callbacks for a device information query, returning a DevInfomationBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevInfomationBean;

public interface DevInfomationView {
    public void onSuccInfo(DevInfomationBean autoSuccBean);
    public void onError(String error);
}
