package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.AlarmListAllBean;

/**
 * The failure argument is named tag, not an error message.
 */
public interface EventAlarmView {
    public void onGetAlarmsSuc(AlarmListAllBean eventFragmentBean);
    public void onGetAlarmsFailed(String tag);
}
