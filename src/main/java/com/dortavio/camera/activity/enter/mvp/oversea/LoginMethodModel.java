/*
 * Contract for fetching the login methods for an nc value, and for cancelling that fetch.
 */
package com.dortavio.camera.activity.enter.mvp.oversea;

public interface LoginMethodModel {
    void getLoginMethod(String nc, LoginMethodPresenter.Listener listener);

    void cancelRequest();
}
