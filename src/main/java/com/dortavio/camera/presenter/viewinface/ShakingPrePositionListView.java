/*
 * Preset list result: a PrePositionGetBean on success, or an error string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.PrePositionGetBean;

public interface ShakingPrePositionListView {


    void getPrePositionSuc(PrePositionGetBean prePositionGetBean);

    void getPrePositionFailed(String err);
}
