/*
 * Sends a scene edit request through the Retrofit service from NetWorkManager and reports the
 * result to an EditScenesListener. Each call builds a new map with the app key, the app secret and
 * the current access token. It then makes sure the global Retrofit domain matches ServerApi's base
 * host before subscribing. Each subscription's Disposable goes into a shared CompositeDisposable,
 * so cancelRequest can stop all pending calls at once, and results arrive on the Android main
 * thread.
 */
package com.dortavio.camera.activity.iotlink.mvp.editscenes;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.bean.BaseBean;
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

public class EditScenesModelImpl implements EditScenesModel {

    /**
     * Holds the Disposables of requests started since the last cancel. It is null until the first
     * subscription and again after cancelRequest, so doOnSubscribe creates it when it is needed.
     */
    CompositeDisposable compositeDisposable;

    @Override
    public void cancelRequest() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        // Dropping the reference after clearing means the next EditScenes call starts a new
        // composite instead of reusing this one.
        compositeDisposable = null;
    }

    @Override
    public void EditScenes(RequestBean requestBean, EditScenesPresenter.EditScenesListener editScenesListener) {
        PrilaLixAPI service = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        // The token is read when the call is made, so a token replaced in Constants between calls
        // is used by the next request.
        map.put("access_token", Constants.access_token);

        // Point Retrofit at the current base host if it is unset or has changed
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (httpUrl == null || !httpUrl.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        service.editLinkScenes(map,requestBean).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The composite is created here on first use, or again after cancelRequest set it
                // to null. Adding the Disposable lets a later cancelRequest stop this call before
                // either listener callback runs.
                if (compositeDisposable == null) {
                    compositeDisposable = new CompositeDisposable();
                }
                compositeDisposable.add(disposable);
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                // The BaseBean is passed on unchanged, and any check of its contents is left to
                // the listener.
                editScenesListener.onEditScenesSuccess(baseBean);
                LogUtil.d("HJZ-PRILALIX-IOT", "EditScenesModelImpl==  accept==> " + baseBean.getMsg());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the Throwable's message reaches the listener, and that message can be null
                // for exceptions created without one.
                editScenesListener.onEditScenesFail(throwable.getMessage());
                LogUtil.d("HJZ-PRILALIX-IOT", "EditScenesModelImpl==  throwable==> " + throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Completion only logs, and the listener is not told about it.
                LogUtil.d("HJZ-PRILALIX-IOT", "EditScenesModelImpl==  complete==> ");
            }
        });
    }
}
