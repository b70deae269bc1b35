/*
 * Country code callbacks: success carries an isSendCode flag, and failures arrive as an int code
 * or a message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.CountyCodeBean;

public interface CountyCodeView {
    public void onSuccCountyCode(CountyCodeBean countyCodeBean, boolean isSendCode);
    public void onErrorCountyCode(int code);
    public void onError(String error);
}
