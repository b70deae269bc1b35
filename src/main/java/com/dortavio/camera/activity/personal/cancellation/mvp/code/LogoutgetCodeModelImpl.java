/*
 * Requests the logout auth code and passes the result to the CodeListener's get-code callbacks on
 * the main thread. It follows the same steps as LogoutModelImpl: it builds the app_key, app_secret
 * and access_token map, aligns the global Retrofit domain with ServerApi's base host, subscribes,
 * and tracks the disposable for cancelRequest. It differs only in the endpoint, the callbacks it
 * calls and the absence of logging.
 */
package com.dortavio.camera.activity.personal.cancellation.mvp.code;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;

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

public class LogoutgetCodeModelImpl implements LogoutgetCodeModel {
    /**
     * Holds the disposables of calls made through this instance; it is null until the first
     * subscription and again after cancelRequest.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        // Nulling here makes the next doOnSubscribe build a new container instead of adding to a
        // cleared one.
        mCompositeDisposable = null;
    }

    @Override
    public void getCodeAcion(RequestBody body,LogoutgetCodePresenter.CodeListener codeListener) {
        PrilaLixAPI api = NetWorkManager.getInstance().getRequestRetrofitService();
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("app_secret", "YOUR_APP_SECRET");
        // Constants.access_token is read at call time, so whatever token is current when
        // getCodeAcion runs is sent.
        map.put("access_token", Constants.access_token);
        /**
         * 动态 切换baseURL:
         */
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The domain is reset only when none is set or its text differs from the base host.
        if (null != httpUrl&&httpUrl.toString().equals(ServerApi.getBaseHOST())){

        }else{
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        // Work runs on io, while the main-thread subscribeOn placed after doOnSubscribe makes the
        // disposable get recorded on the main thread, and callbacks are delivered there too.
        api.getLogoutAuthCode(map,body)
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
                        codeListener.onSuccessLogoutGetCode(messageBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message passed on may be null when the throwable carries none.
                        codeListener.onErrorLogoutGetCode(throwable.getMessage());
                    }

                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
