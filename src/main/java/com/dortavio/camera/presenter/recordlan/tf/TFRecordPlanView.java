/*
 * Screen callbacks for loading and saving a TF recording plan, plus progress show and hide.
 */
package com.dortavio.camera.presenter.recordlan.tf;

import com.dev.config.bean.TFRecordPlanBean;

public interface TFRecordPlanView {
    void showProgress();

    void hideProgress();

    void onGetTfRecordPlanSuc(TFRecordPlanBean tfRecordPlanBean);

    void onSetTfRecordPlanSuc();

    void onGetTfRecordFailed();

    void onSetTfRecordFailed();
}
