/*
 * Fetches which third-party account types are linked to the signed-in user and hands the result to
 * a MeGetThreeView. The call sends only headers: the app key, the secret and the current access
 * token. It runs on an IO thread, delivers on the main thread, and is disposed when the given
 * lifecycle owner reaches ON_DESTROY. onDestory only drops the view, since no subscription is held
 * here.
 */
package com.dortavio.camera.presenter.threelogin.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserTypeBean;
import com.dortavio.camera.presenter.threelogin.viewinface.MeGetThreeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class MeGetThreeTypePresenter extends BaseHelper{

    /**
     * Nulled by onDestory; both result callbacks check it, so replies after teardown are ignored.
     */
    MeGetThreeView meGetThreeView;

    public MeGetThreeTypePresenter(MeGetThreeView meGetThreeView) {
        this.meGetThreeView = meGetThreeView;
    }

    /**
     * The request has no body, so the access token header is its only user-specific input.
     */
    public void getMeThreeTypeData(LifecycleOwner lifecycleOwner){
        Map<String, String> headrs = new HashMap<>();
        headrs.put("app_key", "YOUR_APP_KEY");
        headrs.put("app_secret", "YOUR_APP_SECRET");
        headrs.put("access_token", Constants.access_token);
        // point Retrofit at the base host if it isn't already
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The domain lives on a shared singleton that other requests also set, so it is checked
        // before each call.
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        // subscribeOn(io) keeps the call off the main thread, and the later subscribeOn(main) only
        // moves the logging doOnSubscribe. The compose step ties disposal to the owner's
        // ON_DESTROY.
        NetWorkManager.getInstance().getRequestRetrofitService().getThirdUser(headrs)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtil.i("MeGetThreeTypePresenter","开始请求");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<ThirdUserTypeBean>() {
                    @Override
                    public void accept(ThirdUserTypeBean response) throws Exception {
                        LogUtil.i("MeGetThreeTypePresenter","InfoActivity accept==>"+new Gson().toJson(response));
                        if (meGetThreeView != null){
                            meGetThreeView.onSuccGetThree(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable){
                        LogUtil.i("MeGetThreeTypePresenter", "Throwable==>" + throwable.getMessage());
                        // The message may be null and is passed on as is; unlike the bind
                        // presenter, failures here reach the view through an error callback.
                        if (meGetThreeView != null){
                            meGetThreeView.onErrorGerThree(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.i("MeGetThreeTypePresenter", "onComplate");
                    }
                });
    }

    @Override
    public void onDestory() {
        // Nothing is disposed here; the lifecycle binding is what cancels a request still in
        // flight.
        meGetThreeView = null;
    }
}
