/*
 * Callbacks for alarm-event requests. Every success method receives an EventFragmentBean, and
 * every failure method receives a message string.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.EventFragmentBean;

public interface EventFragmentView {
    /**
     * 请求警告事件失败
     */
    void onGetAlarmsFailed(String msg);
    /**
     * 请求警告事件成功
     */
    void onGetAlarmsSuc(EventFragmentBean eventFragmentBean);

    void onGetAlarmsSucZ(EventFragmentBean mEventFragmentBean);

    void onGetAlarmsFailedZ(String http_error);

    void onGetAlarmsSucX(EventFragmentBean mEventFragmentBean);

    void onGetAlarmsFailedX(String http_error);

    void onGetAlarmsSucY(EventFragmentBean mEventFragmentBean);

    void onGetAlarmsFailedY(String http_error);

    void onGetAlarmsSucI(EventFragmentBean mEventFragmentBean);

    void onGetAlarmsFailedI(String http_error);

    void onGetAlarmsSucH(EventFragmentBean mEventFragmentBean);

    void onGetAlarmsFailedH(String http_error);
}
