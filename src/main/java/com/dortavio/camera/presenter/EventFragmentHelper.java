/*
 * Fetches pages of device alarm records from the alarm-list endpoint and passes each outcome to an
 * EventFragmentView. Every request method builds the same fastjson body from its filter arguments.
 * Each one posts that body with the app credentials and the current Constants.access_token as
 * headers, then parses the reply into an EventFragmentBean. The request variants differ only in
 * which success and failure callbacks they call, so the results of separate requests reach
 * separate view methods. Reply code 2000 counts as success, and 3000 runs the inherited
 * getReLoginData before failing in every variant except Y. onDestory drops the view, after which
 * late replies are only logged.
 */
package com.dortavio.camera.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.EventFragmentBean;
import com.dortavio.camera.presenter.viewinface.EventFragmentView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * One view reference is shared by every request still in flight, and each callback reads it again
 * when it runs, so clearing it in onDestory silences all pending replies at once.
 */
public class EventFragmentHelper extends BaseHelper {
    private static final String TAG = "com.dortavio.camera.presenter.EventFragmentHelper";
    /**
     * This page size is written into every alarm query body. It is public, static and not final,
     * so a change made anywhere applies to all instances and to every later request.
     */
    public static int mPageSize = 20;
    /**
     * Package-private and set to null by onDestory, which is why each callback below checks it
     * before every view call.
     */
    EventFragmentView eventFrgView;
    private String mPageNo = null;

    public EventFragmentHelper(EventFragmentView eventFrgView) {
        this.eventFrgView = eventFrgView;
    }

    /**
     * Entry point for a single device. A null or empty serial falls back to the Constants.SN
     * device list; otherwise the serial is wrapped in a list. Both paths end in getNewAlarmData
     * and its plain success and failure callbacks.
     */
    public void getNewAlarmData1(String deviceSn, long startTime, long endTime, int alarmType, String
            subAlarmType, String personName, int pageStart, int pageSize) {
        // equals("") matches only the empty string, so a serial made of spaces counts as a real
        // serial and is sent as it is.
        if (deviceSn == null || deviceSn.equals("")) {
            getNewAlarmData(Constants.SN, startTime, endTime, alarmType, subAlarmType, personName, pageStart,
                    pageSize);
        } else {
            // For example, deviceSn "A1" becomes deviceSns ["A1"] in the request body.
            ArrayList<String> deviceSns = new ArrayList<>();
            deviceSns.add(deviceSn);
            getNewAlarmData(deviceSns, startTime, endTime, alarmType, subAlarmType, personName, pageStart, pageSize);
        }
    }

