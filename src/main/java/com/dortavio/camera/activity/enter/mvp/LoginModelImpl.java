/*
 * Builds a JSON login request from the credentials, device details and a stored area code. It
 * posts the request through the shared Retrofit service and reports the parsed reply or the error
 * message to a LoginListener on the Android main thread. Before each call, RetrofitUrlManager's
 * global domain is reset to ServerApi's base host if it differs. Each subscription is collected in
 * one CompositeDisposable, which cancelRequest clears and drops, and the next subscription
 * recreates it.
 */
package com.dortavio.camera.activity.enter.mvp;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.LoginBeanInfo;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModelImpl implements LoginModel {
    /**
     * Holds the subscriptions of in-flight login calls; it is null until the first subscription
     * and again after cancelRequest.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
        // Set to null so the next subscription creates a new container.
        mCompositeDisposable = null;
    }

    @Override
    public void Login(String userName, String passWord, LoginPresenter.LoginListener listener) {
        PrilaLixAPI service = NetWorkManager.getInstance().getRequestRetrofitService();

        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        // Compares string forms; if the domain is unset or differs from ServerApi.getBaseHOST(),
        // it is replaced so this request goes to the base host.
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app_key", "YOUR_APP_KEY");
        jsonObject.put("app_secret", "YOUR_APP_SECRET");
        jsonObject.put("username", userName);
        jsonObject.put("password", passWord);
        jsonObject.put("app_type", "Android");
        jsonObject.put("app_version", "5.1.1");
        jsonObject.put("system_version", Build.VERSION.RELEASE);
        jsonObject.put("model", Build.BRAND + " " + Build.MODEL);
        // Falls back to Constants.NC when no login code has been saved in the login preferences
        // file.
        jsonObject.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC));
        jsonObject.put("uuid", Utils.getUniqueDeviceID());
        // fastjson's JSONObject is a Map, so Gson writes it as a plain JSON object of these keys;
        // this string, built before the masking below, is what gets sent.
        String json = new Gson().toJson(jsonObject);
        // log a copy with the credentials masked
        JSONObject logObject = new JSONObject(jsonObject);
        logObject.put("password", "***");
        logObject.put("app_secret", "***");
        LogUtil.i("HJZ-PRILALIX-IOT", "setStateAction==》" + new Gson().toJson(logObject));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The network call runs on the io scheduler, and the later subscribeOn(mainThread) places
        // the doOnSubscribe callback on the main thread. observeOn then delivers results on the
        // main thread as well.
        service.userLogin(body).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Created lazily because cancelRequest leaves the field null.
                if (mCompositeDisposable == null)
                    mCompositeDisposable = new CompositeDisposable();
                mCompositeDisposable.add(disposable);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LoginBeanInfo>() {
            @Override
            public void accept(LoginBeanInfo response) throws Exception {
                LogUtil.d("HJZ-PRILALIX-IOT", "LoginModelImpl accept===>  " + new Gson().toJson(response));
                listener.onLoginSuccess(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d("HJZ-PRILALIX-IOT", "LoginModelImpl throwable===>  " + throwable.getMessage());
                // Only the throwable's message is passed on, and that message can be null.
                listener.onLoginFail(throwable.getMessage());
            }
        });
    }
}
