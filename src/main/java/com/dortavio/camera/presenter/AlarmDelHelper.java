/*
 * Deletes alarms through the DEL_ALARMS endpoint in two ways. delAlarm deletes a list of alarm
 * ids. delAllAlarm deletes by filter: device serial numbers, a time range, alarm types and a
 * person name. Both send auth headers and map the reply code the same basic way: 2000 means
 * deleted, 3000 triggers getReLoginData, and other codes pass the server message to
 * onDelAlarmsFailed. They differ on code 3000 and on a null reply, as noted at each callback.
 */
package com.dortavio.camera.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.AlarmDatesBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.AlarmDelView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * <p/>
 * 删除告警
 */
public class AlarmDelHelper extends BaseHelper {

    private String TAG = AlarmDelHelper.class.getSimpleName();
    /**
     * Cleared by onDestory; every callback checks it before use.
     */
    private AlarmDelView mDelView;

    public AlarmDelHelper(AlarmDelView delView) {
        this.mDelView = delView;
    }

    /**
     * 删除告警
     *
     * @param ids 告警id
     */
    public void delAlarm(ArrayList<String> ids) {
        LogUtil.i(TAG, "-- delAlarm --");
        JSONObject data = new JSONObject();
        // The id list is serialized as a JSON array under alarm_ids; an empty list is still sent.
        data.put("alarm_ids", ids);
        String strJson = data.toJSONString();

        LogUtil.i(TAG, "strJson = " + strJson);

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEL_ALARMS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The view check comes first, so errors after detachment are not even
                        // logged.
                        if (mDelView == null) return;
                        LogUtil.i(TAG, "delAlarm onError ： " + e.toString());
                        mDelView.onDelAlarmsFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean delAlarmBean, int i) {
                        if (mDelView == null) return;
                        LogUtil.i(TAG, "delAlarm onResponse ： " + new Gson().toJson(delAlarmBean));
                        if (delAlarmBean == null) {
                            mDelView.onDelAlarmsFailed(null);
                            return;
                        }
                        int results_code = delAlarmBean.getCode();
                        switch (results_code) {
                            case 2000: {
                                mDelView.onDelAlarmsSuc();
                                break;
                            }
                            // For 3000 only a re-login is started; the view receives no callback
                            // for this request.
                            case 3000: {
                                getReLoginData();
                                break;
                            }
                            default: {
                                // The server's msg, which may be null, is passed to the view as
                                // the failure text.
                                mDelView.onDelAlarmsFailed(delAlarmBean.getMsg());
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 删除所有告警
     */
    public void delAllAlarm(ArrayList<String> deviceSns, long statrTime,
                            long endTime, ArrayList<AlarmTypeBean> alarmType, String query) {
        // Filter-based deletion; every filter is sent as given, with no local validation.
        LogUtil.i(TAG, "-- delAllAlarm --");
        JSONObject data = new JSONObject();
        data.put("deviceSns", deviceSns);
        // The time bounds are sent as raw longs; the formatted strings below are used only for
        // logging.
        data.put("startTime", statrTime);
        data.put("endTime", endTime);
        // The AlarmTypeBean list is serialized by fastjson into an array of objects.
        data.put("alarmTypes", alarmType);
        data.put("personName", query);

        String strJson = data.toJSONString();

        Log.i(TAG, "url = " + ServerApi.DEL_ALARMS);
        Log.i(TAG, "data = " + strJson);
        String startTime = DateUtil.getStringDateByLong(statrTime, DateUtil.DEFAULT_FORMAT);
        String endTimeText = DateUtil.getStringDateByLong(endTime, DateUtil.DEFAULT_FORMAT);
        Log.i(TAG, "startTime = " + startTime);
        Log.i(TAG, "endTime = " + endTimeText);
        // The try only covers exceptions thrown while building or enqueuing the request; network
        // failures arrive through onError.
        try {
            OkHttpUtils
                    .postString()
                    .mediaType(jsonType)
                    .url(ServerApi.DEL_ALARMS)
                    .addHeader("app_key", "YOUR_APP_KEY")
                    .addHeader("app_secret", "YOUR_APP_SECRET")
                    .addHeader("access_token", Constants.access_token)
                    .content(strJson)
                    .tag("aaa")
                    .build()
                    .execute(new GenericsCallback<AlarmDatesBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.i(TAG, "delAllAlarm onError : " + e.getMessage());
                            if (mDelView == null) return;
                            mDelView.onDelAlarmsFailed(null);
                        }

                        @Override
                        public void onResponse(AlarmDatesBean alarmDelBean, int i) {
                            // Logged before the view check, so the response is recorded even after
                            // detachment.
                            LogUtil.i(TAG, "delAllAlarm onResponse : " + new Gson().toJson(alarmDelBean));
                            if (mDelView == null) return;
                            // A null bean produces no callback at all, whereas delAlarm reports it
                            // as a failure.
                            if (alarmDelBean != null) {
                                int results_code = alarmDelBean.getCode();
                                switch (results_code) {
                                    case 2000: {
                                        mDelView.onDelAlarmsSuc();
                                        break;
                                    }
                                    // Unlike delAlarm, code 3000 here also reports a failure with
                                    // the server message after starting re-login.
                                    case 3000: {
                                        getReLoginData();
                                        mDelView.onDelAlarmsFailed(alarmDelBean.getMsg());
                                        break;
                                    }
                                    default:
                                        mDelView.onDelAlarmsFailed(alarmDelBean.getMsg());
                                    break;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches the view; pending deletions still run, but their results are ignored.
     */
    @Override
    public void onDestory() {
        mDelView = null;
    }
}
