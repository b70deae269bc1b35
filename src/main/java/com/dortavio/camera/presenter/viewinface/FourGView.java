/*
 * Two independent request pairs. One returns a FourgBean, and the other returns weekly usage as a
 * FourGWeekUsedbean. Each pair has its own string-message failure callback.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.FourGWeekUsedbean;
import com.dortavio.camera.bean.FourgBean;

public interface FourGView {
    void onSuccFourG(FourgBean mFourgBean);

    void onErrorFourG(String http_error);

    void onGetWeekUsedSuc(FourGWeekUsedbean fourGWeekUsedbean);

    void onGetWeekUsedFailed(String msg);
}
