/*
 * Sends a caller-built request body to the client-verification endpoint with app key and secret
 * headers. It passes the BaseBean reply or the error message to a listener on the main thread. The
 * global domain is first reset to ServerApi's base host when it differs. Each subscription is kept
 * in a CompositeDisposable that cancelRequest clears and discards.
 */
package com.dortavio.camera.activity.enter.mvp.clientuuid;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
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

public class LoginUuidVerifyModelImpl implements LoginUuidVerifyModel {
    /**
     * Null until the first subscription and after cancelRequest; it is created again on demand.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

    @Override
    public void getVerifyAction(RequestBody body, LoginUuidVerifyPresenter.Listener listener) {
        PrilaLixAPI service = NetWorkManager.getInstance().getRequestRetrofitService();

        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        // Same host check as the login request: the domain is replaced only when unset or when its
        // string differs from the base host.
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        // These credentials travel as request headers here, not in the body.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("app_key", "YOUR_APP_KEY");
        headerMap.put("app_secret", "YOUR_APP_SECRET");
        // The call runs on io, while the doOnSubscribe registration and the result callbacks run
        // on the main thread.
        service.getClientVerify(headerMap, body).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (mCompositeDisposable == null)
                    mCompositeDisposable = new CompositeDisposable();
                mCompositeDisposable.add(disposable);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                LogUtil.d("HJZ-PRILALIX-IOT", "LoginUuidVerifyModelImpl accept===>" + new Gson().toJson(baseBean));
                // A null listener is tolerated: the reply is logged and then discarded.
                if (listener != null)
                    listener.onClientVerifySuccess(baseBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                LogUtil.d("HJZ-PRILALIX-IOT", "LoginUuidVerifyModelImpl throwable===>" + throwable.getMessage());
                if (listener != null)
                    listener.onClientVerifyFail(throwable.getMessage());
            }
        }, new Action() {
            // Completion triggers no callback; only a value or an error reaches the listener.
            @Override
            public void run() throws Exception {

            }
        });
    }
}
