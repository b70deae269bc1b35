/*
 * Sends the account logout request and hands the parsed BaseBean, or the error message, to a
 * CodeListener on the Android main thread. getCodeAcion builds the query map and points the shared
 * Retrofit global domain at ServerApi's base host. It then subscribes, keeping each subscription
 * in mCompositeDisposable so cancelRequest can dispose pending calls.
 */
package com.dortavio.camera.activity.personal.cancellation.mvp.code;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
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
import okhttp3.RequestBody;

public class LogoutModelImpl implements LogoutgetCodeModel {
    /**
     * Created lazily on the first subscription and set back to null by cancelRequest, so a request
     * started after a cancel gets a fresh container.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            // clear disposes every tracked subscription, so no listener callback fires for a call
            // still in flight.
            mCompositeDisposable.clear();
        }
        mCompositeDisposable = null;
    }

    @Override
    public void getCodeAcion(RequestBody body,LogoutgetCodePresenter.CodeListener codeListener) {
        PrilaLixAPI api = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        map.put("access_token", Constants.access_token);
        /**
         * 动态 切换baseURL:
         */
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The domain is written only when it is unset or differs as a string from the base host; a
        // matching domain is left untouched by the empty branch.
        if (null != httpUrl&&httpUrl.toString().equals(ServerApi.getBaseHOST())){

        }else{
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        // The request runs on the io scheduler. The later subscribeOn on the main thread makes the
        // doOnSubscribe callback, and so the container update, run there, and results arrive on
        // the main thread.
        api.logout(map, body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mCompositeDisposable == null) {
                            mCompositeDisposable = new CompositeDisposable();
                        }

                        mCompositeDisposable.add(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean messageBean) throws Exception {
                        LogUtil.d("LogoutModelImpl", "accept===>"+new Gson().toJson(messageBean));
                        codeListener.onSuccessLogout(messageBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("LogoutModelImpl", "throwable===>"+throwable.getMessage());
                        // Throwable.getMessage may return null, so the listener can receive a null
                        // message.
                        codeListener.onErrorLogout(throwable.getMessage());
                    }

                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
