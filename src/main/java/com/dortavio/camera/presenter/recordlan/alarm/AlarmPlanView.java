/*
 * Screen callbacks for loading and saving an alarm plan, plus progress show and hide.
 */
package com.dortavio.camera.presenter.recordlan.alarm;

import com.dev.config.bean.AlarmPlanBean;

public interface AlarmPlanView {
    void showProgress();

    void hideProgress();

    void onGetAlarmPlanSuc(AlarmPlanBean alarmPlanBean);

    void onSetAlarmPlanSuc();

    void onGetAlarmPlanFailed();

    void onSetAlarmFailed();
}
