/*
 * Sends alarm-classification requests and reports each outcome to a view callback. Each static
 * method first points the shared URL manager at the base host, then builds a JSON body and sends
 * it through the network manager's Retrofit service with the base header. The call runs on an IO
 * thread, and its result is delivered on the main thread. The subscription is bound to the given
 * lifecycle owner and dropped at ON_DESTROY. A reply with code 2000 goes to the success callback;
 * any other code, or an error reported with the fixed code 101, goes to the failure callback.
 */
package com.dortavio.camera.presenter.alarms;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.network.NetWorkManager;
import com.dortavio.camera.network.observer.BaseRapObserver;
import com.dortavio.camera.network.request.PrilaLixAPI;
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager;
import com.dortavio.camera.presenter.utils.MNKit;
import com.dortavio.camera.utils.LogUtil;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state: every call builds its own body and observer, so calls can overlap, and each one
 * reports only to the view passed with it.
 */
public class AlarmClassifyPresenter {

    /**
     * Requests one page of classified alarms for the given devices, time window and alarm types.
     * Channel is always sent as 0. A null view still sends the request but drops the result.
     */
    public static void getAlarmsClassifyList(LifecycleOwner lifecycleOwner, String startTime,
                                       String endTime, int pageStart, int pageSize,
                                       List<String> deviceSns, ArrayList<AlarmTypeBean> alarmTypes,
                                       AlarmClassifyView.AlarmsClassifyListView view) {
        // Fetched from the network manager singleton on each call; this class keeps no reference
        // to it between calls.
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();

        // The global domain is shared across the app's requests, so it is reset only when it is
        // unset or differs from the base host. This check runs before the request is subscribed.
        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        // Gson writes the fastjson object out as a map of its entries, so deviceSns and alarmTypes
        // become JSON arrays. Both page values are passed as given, with no check here for zero or
        // negative numbers.
        JSONObject bodyBody = new JSONObject();
        bodyBody.put("startTime", startTime);
        bodyBody.put("endTime", endTime);
        bodyBody.put("deviceSns", deviceSns);
        bodyBody.put("channelNo", 0);
        bodyBody.put("alarmTypes", alarmTypes);
        bodyBody.put("pageStart", pageStart);
        bodyBody.put("pageSize", pageSize);
        String bodyJsonString = new Gson().toJson(bodyBody);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), bodyJsonString);

        // The binding disposes the subscription at ON_DESTROY, so a destroyed owner receives
        // neither callback even if the reply arrives later.
        requestRetrofitService.getAlarmsClassifyList(MNKit.getBaseHeader(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BaseRapObserver<AlarmTypeClassifyAllBean>() {
                    @Override
                    public void result(AlarmTypeClassifyAllBean bean) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "result===>" + new Gson().toJson(bean));
                        if(null != view){
                            // Only 2000 counts as success; for example, a reply with code 500
                            // calls onAlarmsClassifyListFailed(500, msg) with the server's
                            // message.
                            if(bean.getCode() == 2000){
                                view.onAlarmsClassifyListSuc(bean);
                            }else{
                                view.onAlarmsClassifyListFailed(bean.getCode(), bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "error===>" + msg);
                        if(null != view){
                            view.onAlarmsClassifyListFailed(101, msg);
                        }

                    }
                });
    }

    /**
     * Deletes the classification picked out by device serial, alarm type and sub type. The host
     * check, threading, lifecycle binding and code handling are the same as in the list request.
     */
    public static void delAlarmsClassify(LifecycleOwner lifecycleOwner, String deviceSn, int alarmType, int subAlarmType,
                                     AlarmClassifyView.DeleteAlarmsClassifyView view) {
        PrilaLixAPI requestRetrofitService = NetWorkManager.getInstance().getRequestRetrofitService();

        HttpUrl globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain();
        if (globalDomain == null || !globalDomain.toString().equals(ServerApi.getBaseHOST())) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST());
        }

        // The keys are sent verbatim: snake case device_sn sits beside camel case alarmType and
        // subAlarmType, so renaming any of them changes the request.
        JSONObject bodyBody = new JSONObject();
        bodyBody.put("device_sn", deviceSn);
        bodyBody.put("alarmType", alarmType);
        bodyBody.put("subAlarmType", subAlarmType);

        String bodyJsonString = new Gson().toJson(bodyBody);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), bodyJsonString);

        requestRetrofitService.deleteAlarmsClassify(MNKit.getBaseHeader(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BaseRapObserver<BaseBean>() {
                    @Override
                    public void result(BaseBean bean) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "result===>" + new Gson().toJson(bean));
                        if(null != view){
                            // Only 2000 reaches onDelAlarmsClassifySuc; every other server code is
                            // forwarded with its message.
                            if(bean.getCode() == 2000){
                                view.onDelAlarmsClassifySuc(bean);
                            }else{
                                view.onDelAlarmsClassifyFailed(bean.getCode(), bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        LogUtil.d("HJZ-PRILALIX-IOT", "error===>" + msg);
                        // Errors use the same fixed code 101 as the list request.
                        if(null != view){
                            view.onDelAlarmsClassifyFailed(101, msg);
                        }

                    }
                });
    }
}
