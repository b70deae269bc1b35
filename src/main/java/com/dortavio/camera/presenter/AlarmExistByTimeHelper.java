/*
 * Sends one POST to ServerApi.GET_ALARM_EXIST_BY_TIME and reports the answer to an
 * AlarmExistByTimeView. getAlarmDayTime builds the JSON body and adds the headers, including the
 * current Constants.access_token. The callback then maps the response code to onAlarmExistSuc or
 * onAlarmExistFailed. onDestory clears the view, and each callback checks for that first, so
 * answers that arrive after the screen is gone are dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.AlarmExistBean;
import com.dortavio.camera.presenter.viewinface.AlarmExistByTimeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 按时间段查询每天是否有告警 (日历上的告警标记)
 */
public class AlarmExistByTimeHelper extends BaseHelper {
    private static final String TAG = "AlarmExistByTimeHelper";
    private AlarmExistByTimeView mView;

    public AlarmExistByTimeHelper(AlarmExistByTimeView view) {
        this.mView = view;
    }

    /**
     * Asks on which days of the window the devices have alarms of the given type.
     */
    public void getAlarmDayTime(ArrayList<String> deviceSns, long startTime, long endTime, int alarmType, String subAlarmType) {
        JSONObject data = new JSONObject();
        // The body becomes
        // {"deviceSns":[...],"startTime":...,"endTime":...,"alarmType":...,"subAlarmType":...};
        // the times are sent exactly as passed in.
        data.put("deviceSns", deviceSns);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("alarmType", alarmType);
        data.put("subAlarmType", subAlarmType);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getAlarmDayTime = " + strJson);
        // access_token is read when the request is built, so a token changed later does not affect
        // a request already sent.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.GET_ALARM_EXIST_BY_TIME)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<AlarmExistBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        // The error is logged even when no view is attached any more.
                        if (mView == null) return;
                        mView.onAlarmExistFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(AlarmExistBean response, int id) {
                        // A null parsed response is dropped without telling the view.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // Code 2000 passes the bean to the view. Code 3000 calls getReLoginData
                        // and still reports failure with the server message. Any other code only
                        // reports failure.
                        if (response.getCode() == 2000) {
                            mView.onAlarmExistSuc(response);
                        } else if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.onAlarmExistFailed(response.getMsg());
                        } else {
                            mView.onAlarmExistFailed(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Call this when the owning screen is destroyed: requests already sent still complete, but
     * their results are ignored.
     */
    @Override
    public void onDestory() {
        mView = null;
    }
}
