/*
 * Callbacks telling a screen whether the login method lookup finished or failed.
 */
package com.dortavio.camera.activity.enter.mvp.oversea;

public interface LoginMethodView {
    public void onLoginMethodSuccess();

    public void onLoginMethodError();
}
