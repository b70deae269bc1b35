/*
 * Callbacks for an app update check, returning an UpdateAppBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.UpdateAppBean;

public interface CheckUpdateView {
    public void callbackOnSucc(UpdateAppBean autoRefreshBean);
    public void callbackError(String error);
}
