/*
 * Presenter contract for the client UUID login, plus the Listener that the model calls back with
 * either the parsed response or an error message.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid.gologin;

import com.dortavio.camera.activity.enter.mvp.clientuuid.bean.ClientVerifyBean;
import com.dortavio.camera.base.IBasePresenter;

import okhttp3.RequestBody;

public interface UuidtoLoginPresenter extends IBasePresenter{
    void setUuidToLoginAction(RequestBody body);

    //网络请求数据回调接口
    interface Listener {
        void onUuidLoginSuccess(ClientVerifyBean response);
        void onUuidLoginFail(String error);
    }
}
