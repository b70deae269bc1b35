/*
 * Posts a status change for one alarm to ServerApi.ALARM_STATUS_MODIFY and reports the result to
 * an AlarmModifyStateView. modifyState builds the JSON body and adds the headers, including the
 * current Constants.access_token. The callback maps the response code to onModifyStateSuc or
 * onModifyStateFailed. Once onDestory clears the view, both callbacks return early, so late
 * answers are dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.AlarmModifyStateView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.Collections;

import okhttp3.Call;

/**
 * 修改告警状态 (已读)
 */
public class AlarmModifyStateHelper extends BaseHelper {
    private static final String TAG = "AlarmModifyStateHelper";
    private AlarmModifyStateView mView;

    public AlarmModifyStateHelper(AlarmModifyStateView view) {
        this.mView = view;
    }

    /**
     * Sets the status of one alarm (1 = read).
     */
    public void modifyState(String alarmId, int status) {
        JSONObject data = new JSONObject();
        // The server takes a list of ids, so the single id is wrapped: the body becomes
        // {"alarmIds":[alarmId],"status":status}.
        data.put("alarmIds", Collections.singletonList(alarmId));
        data.put("status", status);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "modifyState = " + strJson);
        // access_token is read when the request is built, so a token changed later does not affect
        // this request.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.ALARM_STATUS_MODIFY)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        // After onDestory, an error is only logged.
                        if (mView == null) return;
                        mView.onModifyStateFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // A null parsed response is dropped without telling the view.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // Code 2000 reports success with no data. Code 3000 calls getReLoginData
                        // and then reports failure with the server message. Any other code only
                        // reports failure.
                        if (response.getCode() == 2000) {
                            mView.onModifyStateSuc();
                        } else if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.onModifyStateFailed(response.getMsg());
                        } else {
                            mView.onModifyStateFailed(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Call this when the owning screen is destroyed: a request already sent still reaches the
     * server, but its result is ignored.
     */
    @Override
    public void onDestory() {
        mView = null;
    }
}
