package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

/**
 * Success returns the bean together with the serial number of the unbound device.
 */
public interface UnbindDevView {
    void onDelDevSucc(BaseBean baseBean, String sn);

    void onDelDevError(String errMsg);
}
