/*
 * Fetches hotspot name information for a device over the network and hands the result or error to
 * a listener on the Android main thread. getApHostpotData builds the credential query values and
 * makes sure the shared URL manager points at the base host. It then subscribes to the request and
 * keeps each subscription in a lazily created CompositeDisposable, so cancelRequest can dispose
 * any request still running.
 */
package com.dortavio.camera.activity.adddev.mvp.ap;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class ApHostpotNameModelImpl implements ApHostpotNameModel {

    /**
     * Created on the first subscription and reset to null by cancelRequest, so it only holds
     * requests started since the last cancel.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Dropping the cleared container makes the next request build a fresh one in
        // doOnSubscribe.
        mCompositeDisposable = null;
    }

    @Override
    public void getApHostpotData(String ssid, int devId, final ApHostpotPresenter.ApHostListener apListener) {
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        // Query values sent with the request: the app key, the secret, and the access token read
        // from Constants at call time.
        Map<String,String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        map.put("access_token", Constants.access_token);

        // Switch the global domain only when it is unset or points elsewhere
        HttpUrl oldHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (oldHttpUrl == null || !oldHttpUrl.toString().equals(ServerApi.getBaseHOST())){
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        requestRetrofitService.getApHostName(map,ssid,devId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers the subscription so cancelRequest can dispose it while the
                        // request is in flight.
                        if (mCompositeDisposable == null) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApHostpotNameBean>() {
                    @Override
                    public void accept(ApHostpotNameBean dataBean) throws Exception {
                        // Callbacks run on the main thread because of observeOn, so the listener
                        // can update the view directly.
                        LogUtil.d("ApHostpotNameModelImpl", "accept==>" + new Gson().toJson(dataBean));
                        if (apListener != null){
                            apListener.getApHostpotNameInfo(dataBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message reaches the listener, and that message is
                        // null for exceptions created without one.
                        LogUtil.d("ApHostpotNameModelImpl", "throwable==>" + throwable.getMessage());
                        if (apListener != null){
                            apListener.onError(throwable.getMessage());
                        }
                    }
                });

    }
}
