/*
 * Picture upload result. Both callbacks pass back an int location with the outcome.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.UpPicBean;

public interface UpPicView {

    void onUpDataSuc(UpPicBean upPicBean, int location);

    void onUpDataFailed(String msg, int location);
}
