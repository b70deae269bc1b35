/*
 * Callbacks for a device share history query; success returns a DevSharedHistoryBean, failure
 * carries no message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.DevSharedHistoryBean;

public interface DeviceSharedHistoryView {
    public void onGetDevSharedHistorySuc(DevSharedHistoryBean devSharedHistoryBean);
    public void onGetDevSharedHistoryFailed();

}
