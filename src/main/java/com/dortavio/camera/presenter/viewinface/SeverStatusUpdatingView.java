/*
 * Reports server status as a ServerStatusBean on success, or an HTTP error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.ServerStatusBean;

public interface SeverStatusUpdatingView {

    void onSuccSeverStatusCallback(ServerStatusBean payTimeBean);

    void onErrorSeverStatusCallback(String http_error);
}
