/*
 * Callbacks for an auto-refresh login request, delivering an AutoRefreshBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.AutoRefreshBean;

public interface AutoRefreshToLoginView {
    public void onSuccAutoRefreshToLoginData(AutoRefreshBean autoRefreshBean);
    public void onErrorAutoRefreshToLoginData(String error);
}
