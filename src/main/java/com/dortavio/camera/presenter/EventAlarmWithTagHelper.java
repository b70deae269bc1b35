/*
 * Loads a page of alarms for one device and returns it with the tag and refresh flag that were
 * current when the request was sent. setTag must be called before getNewAlarmData for a tag to
 * travel with the request. The tag is copied into a local at send time, so a later setTag does not
 * relabel replies already in flight. Code 2000 delivers the alarm list, never null, to
 * onGetAlarmsSuc. Other codes and network errors reach onGetAlarmsFailed, and code 3000 calls
 * getReLoginData first.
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
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.presenter.viewinface.EventAlarmWithTagView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 首页设备卡片下的告警列表: 每次结果都带回请求时的 tag (设备序列号) 和 refresh 标志,
 * 页面据此丢弃已切换设备的迟到结果
 */
public class EventAlarmWithTagHelper extends BaseHelper {
    private static final String TAG = "EventAlarmWithTagHelper";
    private EventAlarmWithTagView mView;
    /**
     * Fixed per instance, so every reply from this helper carries the same refresh flag.
     */
    private final boolean mRefresh;
    /**
     * Read once per request; it is null if setTag was never called.
     */
    private String mTag;

    public EventAlarmWithTagHelper(EventAlarmWithTagView view, boolean refresh) {
        this.mView = view;
        this.mRefresh = refresh;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void getNewAlarmData(String sn, long startTime, long endTime, ArrayList<AlarmTypeBean> alarmTypes,
                                String personName, int pageStart, int pageSize) {
        // Example: the tag is "A" at send and setTag("B") runs before the reply; the callback
        // still reports "A".
        final String tag = mTag;
        JSONObject data = new JSONObject();
        // singletonList builds an immutable one-element list. Unlike EventAlarmHelper, no
        // channelNo is sent.
        data.put("deviceSns", Collections.singletonList(sn));
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("alarmTypes", alarmTypes);
        data.put("personName", personName);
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
                        mView.onGetAlarmsFailed(e.getMessage(), tag, mRefresh);
                    }

                    @Override
                    public void onResponse(AlarmListAllBean response, int id) {
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            List<AlarmsBean> alarms = response.getAlarms();
                            // A missing alarm array becomes an empty list, so the view can iterate
                            // without a null check.
                            mView.onGetAlarmsSuc(alarms == null ? new ArrayList<>() : alarms, tag, mRefresh);
                        } else {
                            if (response.getCode() == 3000) getReLoginData();
                            mView.onGetAlarmsFailed(response.getMsg(), tag, mRefresh);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
