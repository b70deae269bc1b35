/*
 * Callbacks for checking by status whether devices have alarms: an AlarmExistStatusBean or an
 * error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.AlarmExistStatusBean;

public interface AlarmExistByStatusView {
    public void onAlarmExistByStatusSuc(AlarmExistStatusBean alarmExistStatusBean);
    public void onAlarmExistByStatusFailed(String error);
}
