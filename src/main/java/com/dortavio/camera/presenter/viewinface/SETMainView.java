/*
 * Both name-setting callbacks, success and error, receive a BaseBean rather than a message string.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.FirmVersionBean;

public interface SETMainView {
    void onReqSetNameSuccess(BaseBean baseBean);

    void onReqSetMameError(BaseBean baseBean);

    /**
     * These defaults are empty, so implementers may leave out the firmware callbacks.
     */
    default void onSuccFirmVersion(FirmVersionBean versionBean){

    }

    default  void onErrorFirmVersion(String http_error){

    }
}
