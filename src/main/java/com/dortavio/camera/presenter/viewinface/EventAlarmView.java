/*
 * Callbacks for an alarm list query, returning an AlarmListAllBean or an error message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.AlarmListAllBean;

public interface EventAlarmView {
    public void onGetAlarmsSuc(AlarmListAllBean eventFragmentBean);
    public void onGetAlarmsFailed(String errMsg);
}
