/*
 * Sends authenticated requests to the camera backend for battery data and for which days or
 * devices have alarms, and hands each result to a listener or RxJava observer supplied by the
 * caller. getBaseHeader builds the app key, app secret and, when one is set, the shared
 * Constants.access_token. The three alarm queries pass these headers to the Retrofit service from
 * NetWorkManager, while the battery query sets the same headers itself through OkHttpUtils. Before
 * each alarm query, the global Retrofit domain is reset to ServerApi.getBaseHOST() if it differs,
 * so these calls both read and change shared URL state.
 */
package com.dortavio.camera.presenter.utils;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.bean.AlarmExistStatusBean;
import com.dortavio.camera.bean.MBatteryBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.observer.BaseRapObserver;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.presenter.BaseHelper;
import com.dortavio.camera.presenter.viewinface.MNKitInterface;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LocalVariable;
import com.dortavio.camera.utils.LogUtil;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
 * @description:MNKit 以及网络回调
 */
public class MNKit {

    /**
     * Log tag for the battery callback's success and failure messages.
     */
    private static String TAG=MNKit.class.getSimpleName();


    /**
     * @方法描述：获取基础的header
     */
    public static Map<String, String> getBaseHeader(){
        // A new map is built on each call, so a caller that adds entries does not affect other
        // requests.
        Map<String, String> header = new HashMap<>();
        header.put("app_key", "YOUR_APP_KEY");
        header.put("app_secret", "YOUR_APP_SECRET");
        // TextUtils.isEmpty is true for both null and "", so before a token exists only the two
        // app entries are sent.
        if(!TextUtils.isEmpty(Constants.access_token)) {
            header.put("access_token", Constants.access_token);
        }
        return header;
    }

    /**
     * @方法描述：获取电池信息
     */
    public static void getBatteryBySn(String devId, MNKitInterface.GetBatteryCallBack getBatteryCallBack) {
        // The anonymous callback below keeps its own listener and drops it after one delivery.
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        // The request body is the single-field JSON {"sn": devId}, serialized by fastjson's
        // toJSONString.
        object.put("sn",devId);
        OkHttpUtils
                .postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.GET_BATTERY)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(object.toJSONString()).build()
                .execute(new GenericsCallback<MBatteryBean>(new JsonGenericsSerializator()) {
                    // onError and onResponse both read this field rather than the captured
                    // parameter, so setting it to null stops any later notification.
                    private MNKitInterface.GetBatteryCallBack mGetBatteryCallBack = getBatteryCallBack;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The log uses the localized message, but the listener receives
                        // e.getMessage().
                        LogUtil.i(TAG, "获取电池电量失败：" + e.getLocalizedMessage());
                        if (null!=mGetBatteryCallBack){
                            mGetBatteryCallBack.onGetBatteryFailed(e.getMessage());
                            mGetBatteryCallBack = null;
                        }
                    }

                    @Override
                    public void onResponse(MBatteryBean response, int id) {
                        LogUtil.i(TAG, "获取电池电量：" + new Gson().toJson(response));
                        // If the listener is already gone or the body did not parse to a bean, no
                        // listener method runs, but the field is still cleared below.
                        if (null!=mGetBatteryCallBack&&null!=response){
                            // Server code 2000 is the only success case; the parsed bean goes to
                            // the listener unchanged.
                            if (response.getCode() == 2000){
                                   mGetBatteryCallBack.onGetBatterySuc(response);
                            }else if (response.getCode() == 3000){
                                // For code 3000 the listener hears of the failure first, and only
                                // then does BaseHelper.getReLoginData start.
                                mGetBatteryCallBack.onGetBatteryFailed(response.getMsg());
                                //在别处登陆了
                                BaseHelper.getReLoginData();
                            }else {
                                // Any code other than 2000 or 3000 passes the server's msg text
                                // through as the failure reason.
                                mGetBatteryCallBack.onGetBatteryFailed(response.getMsg());
                            }
                        }
                        // Cleared on every response path, including a null body, so this callback
                        // serves at most one request.
                        mGetBatteryCallBack = null;
                    }
                });
    }

    /**
     * @方法描述：按状态查询近期各设备是否有告警
     */
    public static void getAlarmsExistStatus(LifecycleOwner context, ArrayList<String> deviceSns,int status,BaseRapObserver<AlarmExistStatusBean> baseRapObserver){
        // The Retrofit service is looked up on each call, not cached in this class.
        PrilaLixAPI service = NetWorkManager.getInstance().getRequestRetrofitService();
        HttpUrl baseUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        // The current global domain is compared as a string with the base host and reset when it
        // is null or different, for example after another call moved it to another host.
        if (null==baseUrl||!baseUrl.toString().equals(ServerApi.getBaseHOST())){
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        // Both bounds come from LocalVariable date helpers (31 days and 0 days back) and are sent
        // as epoch milliseconds from Date.getTime().
        long startTime = LocalVariable.getDateBefore(new Date(),31).getTime();
        long endTime = LocalVariable.getDateBeforeNight(new Date(),0).getTime();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("deviceSns",deviceSns);
        object.put("startTime",startTime);
        object.put("endTime",endTime);
        object.put("status",status);
        // The fastjson object is a Map, so Gson writes its keys (deviceSns, startTime, endTime,
        // status) as top-level JSON fields.
        String json = new Gson().toJson(object);
        // Uses OkHttp's RequestBody.create(MediaType, String), which encodes the JSON as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        // The network call runs on the io scheduler and the observer runs on the main thread.
        // bindUntilEvent disposes the subscription when the owner reaches ON_DESTROY, so the
        // observer is not called after that point.
        service.getAlarmsExistStatus(getBaseHeader(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(context).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseRapObserver);

    }

    /**
     * Does the same as getAlarmsExistStatus over the same computed time window, but sends no
     * status field and delivers an AlarmExistBean.
     */
    public static void getAlarmsExistDays(LifecycleOwner context, ArrayList<String> deviceSns,BaseRapObserver<AlarmExistBean> baseRapObserver){
        PrilaLixAPI service = NetWorkManager.getInstance().getRequestRetrofitService();
        HttpUrl baseUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (null==baseUrl||!baseUrl.toString().equals(ServerApi.getBaseHOST())){
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        long startTime = LocalVariable.getDateBefore(new Date(),31).getTime();
        long endTime = LocalVariable.getDateBeforeNight(new Date(),0).getTime();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("deviceSns",deviceSns);
        object.put("startTime",startTime);
        object.put("endTime",endTime);
        String json = new Gson().toJson(object);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        service.getAlarmsExistDays(getBaseHeader(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(context).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseRapObserver);

    }

    /**
     * Unlike the other two queries, the caller supplies the time range, and the request covers a
     * single device serial.
     */
    public static void getCloudAlarmsExistDays(LifecycleOwner context, String sn,long startTime,long endTime,BaseRapObserver<AlarmExistBean> baseRapObserver){
        PrilaLixAPI service = NetWorkManager.getInstance().getRequestRetrofitService();
        HttpUrl baseUrl = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (null==baseUrl||!baseUrl.toString().equals(ServerApi.getBaseHOST())){
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        // The keys here are sn, start_time and end_time, not the deviceSns, startTime and endTime
        // used by the other queries.
        object.put("sn",sn);
        object.put("start_time",startTime);
        object.put("end_time",endTime);
        String json = new Gson().toJson(object);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        service.getCloudAlarmsExistDays(getBaseHeader(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(context).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(baseRapObserver);

    }

}
