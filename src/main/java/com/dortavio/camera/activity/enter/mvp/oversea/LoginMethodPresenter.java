/*
 * Presenter contract for the login method lookup, with and without view callbacks, plus the
 * Listener that the model reports results to.
 */
package com.dortavio.camera.activity.enter.mvp.oversea;

import com.dortavio.camera.base.IBasePresenter;

public interface LoginMethodPresenter extends IBasePresenter{
    void getLoginMethod(String nc);

    void getLoginMethodNoCallBack(String nc);

    interface Listener{
        void onLoginMethodSuccess();

        void onLoginMethodError();
    }
}
