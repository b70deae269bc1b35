/*
 * Screen callbacks that receive the looked-up product data or an error message.
 */
package com.dortavio.camera.activity.adddev.mvp.qrsn;

import com.dortavio.camera.activity.adddev.mvp.DataBean;

public interface QrSnView {
    void onQrSnSuccess(DataBean data);
    void onQrFail(String msg);
}
