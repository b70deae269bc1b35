/*
 * Callbacks for a device services list query, returning a DevServicesListBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevServicesListBean;

public interface DevServicesListsView {
    void onGetDevServicesListSuc(DevServicesListBean devServicesListBean);
    void onGetDevServicesListFailed(String error);
}
