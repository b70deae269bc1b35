/*
 * Group sync result: no payload on success, a message on failure.
 */
package com.dortavio.camera.presenter.viewinface;

public interface SyncGroupView {

    void onSyncGroupViewSuc();

    void onSyncGroupViewFailed(String msg);
}
