/*
 * Fetches the link scene action list through the Retrofit service from NetWorkManager and returns
 * a LinkExecutionBean or an error message to a LinkExecutionListener. The request carries only a
 * map with the app key, the app secret and the current access token. The global Retrofit domain is
 * reset to ServerApi's base host when it differs. Each subscription is tracked in a shared
 * CompositeDisposable so cancelRequest can dispose it, and callbacks run on the Android main
 * thread.
 */
package com.dortavio.camera.activity.iotlink.mvp.execution;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.iotlink.mvp.entity.LinkExecutionBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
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

public class LinkExecutionModelImpl implements LinkExecutionModel {

    /**
     * This field stays null until a fetch subscribes, and becomes null again after cancelRequest
     * clears it.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // After clearing, the field is set to null so the next Execution call creates a new
        // composite.
        mCompositeDisposable = null;
    }

    @Override
    public void Execution(LinkExecutionPresenter.LinkExecutionListener linkExecutionListener) {
        PrilaLixAPI service = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        // The access token is read when the call is made, so each fetch uses whatever Constants
        // holds at that moment.
        map.put("access_token", Constants.access_token);

        // Point Retrofit at the current base host if it is unset or has changed
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (httpUrl == null || !httpUrl.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        service.getLinkScenesActionList(map).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The composite is created lazily here. Registering the Disposable is what lets
                // cancelRequest stop a fetch that is still in flight.
                if (mCompositeDisposable == null) {
                    mCompositeDisposable = new CompositeDisposable();
                }
                mCompositeDisposable.add(disposable);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LinkExecutionBean>() {
            @Override
            public void accept(LinkExecutionBean linkExecutionBean) throws Exception {
                // A new Gson instance serialises the whole bean for the debug log before the
                // listener is called.
                LogUtil.d("HJZ-PRILALIX-IOT", "LinkExecutionModelImpl accept==>" + new Gson().toJson(linkExecutionBean));
                linkExecutionListener.onExecutionSucc(linkExecutionBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d("HJZ-PRILALIX-IOT", "LinkExecutionModelImpl Throwable==>" + throwable.getMessage());
                // The listener gets only the message text, which may be null.
                linkExecutionListener.onExecutionError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Completion is logged and nothing else happens.
                LogUtil.d("HJZ-PRILALIX-IOT", "LinkExecutionModelImpl Complete==>");
            }
        });
    }
}
