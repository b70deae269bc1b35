/*
 * Callbacks for an alarm list query, passing an EventFragmentBean or an error text.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.EventFragmentBean;

public interface AlarmEventView {
    public void onGetAlarmsSuc(EventFragmentBean eventFragmentBean);
    public void onGetAlarmsFailed(String error);
}
