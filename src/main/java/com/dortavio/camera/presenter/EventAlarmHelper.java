/*
 * Loads one page of cloud alarms for a set of devices, a time range and optional alarm types, and
 * passes it to an EventAlarmView. The single-serial overload wraps its serial in a list and
 * delegates, so both paths send the same JSON body with credential headers. On reply, code 3000
 * starts getReLoginData and reports failure, and every other code reaches onGetAlarmsSuc. Network
 * errors report failure with a null argument rather than the exception text. onDestory detaches
 * the view, so replies after that are dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.AlarmListAllBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.presenter.viewinface.EventAlarmView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 按设备、时间段和告警类型分页获取云端告警 (回放页、云录像时间轴)
 */
public class EventAlarmHelper extends BaseHelper {
    private static final String TAG = "EventAlarmHelper";
    private EventAlarmView mView;

    public EventAlarmHelper(EventAlarmView view) {
        this.mView = view;
    }

    public void getNewAlarmData(String sn, long startTime, long endTime, ArrayList<AlarmTypeBean> alarmTypes,
                                String personName, String channelNo, int pageStart, int pageSize) {
        // For "SN1" the body gets "deviceSns":["SN1"].
        ArrayList<String> sns = new ArrayList<>();
        sns.add(sn);
        getNewAlarmData(sns, startTime, endTime, alarmTypes, personName, channelNo, pageStart, pageSize);
    }

    /**
     * @param deviceSns  设备序列号列表
     * @param alarmTypes 告警类型 (类型 + 子类型), 空表示全部
     * @param personName 人脸告警的人员名, 可为 null
     */
    public void getNewAlarmData(ArrayList<String> deviceSns, long startTime, long endTime, ArrayList<AlarmTypeBean> alarmTypes,
                                String personName, String channelNo, int pageStart, int pageSize) {
        JSONObject data = new JSONObject();
        data.put("deviceSns", deviceSns);
        // startTime and endTime are sent as raw longs, with no unit conversion here.
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("alarmTypes", alarmTypes);
        // By default fastjson leaves out null values, so a null personName or channelNo is absent
        // from the body rather than sent as null.
        data.put("personName", personName);
        data.put("channelNo", channelNo);
        data.put("pageStart", pageStart);
        data.put("pageSize", pageSize);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getNewAlarmData = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.N_DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<AlarmListAllBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        // The exception message is not passed on, so the view only learns that the
                        // request failed.
                        mView.onGetAlarmsFailed(null);
                    }

                    @Override
                    public void onResponse(AlarmListAllBean response, int id) {
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // 页面按 code 处理 (如 5005 没有权限)
                        if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.onGetAlarmsFailed(null);
                        } else {
                            mView.onGetAlarmsSuc(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