    /**
     * Posts one alarm-list query and reports through onGetAlarmsSuc or onGetAlarmsFailed. The
     * result arrives later through the callback, not as a return value.
     */
    public void getNewAlarmData(ArrayList<String> deviceSns, long startTime, long endTime, int alarmType, String
            subAlarmType, String personName, int pageStart, int pageSize) {
        // fastjson writes maps with its default features, so a null subAlarmType or personName is
        // left out of the body rather than sent as null.
        JSONObject object = new JSONObject();
        object.put("deviceSns", deviceSns);
        object.put("startTime", startTime);
        object.put("endTime", endTime);
        object.put("alarmType", alarmType);
        object.put("subAlarmType", subAlarmType);
        object.put("personName", personName);
        object.put("pageStart", pageStart);
        // The pageSize value comes from the static mPageSize, so with the initial value 20 each
        // page request asks the server for 20 records.
        object.put("pageSize", mPageSize);
        String jsonData = object.toJSONString();
        Log.i(TAG, "url = " + ServerApi.DEVICE_ALARMSLIST_URL);
        Log.i(TAG, "data = " + jsonData);
        // The access token is read from Constants when the request is built, so a token refreshed
        // by a re-login is used only by requests built afterwards.
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<EventFragmentBean>(new JsonGenericsSerializator()) {
                    // A request error ends as a failure with no message. The null check keeps a
                    // screen that has already been destroyed from being called.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError : " + e.getMessage());
                        if (eventFrgView != null)
                            eventFrgView.onGetAlarmsFailed(null);
                    }

                    @Override
                    public void onResponse(EventFragmentBean response, int id) {
                        // The log line comes before the null check, and Gson renders a null reply
                        // as the text null, so this line cannot throw. Its text names
                        // getNewAlarmDataX, the same as the X variant's log, so logs alone do not
                        // tell the two apart.
                        LogUtil.i(TAG, "getNewAlarmDataX onResponse : " + new Gson().toJson(response));

                        // A reply that parsed to nothing counts as a failure.
                        if (response == null) {
                            if (eventFrgView != null)
                                eventFrgView.onGetAlarmsFailed(null);
                            return;
                        }
                        int code = response.getCode();
                        // Any code other than 2000 ends in onGetAlarmsFailed(null); for example,
                        // code 4000 goes straight to the default branch.
                        switch (code) {
                            case 2000:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsSuc(response);
                                break;
                            // getReLoginData runs before the view is told, and it runs even when
                            // the view has already been cleared.
                            case 3000:
                                getReLoginData();
                                // fall through: an expired session is reported as a failure too
                            default:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsFailed(null);
                                break;
                        }

                    }
                });
    }

    /**
     * Sends the same query as getNewAlarmData but reports through the Y callbacks, with two
     * differences. A request error passes the exception text to onGetAlarmsFailedY. Code 3000 has
     * no case of its own, so an expired session fails without getReLoginData being called.
     */
    public void getNewAlarmDataY(ArrayList<String> deviceSns, long startTime, long endTime, int alarmType, String
            subAlarmType, String personName, int pageStart, int pageSize) {
        JSONObject object = new JSONObject();
        object.put("deviceSns", deviceSns);
        object.put("startTime", startTime);
        object.put("endTime", endTime);
        object.put("alarmType", alarmType);
        object.put("subAlarmType", subAlarmType);
        object.put("personName", personName);
        object.put("pageStart", pageStart);
        object.put("pageSize", mPageSize);
        String jsonData = object.toJSONString();
        Log.i(TAG, "url = " + ServerApi.DEVICE_ALARMSLIST_URL);
        Log.i(TAG, "data = " + jsonData);
        // This variant takes its media type from ServerApi.jsonType, while the other variants use
        // the unqualified jsonType.
        OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<EventFragmentBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError : " + e.getMessage());
                        // Unlike the reply paths, this passes the exception's message, which may
                        // itself be null.
                        if (eventFrgView != null)
                            eventFrgView.onGetAlarmsFailedY(e.getMessage());
                    }

                    @Override
                    public void onResponse(EventFragmentBean response, int id) {
                        LogUtil.i(TAG, "getNewAlarmDataY onResponse : " + new Gson().toJson(response));

                        if (response == null) {
                            if (eventFrgView != null)
                                eventFrgView.onGetAlarmsFailedY(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsSucY(response);
                                break;
                            // Every code other than 2000, 3000 included, lands here and is
                            // reported with a null message.
                            default:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsFailedY(null);
                                break;
                        }

                    }
                });
    }

    /**
     * Only drops the view. This method does not cancel requests already sent, so their callbacks
     * still run and log but skip every view call.
     */
    @Override
    public void onDestory() {
        eventFrgView = null;
    }

    /**
     * Same request and reply handling as getNewAlarmData, including the re-login on 3000, with
     * outcomes routed to onGetAlarmsSucZ and onGetAlarmsFailedZ.
     */
    public void getNewAlarmDataZ(ArrayList<String> deviceSns, long startTime, long endTime, int alarmType, String
            subAlarmType, String personName, int pageStart, int pageSize) {
        JSONObject object = new JSONObject();
        object.put("deviceSns", deviceSns);
        object.put("startTime", startTime);
        object.put("endTime", endTime);
        object.put("alarmType", alarmType);
        object.put("subAlarmType", subAlarmType);
        object.put("personName", personName);
        object.put("pageStart", pageStart);
        object.put("pageSize", mPageSize);
        String jsonData = object.toJSONString();
        Log.i(TAG, "url = " + ServerApi.DEVICE_ALARMSLIST_URL);
        Log.i(TAG, "data = " + jsonData);
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<EventFragmentBean>(new JsonGenericsSerializator()) {
                    // Every failure path in this variant passes null to onGetAlarmsFailedZ.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError : " + e.getMessage());
                        if (eventFrgView != null)
                            eventFrgView.onGetAlarmsFailedZ(null);
                    }

                    @Override
                    public void onResponse(EventFragmentBean response, int id) {
                        LogUtil.i(TAG, "getNewAlarmDataZ onResponse : " + new Gson().toJson(response));

                        if (response == null) {
                            if (eventFrgView != null)
                                eventFrgView.onGetAlarmsFailedZ(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsSucZ(response);
                                break;
                            // For example, a 3000 reply triggers getReLoginData and then
                            // onGetAlarmsFailedZ(null), in that order.
                            case 3000:
                                getReLoginData();
                                // fall through: an expired session is reported as a failure too
                            default:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsFailedZ(null);
                                break;
                        }

                    }
                });
    }

    /**
     * Identical to the Z variant except that outcomes go to onGetAlarmsSucH and
     * onGetAlarmsFailedH.
     */
    public void getNewAlarmDataH(ArrayList<String> deviceSns, long startTime, long endTime, int alarmType, String
            subAlarmType, String personName, int pageStart, int pageSize) {
        JSONObject object = new JSONObject();
        object.put("deviceSns", deviceSns);
        object.put("startTime", startTime);
        object.put("endTime", endTime);
        object.put("alarmType", alarmType);
        object.put("subAlarmType", subAlarmType);
        object.put("personName", personName);
        object.put("pageStart", pageStart);
        object.put("pageSize", mPageSize);
        String jsonData = object.toJSONString();
        Log.i(TAG, "url = " + ServerApi.DEVICE_ALARMSLIST_URL);
        Log.i(TAG, "data = " + jsonData);
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<EventFragmentBean>(new JsonGenericsSerializator()) {
                    // A request error, a null reply and any code other than 2000 all produce the
                    // same onGetAlarmsFailedH(null) call, so the view cannot tell them apart.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "onError : " + e.getMessage());
                        if (eventFrgView != null)
                            eventFrgView.onGetAlarmsFailedH(null);
                    }

                    @Override
                    public void onResponse(EventFragmentBean response, int id) {
                        LogUtil.i(TAG, "getNewAlarmDataH onResponse : " + new Gson().toJson(response));

                        if (response == null) {
                            if (eventFrgView != null)
                                eventFrgView.onGetAlarmsFailedH(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsSucH(response);
                                break;
                            case 3000:
                                getReLoginData();
                                // fall through: an expired session is reported as a failure too
                            default:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsFailedH(null);
                                break;
                        }

                    }
                });
    }

    public void getNewAlarmDataI(ArrayList<String> deviceSns, long startTime, long endTime, int alarmType, String
            subAlarmType, String personName, int pageStart, int pageSize) {
        JSONObject object = new JSONObject();
        object.put("deviceSns", deviceSns);
        object.put("startTime", startTime);
        object.put("endTime", endTime);
        object.put("alarmType", alarmType);
        object.put("subAlarmType", subAlarmType);
        object.put("personName", personName);
        object.put("pageStart", pageStart);
        object.put("pageSize", mPageSize);
        String jsonData = object.toJSONString();
        Log.i(TAG, "url = " + ServerApi.DEVICE_ALARMSLIST_URL);
        Log.i(TAG, "data = " + jsonData);
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<EventFragmentBean>(new JsonGenericsSerializator()) {
                    // This error log names the method, unlike the generic "onError" text used by
                    // the earlier variants.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "getNewAlarmDataI onError : " + e.getMessage());
                        if (eventFrgView != null)
                            eventFrgView.onGetAlarmsFailedI(null);
                    }

                    @Override
                    public void onResponse(EventFragmentBean response, int id) {
                        LogUtil.i(TAG, "getNewAlarmDataI onResponse : " + new Gson().toJson(response));

                        if (response == null) {
                            if (eventFrgView != null)
                                eventFrgView.onGetAlarmsFailedI(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsSucI(response);
                                break;
                            case 3000:
                                getReLoginData();
                                // fall through: an expired session is reported as a failure too
                            default:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsFailedI(null);
                                break;
                        }

                    }
                });
    }

    /**
     * Same request and re-login handling, reporting through the X callbacks.
     */
    public void getNewAlarmDataX(ArrayList<String> deviceSns, long startTime, long endTime, int alarmType, String
            subAlarmType, String personName, int pageStart, int pageSize) {
        JSONObject object = new JSONObject();
        object.put("deviceSns", deviceSns);
        object.put("startTime", startTime);
        object.put("endTime", endTime);
        object.put("alarmType", alarmType);
        object.put("subAlarmType", subAlarmType);
        object.put("personName", personName);
        object.put("pageStart", pageStart);
        object.put("pageSize", mPageSize);
        String jsonData = object.toJSONString();
        Log.i(TAG, "url = " + ServerApi.DEVICE_ALARMSLIST_URL);
        Log.i(TAG, "data = " + jsonData);
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonData)
                .build()
                .execute(new GenericsCallback<EventFragmentBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i(TAG, "getNewAlarmDataX onError : " + e.getMessage());
                        if (eventFrgView != null)
                            eventFrgView.onGetAlarmsFailedX(null);
                    }

                    @Override
                    public void onResponse(EventFragmentBean response, int id) {
                        // This text matches the log in getNewAlarmData, so search by both when
                        // tracing an X reply.
                        LogUtil.i(TAG, "getNewAlarmDataX onResponse : " + new Gson().toJson(response));

                        if (response == null) {
                            if (eventFrgView != null)
                                eventFrgView.onGetAlarmsFailedX(null);
                            return;
                        }
                        int code = response.getCode();
                        switch (code) {
                            case 2000:
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsSucX(response);
                                break;
                            case 3000:
                                getReLoginData();
                                // fall through: an expired session is reported as a failure too
                            default:
                                // Code failures reach onGetAlarmsFailedX with an empty string,
                                // while onError and a null reply pass null. A view that branches
                                // on null will treat these two groups of failures differently.
                                if (eventFrgView != null)
                                    eventFrgView.onGetAlarmsFailedX("");
                                break;
                        }

                    }
                });
    }
}
