/*
 * Contract for sending a client UUID login request and cancelling any request still pending.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid.gologin;

import okhttp3.RequestBody;

public interface UuidtoLoginModel {
    void setUuidToLoginAction(RequestBody requestBody, UuidtoLoginPresenter.Listener listener);
    void cancelRequest();
}
