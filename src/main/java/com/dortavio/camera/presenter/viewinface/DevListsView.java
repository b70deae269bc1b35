/*
 * Callbacks for the device list query, returning a DevListSortBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevListSortBean;

public interface DevListsView {
    public void onSuccDevListSortData(DevListSortBean devListSortBean);
    public void onErrorDevListsData(String error);
}
