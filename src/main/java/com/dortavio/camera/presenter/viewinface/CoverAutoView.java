/*
 * Callbacks for an auto request, returning an AutoSuccBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.AutoSuccBean;

public interface CoverAutoView {
    public void onSucc(AutoSuccBean autoSuccBean);
    public void onError(String error);
}
