/*
 * Callbacks for changing an alarm's state; success has no payload, failure an error string.
 */
package com.dortavio.camera.presenter.viewinface;

public interface AlarmModifyStateView {
    public void onModifyStateSuc();
    public void onModifyStateFailed(String error);
}
