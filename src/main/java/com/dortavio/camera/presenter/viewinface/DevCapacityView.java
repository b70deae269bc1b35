/*
 * Callbacks for a device capacity query; both outcomes deliver a DevCapacityBean rather than an
 * error string.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevCapacityBean;

public interface DevCapacityView {
    void OnGetDevCapacitySuc(DevCapacityBean devInfoStateBean);
    void OnGetDevCapacityFailed(DevCapacityBean devInfoStateBean);
}
