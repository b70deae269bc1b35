package com.dortavio.camera.activity.enter.mvp.clientuuid.gologin;

import com.dortavio.camera.activity.enter.mvp.clientuuid.bean.ClientVerifyBean;

/**
 * Callbacks for logging in with the client UUID
 */
public interface UuidtoLoginView{
    public void onUuidLoginSuccess(ClientVerifyBean response);

    public void onUuidLoginFail(String error);
}
