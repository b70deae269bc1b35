/*
 * Callbacks for a 24-hour record query; the failure hook carries no message.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.Record24AlarmBean;

public interface Alarm24hRecordView {

    void onGet24HRecordSuc(Record24AlarmBean record24AlarmBean);
    void onGet24HRecordFailed();

}
