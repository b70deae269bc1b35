package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.PayTimeBean;

/**
 * The error callback receives a String that is named url.
 */
public interface PayView {
    void onError(String url);

    void onPayTimeSucc(PayTimeBean payTimeBean);
}
