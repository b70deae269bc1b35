/*
 * Fetches which login methods are offered for a given nc value, caches the result in the default
 * MMKV store, and then notifies an optional presenter listener on the main thread. Before each
 * call, the URL manager's global domain is pointed at the base host. Subscriptions are tracked in
 * a CompositeDisposable that is created lazily. cancelRequest disposes and discards it, so the
 * next request starts with a fresh one.
 */
package com.dortavio.camera.activity.enter.mvp.oversea;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.LogUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class LoginMethodModelImpl implements LoginMethodModel{
    /**
     * In-flight subscriptions. This is null until first use and again after cancelRequest.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        mCompositeDisposable = null;
    }

    @Override
    public void getLoginMethod(String nc, LoginMethodPresenter.Listener listener) {
        PrilaLixAPI prilaLixAPI = NetWorkManager.getInstance().getRequestRetrofitService();
        HttpUrl iotHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The domain is reset only when it is unset or points elsewhere, so this request targets
        // the base host.
        if (iotHttpUrl == null || !iotHttpUrl.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        Map<String, String> params = new HashMap<>();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("app_secret", "YOUR_APP_SECRET");
        prilaLixAPI.getLoginType(
                params,nc)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        if (mCompositeDisposable == null) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginMethodResponse>() {
                    @Override
                    public void accept(LoginMethodResponse loginMethodResponse) throws Throwable {
                        // If the response is null, neither listener method is called.
                        if(loginMethodResponse != null){
                            try {
                                LogUtil.d("HJZ", "getLoginType SUCC:" + loginMethodResponse.getCode() + ",nc:" + nc);
                                // Code 2000 is the only case that caches the methods. Any other
                                // code still reports success but leaves the earlier cached values
                                // for this nc in place.
                                if(loginMethodResponse.getCode() == 2000){
                                    LogUtil.d("HJZ", "getLoginType " +
                                            "support_sms_login:" + loginMethodResponse.getSupport_sms_login() + ", " +
                                            "support_verification_code:" + loginMethodResponse.getSupport_verification_code() + "," +
                                            "priority_login_method:" + loginMethodResponse.getPriority_login_method());
                                    MMKV mmkv = MMKV.defaultMMKV();
                                    // Keys are nc followed by a suffix. For example, nc "X1" gives
                                    // the keys "X1method", "X1code" and "X1sms", so each nc keeps
                                    // its own three ints.
                                    mmkv.putInt(nc+"method", loginMethodResponse.getPriority_login_method());
                                    mmkv.putInt(nc+"code", loginMethodResponse.getSupport_verification_code());
                                    mmkv.putInt(nc+"sms", loginMethodResponse.getSupport_sms_login());
                                    if(listener != null){
                                        listener.onLoginMethodSuccess();
                                    }
                                }else{
                                    if(listener != null){
                                        listener.onLoginMethodSuccess();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                if(listener != null){
                                    listener.onLoginMethodError();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Failures of the request itself land here. The listener learns only that
                        // the lookup failed, with no message.
                        LogUtil.d("HJZ", "getLoginType throwable:" + throwable.getMessage());
                        if(listener != null){
                            listener.onLoginMethodError();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Throwable {

                    }
                });
    }
}
