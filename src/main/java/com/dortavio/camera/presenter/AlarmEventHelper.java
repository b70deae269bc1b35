/*
 * Fetches a page of alarm events for one or more devices, filtered by time range, alarm type,
 * sub-type and person name. getNewAlarmData1 picks the device list, then calls getNewAlarmData,
 * which posts the filter with auth headers to DEVICE_ALARMSLIST_URL. Code 2000 passes the event
 * bean to the view. Code 3000 starts a re-login and reports failure. Other codes, a null bean and
 * network errors report failure with a null message.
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
import com.dortavio.camera.presenter.viewinface.AlarmEventView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 获取告警事件列表
 */
public class AlarmEventHelper extends BaseHelper {
    private String TAG = AlarmEventHelper.class.getSimpleName();
    /**
     * Cleared by onDestory; the callbacks return early when it is null.
     */
    private AlarmEventView mView;

    public AlarmEventHelper(AlarmEventView view) {
        this.mView = view;
    }

    /**
     * Arguments are passed by position, so event_index becomes alarmType, channel_no becomes
     * subAlarmType and tz becomes personName.
     */
    public void getNewAlarmData1(String sn, long startTime, long endTime,
                                 String event_index, String channel_no, String tz, int pageStart,
                                 int pages_size) {
        // A null or empty sn falls back to the list held in Constants.SN; otherwise a one-element
        // list is built.
        if (sn == null || sn.equals("")) {
            getNewAlarmData(Constants.SN, startTime, endTime,
                    event_index, channel_no, tz, pageStart, pages_size);
        } else {
            ArrayList<String> snList = new ArrayList<>();
            snList.add(sn);
            getNewAlarmData(snList, startTime, endTime, event_index,
                    channel_no, tz, pageStart, pages_size);
        }
    }

    /**
     * 获取事件
     *
     * @param sn          设备序列号列表
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param alarmType     报警类型
     * @param subAlarmType     报警子类型
     * @param personName     人员
     * @param pageStart   页开始
     * @param pageSize   页大小
     */
    public void getNewAlarmData(ArrayList<String> sn, long startTime,
                                long endTime, String alarmType, String subAlarmType, String personName, int pageStart,
                                int pageSize) {

        JSONObject data = new JSONObject();
        data.put("deviceSns", sn);
        // Times are sent as raw longs, without formatting.
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("alarmType", alarmType);
        data.put("subAlarmType", subAlarmType);
        data.put("personName", personName);
        // pageStart and pageSize are passed through unchanged, so callers control the paging.
        data.put("pageStart", pageStart);
        data.put("pageSize", pageSize);
        String strJson = data.toJSONString();

        Log.i(TAG, "url = " + ServerApi.DEVICE_ALARMSLIST_URL);
        Log.i(TAG, "data = " + strJson);

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_ALARMSLIST_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<EventFragmentBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i(TAG, "onError : " + e.getMessage());
                        if (mView == null) return;
                        mView.onGetAlarmsFailed(null);
                    }

                    @Override
                    public void onResponse(EventFragmentBean msgBean, int i) {
                        // The response is logged before the view is checked.
                        LogUtil.i(TAG, "getNewAlarmDataX onResponse : " + new Gson().toJson(msgBean));
                        // A detached view stops the handling only after the response has been
                        // logged.
                        if (mView == null) return;
                        if (msgBean == null) {
                            mView.onGetAlarmsFailed(null);
                            return;
                        }
                        int results_code = msgBean.getCode();
                        switch (results_code) {
                            case 2000: {
                                mView.onGetAlarmsSuc(msgBean);
                                break;
                            }
                            // A re-login is started and the view is also told of the failure, so
                            // its loading state can end.
                            case 3000: {
                                getReLoginData();
                                mView.onGetAlarmsFailed(null);
                                break;
                            }
                            default:
                                mView.onGetAlarmsFailed(null);
                                break;
                        }
                    }
                });
    }

    /**
     * Detaches the view so responses that arrive later are ignored.
     */
    @Override
    public void onDestory() {
        mView = null;
    }
}
