/*
 * Sends the requests that link or unlink a third-party account for the signed-in user over the
 * shared Retrofit service. Each call builds a JSON body and a header map holding the app key, the
 * secret and the current Constants.access_token. It then points the process-wide Retrofit domain
 * at the base host and runs the request on an IO thread, delivering results to the PlatFormView on
 * the main thread. Calls without a lifecycle collect their subscriptions in a lazily made
 * CompositeDisposable that onDestory clears. The lifecycle overload of the bind call is disposed
 * instead when its owner reaches ON_DESTROY.
 */
package com.dortavio.camera.presenter.threelogin.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.presenter.threelogin.viewinface.PlatFormView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MeDoPlatformPresenter extends BaseHelper {
    /**
     * Created on the first subscription, not in the constructor, and set back to null by
     * onDestory, so a request started after onDestory makes a fresh one.
     */
    CompositeDisposable mCompositeDisposable;

    /**
     * Nulled by onDestory; the result callbacks check it, so a late reply does not reach the view.
     */
    private PlatFormView mPlatFormView;

    public MeDoPlatformPresenter(PlatFormView mPlatFormView) {
        this.mPlatFormView = mPlatFormView;
    }

    /**
     * Unlinks the account of the given third-party type. Success means response code 2000 with a
     * view still attached. Any other outcome, including a 2000 reply after onDestory, shows the
     * server message as a centered toast.
     */
    public void unVBindPlatFormData(String type){
        HashMap map = new HashMap<>();
        map.put("third_party_type", type);
        String strJson = new Gson().toJson(map);
        // The body holds a single key; for example, type "x" gives {"third_party_type":"x"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        Map<String, String> headrs = new HashMap<>();
        headrs.put("app_key", "YOUR_APP_KEY");
        headrs.put("app_secret", "YOUR_APP_SECRET");
        // Read at call time, so a token updated in Constants after construction is used by the
        // next request.
        headrs.put("access_token", Constants.access_token);
        // point Retrofit at the base host if it isn't already
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The URL is compared as text, so the domain is reset only when it is unset or differs
        // from the base host.
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        // The first subscribeOn puts the network call on an IO thread. The later subscribeOn(main)
        // only decides where doOnSubscribe runs, so the disposable is added to the composite on
        // the main thread.
        NetWorkManager.getInstance().getRequestRetrofitService().setThreePlatFormUnbind(headrs,requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mCompositeDisposable == null){
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean response) throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----MeDoPlatformPresenter  accept()==>"+new Gson().toJson(response));
                        // 2000 is the only code treated as success here; the bind calls do not
                        // check the code at all.
                        if (response.getCode() == 2000 && mPlatFormView != null){
                            mPlatFormView.onunBindDSucc(response);
                        }else {
                            ToastUtils.MyToastCenter(""+response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show in the log and as a toast of the exception message; the ""
                        // + keeps a null message from throwing and shows it as "null".
                        LogUtil.i("MeDoPlatformPresenter", "----unbindObservable  throwable==>"+throwable.getMessage());
                        ToastUtils.MyToastCenter(""+throwable.getMessage());

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----unbindObservable  complete()==>");
                    }
                });
    }

    /**
     * Bind variant tied to a lifecycle. bindUntilEvent disposes the request when the owner hits
     * ON_DESTROY, so it is never added to mCompositeDisposable and onDestory does not cancel it.
     * The body carries the type and the code, e.g. {"third_party_type":"x","code":"abc"}, with key
     * order left to HashMap.
     */
    public void ThoughBindPlatformPresenter(LifecycleOwner lifecycleOwner,String code,String type){
        HashMap map = new HashMap<>();
        map.put("third_party_type",type);
        map.put("code",code);

        String strJson = new Gson().toJson(map);
        LogUtil.i("MeDoPlatformPresenter", strJson);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        Map<String, String> headrs = new HashMap<>();
        headrs.put("app_key", "YOUR_APP_KEY");
        headrs.put("app_secret", "YOUR_APP_SECRET");
        headrs.put("access_token", Constants.access_token);
        // Same domain check as the unbind call. It is repeated for each request because the global
        // domain lives on a shared singleton.
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        NetWorkManager.getInstance().getRequestRetrofitService().setMeBindThreePlatform(headrs,requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  开始请求");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean response) throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  accept==>" + response.getMsg()+",,,,code:"+response.getCode());
                        // Every reply, whatever its code, goes to onBindSucc, so the view has to
                        // inspect the code itself.
                        if (mPlatFormView != null){
                            mPlatFormView.onBindSucc(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Bind failures are only logged; the view gets no error callback and no
                        // toast is shown.
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  throwable" + throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  accept 完成");
                    }
                });
    }

    /**
     * Bind variant without a lifecycle owner. Its subscription goes into mCompositeDisposable, so
     * only onDestory cancels it. Body and headers match the lifecycle overload.
     */
    public void ThoughBindPlatformPresenter(String code,String type){
        HashMap map = new HashMap<>();
        map.put("third_party_type",type);
        map.put("code",code);

        String strJson = new Gson().toJson(map);
        LogUtil.i("MeDoPlatformPresenter", strJson);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
        Map<String, String> headrs = new HashMap<>();
        headrs.put("app_key", "YOUR_APP_KEY");
        headrs.put("app_secret", "YOUR_APP_SECRET");
        headrs.put("access_token", Constants.access_token);
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        NetWorkManager.getInstance().getRequestRetrofitService().setMeBindThreePlatform(headrs,requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  开始请求");
                        // Lazy creation here covers both the first request and any request made
                        // after onDestory nulled the field.
                        if (mCompositeDisposable == null){
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean response) throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  accept==>" + response.getMsg()+",,,,code:"+response.getCode());
                        if (mPlatFormView != null){
                            mPlatFormView.onBindSucc(response);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  throwable" + throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtil.i("MeDoPlatformPresenter", "----bindObservable  accept 完成");
                    }
                });
    }

    /**
     * clear() disposes every tracked subscription, which cancels pending calls made without a
     * lifecycle; lifecycle-bound calls stay tied to their owner.
     */
    @Override
    public void onDestory() {
        if (mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }
        mCompositeDisposable  = null;
        // Later results of lifecycle-bound bind calls still arrive but skip the view because of
        // the null checks.
        mPlatFormView = null;
    }
}
