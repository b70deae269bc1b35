/*
 * Preset-deletion result: a PrePositionDelBean on success. The failure callback takes an untyped
 * Object.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.PrePositionDelBean;

public interface ShakingPrePositionDelView {

    void delPrePositionSuc(PrePositionDelBean prePositionDelBean);

    void delPrePositionFailed(Object msg);
}
