/*
 * Asks the server whether alarms with a given status exist for some devices within a time range.
 * getAlarmStatus posts the device list, the bounds and the status with auth headers to
 * GET_ALARM_EXIST_BY_STATUS. A code 2000 reply goes to the view as success. Other codes and
 * network errors report failure with a null message.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.AlarmExistStatusBean;
import com.dortavio.camera.presenter.viewinface.AlarmExistByStatusView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 按状态查询告警是否存在
 */
public class AlarmExistByStatusHelper extends BaseHelper {
    /**
     * Cleared by onDestory; the callbacks check it before use.
     */
    private AlarmExistByStatusView mView;

    public AlarmExistByStatusHelper(AlarmExistByStatusView view) {
        this.mView = view;
    }

    /**
     * startTime and endTime are sent as raw longs, and status as an int, all unchanged.
     */
    public void getAlarmStatus(ArrayList<String> deviceSns, long startTime, long endTime, int status) {

        JSONObject data = new JSONObject();
        data.put("deviceSns", deviceSns);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("status", status);

        String strJson = data.toJSONString();
        LogUtil.i("AlarmExistByStatusHelper", "strJson = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.GET_ALARM_EXIST_BY_STATUS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<AlarmExistStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logged before the view check, so errors are recorded even after
                        // detachment.
                        LogUtil.i("AlarmExistByStatusHelper", "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onAlarmExistByStatusFailed(null);
                    }

                    @Override
                    public void onResponse(AlarmExistStatusBean response, int id) {
                        // A null response returns silently, unlike onError, which reports a
                        // failure to the view.
                        if (mView == null || response == null) return;
                        LogUtil.i("AlarmExistByStatusHelper", "onResponse = " + new Gson().toJson(response));
                        // Only 2000 counts as success; 3000 is treated like any other failure and
                        // starts no re-login.
                        if (response.getCode() == 2000) {
                            mView.onAlarmExistByStatusSuc(response);
                        } else {
                            mView.onAlarmExistByStatusFailed(null);
                        }
                    }
                });
    }

    /**
     * Detaches the view so late replies are discarded.
     */
    @Override
    public void onDestory() {
        mView = null;
    }
}
