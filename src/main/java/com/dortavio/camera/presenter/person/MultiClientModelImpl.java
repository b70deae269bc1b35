/*
 * Fetches the multi-client list over Retrofit with RxJava and hands the outcome to a
 * MultiClientPresenter.Listener. multiAction first points the shared RetrofitUrlManager at the
 * base host, then sends the key, secret and current access token and subscribes. Each
 * subscription's Disposable is collected in mCompositeDisposable, so cancelRequest can stop every
 * pending call. Results and errors are delivered on the Android main thread.
 */
package com.dortavio.camera.presenter.person;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.MultiClientBean;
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

public class MultiClientModelImpl implements MultiClientModel {

    /**
     * Created lazily when the first request subscribes and set back to null by cancelRequest. It
     * tracks the Disposable of each request started since then.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        // clear() disposes every tracked request. Nulling the field afterwards means the next
        // multiAction builds a fresh container in doOnSubscribe.
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
        mCompositeDisposable = null;
    }

    @Override
    public void multiAction(final MultiClientPresenter.Listener listener) {
        PrilaLixAPI api = NetWorkManager.getInstance().getRequestRetrofitService();
        // The global domain is shared through RetrofitUrlManager, so another caller may have
        // changed it. It is reset only when it is unset or differs from the base host, so this
        // request always goes to the base host.
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (httpUrl != null) {
            String retUrl = httpUrl.toString();
            if (!retUrl.equals(ServerApi.getBaseHOST())) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
            }
        } else {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("app_key", "YOUR_APP_KEY");
        mapParam.put("app_secret", "YOUR_APP_SECRET");
        // The token is read when the call is built, so a token that changes later does not affect
        // a request already sent.
        mapParam.put("access_token", Constants.access_token);
        api.getMultiPhoneList(mapParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The container is created here because cancelRequest may have nulled it
                        // since the last request.
                        if(null == mCompositeDisposable){
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<MultiClientBean>() {
                            @Override
                            public void accept(MultiClientBean multiClientBean) throws Exception {
                                LogUtil.d("HJZ-PRILALIX-IOT", "MultiClientModelImpl accept::::" + new Gson().toJson(multiClientBean));
                                // The listener may be null, in which case the result is only
                                // logged.
                                if(null != listener){
                                    listener.onMultiClientSuccess(multiClientBean);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtil.d("HJZ-PRILALIX-IOT", "MultiClientModelImpl throwable::::" + throwable.getMessage());
                                if(null != listener){
                                    // getMessage() can be null, so the listener may receive a null
                                    // message.
                                    listener.onMultiClientListFail(throwable.getMessage());
                                }
                            }
                        }, new Action() {
                            // Completion carries no data, so nothing is reported. The listener
                            // hears only from the success or error consumer.
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }
}
