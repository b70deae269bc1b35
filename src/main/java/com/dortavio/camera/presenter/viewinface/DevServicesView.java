/*
 * Callbacks for a device services query, returning a DevServicesBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevServicesBean;

public interface DevServicesView {
    void onGetDevServicesSuc(DevServicesBean devServicesBean);
    void onGetDevServicesFailed(String error);
}
