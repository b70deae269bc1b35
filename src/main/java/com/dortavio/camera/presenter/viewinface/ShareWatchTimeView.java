/*
 * Watch-time share result: no payload on success, a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface ShareWatchTimeView {
    void onShareWatchTimeSuc();

    void onShareWatchTimeFailed(String msg);
}
