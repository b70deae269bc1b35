/*
 * Preset save result: a PrePositionSaveBean on success, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.PrePositionSaveBean;

public interface ShakingPrePositionSaveView {

    void onSavePositionSuc(PrePositionSaveBean prePositionSaveBean);


    void onSavePositionFailed(String msg);
}
