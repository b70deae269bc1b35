/*
 * Looks up product data for a device serial number and returns the DataBean or an error message to
 * a listener on the main thread. The serial and the system language are posted as a JSON body.
 * getSnToProduct sets up the credential query values and the shared base host before sending. Each
 * subscription goes into a lazily created CompositeDisposable, and cancelRequest disposes the ones
 * still running and discards the container.
 */
package com.dortavio.camera.activity.adddev.mvp.qrsn;

import com.google.gson.Gson;
import com.dortavio.camera.DevApi;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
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
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QrSnModelImpl implements QrSnModel {

    /**
     * Null until the first subscription, and null again after cancelRequest.
     */
    CompositeDisposable mCompositeDisposable;

    @Override
    public void cancelRequest() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        mCompositeDisposable = null;
    }

    @Override
    public void getSnToProduct(String sn, QrSnPresenter.QrListener qrListener) {
        PrilaLixAPI prilaLixAPI = NetWorkManager.getInstance().getRequestRetrofitService();

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("app_key", "YOUR_APP_KEY");
        stringStringMap.put("app_secret", "YOUR_APP_SECRET");
        // The access token is read from Constants at call time, so a refreshed token applies to
        // the next lookup.
        stringStringMap.put("access_token", Constants.access_token);
        // Switch the global domain only when it is unset or points elsewhere
        HttpUrl oldHttpUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // Comparing first avoids resetting the shared domain on every call. ApHostpotNameModelImpl
        // sets the same domain.
        if (oldHttpUrl == null || !oldHttpUrl.toString().equals(ServerApi.getBaseHOST()))
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());

        HashMap<String, String> localeMap = new HashMap<>();
        localeMap.put("locale", Constants.system_language);
        localeMap.put("sn", sn);
        // For the serial ABC123, the body is a JSON object with two string members: locale,
        // holding Constants.system_language, and sn, holding ABC123. HashMap gives no fixed key
        // order.
        String localeJson = new Gson().toJson(localeMap);
        LogUtil.i("HJZ-PRILALIX-IOT", "getSnToProduct==》" + localeJson);
        // The body is sent as UTF-8 JSON, with the charset taken from the media type string.
        prilaLixAPI.ThoughSnGetProduct(stringStringMap, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), localeJson))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registers each subscription so cancelRequest can dispose the lookup
                        // while it is still in flight.
                        if (mCompositeDisposable == null) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(disposable);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        LogUtil.d(DevApi.HJZLOG, "getSnToProduct MNJni accept..." + new Gson().toJson(dataBean));
                        String s = new Gson().toJson(dataBean);
                        LogUtil.d(DevApi.HJZLOG, "getSnToProduct  MNJni accept...s::::" + s);
                        // Delivered on the main thread because of observeOn. A null listener
                        // simply drops the result.
                        if (qrListener != null) {
                            qrListener.onQrSnSuccess(dataBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(DevApi.HJZLOG, "getSnToProduct Throwable.... " + throwable.getMessage());
                        if (qrListener != null) {
                            // Only the message is forwarded, and it is null for exceptions created
                            // without one.
                            qrListener.onQrFail(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when the stream completes without error, after the result was
                        // delivered, and does nothing but log.
                        LogUtil.d(DevApi.HJZLOG, "complete...");
                    }
                });

    }
}
