/*
 * Alarm list callbacks that pass back a tag and a loadMore flag on both outcomes, plus the alarm
 * list on success.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.AlarmsBean;

import java.util.List;

public interface EventAlarmWithTagView {
    public void onGetAlarmsSuc(List<AlarmsBean> dataList,String tag, boolean loadMore);
    public void onGetAlarmsFailed(String err,String tag, boolean loadMore);
}
