/*
 * Fetches server-hosted content links for the privacy and tutorials types in the system language
 * and stores them in AppConfig. getContent posts a JSON body plus the credential map through the
 * shared Retrofit service, keeps the subscription in mCompositeDisposable, and hands the response
 * or error message to the CallBack on the main thread. onDestory disposes any pending request and
 * drops the callback. getContent still works afterwards because the container is recreated on
 * subscribe.
 */
package com.dortavio.camera.activity.enter.mvp.policy;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dortavio.camera.AppConfig;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.enter.login.response.Content;
import com.dortavio.camera.activity.enter.login.response.ContentResponse;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ContentRegistory {

    /**
     * Set by the constructor and cleared by onDestory; every delivery checks it for null first.
     */
    ContentRegistory.CallBack callBack;
    CompositeDisposable mCompositeDisposable;

    public ContentRegistory(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Each call starts a new request; earlier subscriptions stay in the same container until
     * onDestory.
     */
    public void getContent() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("app_key", "YOUR_APP_KEY");
        requestMap.put("app_secret", "YOUR_APP_SECRET");

        // Resets the shared URL manager to the base host only when it is unset or points
        // elsewhere, so the request goes to the base host.
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        // 开始请求
        String[] names = new String[]{"privacy", "tutorials"};
        // fastjson's JSONObject is a Map, so Gson below writes it as a JSON object holding the
        // types array and the locale.
        JSONObject object = new JSONObject();
        object.put("types", names);
        object.put("locale", Constants.system_language);
        String json = new Gson().toJson(object);
        LogUtil.i("ContentRegistory",json);

        // The body is sent as UTF-8 JSON alongside the credential map.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Observable<ContentResponse> userResponseObservable =
                NetWorkManager.getInstance().getRequestRetrofitService().getContentPrivacy(requestMap,body);

        userResponseObservable
                .subscribeOn(Schedulers.io())//在io线程中进行请求
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LogUtil.i("ContentRegistory", "----bindObservable  开始请求");
                        // Null after onDestory, so it is rebuilt here on the next getContent.
                        if (mCompositeDisposable == null) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中进行doOnSubscribe操作
                .observeOn(AndroidSchedulers.mainThread()).//在主线程中更新UI
                subscribe(
                        //收到服务端发送过来的消息事件
                        new Consumer<ContentResponse>() {
                            @Override
                            public void accept(ContentResponse response) throws Throwable {
                                try {

                                    LogUtil.i("ContentRegistory","succ====>" + new Gson().toJson(response));

                                    if (response != null) {
                                        // Only code 2000 updates AppConfig; any other code still
                                        // reaches the callback below.
                                        if (response.getCode()==2000){
                                            List<Content> contents = response.getContents();
                                            // A null contents list throws here, the catch swallows
                                            // it, and the callback still runs.
                                            for (int i=0;i< contents.size();i++){
                                                Content content = contents.get(i);
                                                if (content!=null){
                                                    // Type privacy fills OneKey_Privacy; every other
                                                    // type, tutorials included, writes video_url, so
                                                    // when there are several such entries the last one
                                                    // wins.
                                                    if ("privacy".equals(content.getType())){
                                                        AppConfig.OneKey_Privacy=content.getUrl();
                                                        LogUtil.i("ContentRegistory","succ OneKey_Privacy====>" + content.getUrl());
                                                    }else {
                                                        AppConfig.video_url=content.getUrl();
                                                    }

                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Outside the try, so the callback receives the raw response,
                                // which may be null or carry a non-2000 code, even when the
                                // parsing above failed.
                                if (callBack != null)
                                    callBack.onContentSuccess(response);
                            }
                        },
                        //请求异常信息
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                try {
                                    LogUtil.i("ContentRegistory", "throwable====>" + throwable.getMessage());
                                    // Only the throwable's message is passed on, and it may be
                                    // null.
                                    if (callBack != null) {
                                        callBack.onError(throwable.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );
    }


    /**
     * Implemented by the owner to receive the full response or an error message.
     */
    public interface CallBack {

        void onContentSuccess(ContentResponse contentResponse);

        void onError(String error);
    }

    /**
     * Clearing disposes pending requests so neither consumer fires; the null callback also guards
     * any delivery already queued.
     */
    public void onDestory() {
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
        mCompositeDisposable = null;
        callBack = null;
    }

}
