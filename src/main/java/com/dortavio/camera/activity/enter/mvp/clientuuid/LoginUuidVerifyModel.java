/*
 * Contract for posting a client verification body with a listener, and cancelling pending calls.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid;

import okhttp3.RequestBody;

public interface LoginUuidVerifyModel {
    void getVerifyAction(RequestBody body, LoginUuidVerifyPresenter.Listener listener);

    void cancelRequest();
}
