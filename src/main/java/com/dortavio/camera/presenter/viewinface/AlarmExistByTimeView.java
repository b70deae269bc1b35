/*
 * Callbacks for an alarm existence query, returning an AlarmExistBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.AlarmExistBean;

public interface AlarmExistByTimeView {
    public void onAlarmExistSuc(AlarmExistBean alarmExistBean);
    public void onAlarmExistFailed(String error);
}
