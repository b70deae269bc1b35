/*
 * Callbacks for deleting alarms; success has no payload, failure an error message.
 */
package com.dortavio.camera.presenter.viewinface;

public interface AlarmDelView {
    public void onDelAlarmsSuc();
    public void onDelAlarmsFailed(String error);

}
