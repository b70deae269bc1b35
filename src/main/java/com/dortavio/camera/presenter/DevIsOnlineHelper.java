/*
 * Asks the cloud whether one device is online and reports the answer to a DevIsOnlineView.
 * getDevOnlinedata puts the serial number into the URL path and posts an empty JSON object with
 * credential headers. The asynchronous callback then sorts the reply by code: 2000 goes to
 * onGetOnLineStateSucc; 3000 starts getReLoginData and then reports failure; any other code
 * reports failure with the server message. onDestory clears the view, so replies that arrive later
 * are dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DevIsOnlineBean;
import com.dortavio.camera.presenter.viewinface.DevIsOnlineView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 查询设备是否在线
 */
public class DevIsOnlineHelper extends BaseHelper {
    private static final String TAG = "DevIsOnlineHelper";
    /**
     * Null after onDestory; both callbacks check it before touching the view.
     */
    private DevIsOnlineView mView;

    public DevIsOnlineHelper(DevIsOnlineView view) {
        this.mView = view;
    }

    /**
     * Asks the cloud whether the device is online.
     */
    public void getDevOnlinedata(String sn) {
        // The body carries no fields, so the serial number travels only in the URL.
        JSONObject data = new JSONObject();
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getDevOnlinedata = " + strJson);
        // String.replace swaps every "{sn}" in the template, so sn must not be null or replace
        // throws NullPointerException before anything is sent.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.DEVICEISLINE_URL.replace("{sn}", sn))
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<DevIsOnlineBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onGetOnLineStateFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(DevIsOnlineBean response, int id) {
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.onGetOnLineStateSucc(response);
                        } else if (response.getCode() == 3000) {
                            // Re-login is started before the view hears of the failure, and the
                            // server message is still passed on.
                            getReLoginData();
                            mView.onGetOnLineStateFailed(response.getMsg());
                        } else {
                            mView.onGetOnLineStateFailed(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
