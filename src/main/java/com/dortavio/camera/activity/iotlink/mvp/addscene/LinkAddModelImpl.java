/*
 * Sends a scene's RequestBean to the server's scene-add endpoint through Retrofit and RxJava,
 * together with app credentials and the current access token. Before each call it points the
 * global Retrofit domain at ServerApi's base host. Each subscription is stored in a lazily created
 * CompositeDisposable, so cancelRequest can dispose requests still in flight. Success and failure
 * are handed to the listener on the Android main thread.
 */
package com.dortavio.camera.activity.iotlink.mvp.addscene;

import com.google.gson.Gson;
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

public class LinkAddModelImpl implements LinkAddModel{

    private static final String TAG_IOT = "HJZ-PRILALIX-IOT";

    /**
     * Null until the first request subscribes, and set back to null by cancelRequest.
     */
    CompositeDisposable mCompositeDisposable;


    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            // Disposing stops running requests, so their listener callbacks do not fire after
            // cancellation.
            mCompositeDisposable.clear();
        }
        mCompositeDisposable = null;
    }

    /**
     * 添加场景中行为
     * @param linkAddListener
     */
    @Override
    public void AddAction(RequestBean requestBean, LinkAddPresenter.LinkAddListener linkAddListener) {

        //request
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        //params
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_key", "YOUR_APP_KEY");
        paramsMap.put("app_secret", "YOUR_APP_SECRET");
        // Read when the request is built, so the token current at that moment is sent.
        paramsMap.put("access_token", Constants.access_token);
        //当前如果域名不是设置的链接，重置为设置的域名
        HttpUrl httpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // Resets the domain when it is unset or differs from the base host, for example when an
        // earlier call left it pointing at another server.
        if (httpUrl==null||!httpUrl.toString().equals(ServerApi.getBaseHOST())){
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        // Logs the full request body as JSON.
        LogUtil.i(TAG_IOT, "AddAction===>"+new Gson().toJson(requestBean));
        requestRetrofitService.setLinkScenesAdd(paramsMap,requestBean)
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
                    public void accept(BaseBean baseBean) throws Exception {
                        LogUtil.d(TAG_IOT, "LinkAddModelImpl accept==> "+new Gson().toJson(baseBean));
                        linkAddListener.onLinkAddSuccess(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(TAG_IOT, "LinkAddModelImpl Throwable==> "+throwable.getMessage());
                        // Only the message is passed on, which can be null for a throwable without
                        // one.
                        linkAddListener.onLinkAddFail(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion is only logged; the success callback above has already run.
                        LogUtil.d(TAG_IOT, "LinkAddModelImpl complete==> ");
                    }
                });


    }
}
