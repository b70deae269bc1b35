/*
 * Asks the server, through the shared Retrofit service, for a list of device models and checks
 * whether the current Build.MODEL is in it. On a match it passes 1 to the native
 * MNJni.SetSocketMode, unless the model is in Constants.miSpecies, and stores phoneSpecial as true
 * in the Info_Login preferences. The request's Disposable goes into mCompositeDisposable at
 * subscribe time so cancelRequest can dispose it. Outcomes reach the caller's Listener on the main
 * thread.
 */
package com.dortavio.camera.activity.enter.mvp.phonespecial;

import RENVERA.MNJni;

import android.os.Build;

import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PhoneSpecialBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class PhoneSpecialSocketModelImpl implements PhoneSpecialSocketModel {

    /**
     * Created lazily when a request subscribes; cancelRequest disposes its contents and resets it
     * to null.
     */
    CompositeDisposable mCompositeDisposable;

    /**
     * Disposing stops a pending response from reaching the listener; a later getSpecialPhone
     * builds a fresh container in doOnSubscribe.
     */
    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

    @Override
    public void getSpecialPhone(final PhoneSpecialSocketPresenter.Listener listener) {

        final PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        // Points the shared Retrofit URL manager at the base host only when it is unset or
        // differs, so the call below goes to that host.
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        // Both credential entries travel in the map handed to getSpecialPhoneMode.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("app_key", "YOUR_APP_KEY");
        requestMap.put("app_secret", "YOUR_APP_SECRET");
        final Observable<PhoneSpecialBean> yCommonResponseObservable = requestRetrofitService.getSpecialPhoneMode(requestMap);
        // The network work runs on the io scheduler, and results and errors are delivered on the
        // main thread.
        yCommonResponseObservable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Rebuilt here because cancelRequest leaves the field null.
                        if (mCompositeDisposable == null)
                            mCompositeDisposable = new CompositeDisposable();
                        mCompositeDisposable.add(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())//在主线程中进行doOnSubscribe操作
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PhoneSpecialBean>() {
            @Override
            public void accept(PhoneSpecialBean phoneSpecialBean) {
                try {
                    LogUtil.i("SetSocketMode", "accept " + new Gson().toJson(phoneSpecialBean));
                    if (phoneSpecialBean != null && phoneSpecialBean.getData() != null) {
                        // Only code 2000 with non-null data is inspected; any other response goes
                        // straight to the finally block.
                        if (phoneSpecialBean.getCode() == 2000) {
                            List<String> data = phoneSpecialBean.getData();
                            // Example: for data ["A", "B"] and Build.MODEL "B", the match at index
                            // 1 applies the setting and breaks, so later duplicates are ignored.
                            if (data.size() > 0 && Build.MODEL != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (Build.MODEL.equals(data.get(i))) {

                                        // Models listed in Constants.miSpecies still count as
                                        // special and get the preference, but they skip the native
                                        // call.
                                        if (!Arrays.asList(Constants.miSpecies).contains(Build.MODEL)) {
                                            MNJni.SetSocketMode(1);
                                        }
                                        LogUtil.i("SetSocketMode", "accept " + data.get(i));
                                        SharedPreferUtils.write_boolApply("Info_Login", "phoneSpecial", true);
                                        break;
                                    }
                                }
                            }
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs for every delivered response, matched or not, and even after a caught
                    // exception, so success here means only that the request returned.
                    if (listener != null) {
                        listener.onPhoneSpecialSuccess();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                try {
                    LogUtil.i("SetSocketMode", "Throwable " + throwable.getMessage());

                    // Transport or parsing failures reported by the Observable arrive here instead
                    // of the success path.
                    if (listener != null) {
                        listener.onPhoneSpecialError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Action() {
            @Override
            public void run() throws Throwable {


            }
        });
    }
}
