/*
 * Sends the client UUID login request through the shared Retrofit service and reports the parsed
 * response or the error message to a presenter listener on the main thread. Before each call, it
 * points the URL manager's global domain at the base host. Each subscription is tracked in a
 * CompositeDisposable that is created lazily. cancelRequest disposes this container and drops it,
 * so a later request starts with a fresh one.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid.gologin;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.mvp.clientuuid.bean.ClientVerifyBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class UuidtoLoginModelImpl implements UuidtoLoginModel{
    /**
     * Holds in-flight subscriptions. It is null until the first subscription and again after
     * cancelRequest.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            // Clearing disposes every tracked request, so no result or error reaches the listener
            // after cancellation.
            mCompositeDisposable.clear();
        }
        mCompositeDisposable = null;
    }

    @Override
    public void setUuidToLoginAction(RequestBody body, UuidtoLoginPresenter.Listener listener) {
        PrilaLixAPI prilaLixAPI = NetWorkManager.getInstance().getRequestRetrofitService();

        HttpUrl iotHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The global domain is reset only when it is unset or differs from the base host. For
        // example, if another screen switched it to a different host, this call switches it back
        // before the request is issued.
        if (iotHttpUrl == null || !iotHttpUrl.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        Map<String, String> params = new HashMap<>();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("app_secret", "YOUR_APP_SECRET");

        prilaLixAPI.setClientUuidToLogin(
                params,
                body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The container is created here rather than in a constructor, so a request
                        // made after cancelRequest is still tracked.
                        if (mCompositeDisposable == null) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ClientVerifyBean>() {
                    @Override
                    public void accept(ClientVerifyBean response) throws Exception {
                        LogUtil.d("HJZ-PRILALIX-IOT","UuidtoLoginModelImpl accept===> " + new Gson().toJson(response));
                        if (listener != null) {
                            listener.onUuidLoginSuccess(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("HJZ-PRILALIX-IOT","UuidtoLoginModelImpl throwable===> " + throwable.getMessage());
                        if (listener != null) {
                            // The message may be null for a throwable that has none; it is passed
                            // on unchanged.
                            listener.onUuidLoginFail(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
