/*
 * Queries the TVR and picture capacity plans of one device and reports them to a DevCapacityView.
 * getDevCapacity posts the device id with the current access token. The callback passes a 2000
 * answer to OnGetDevCapacitySuc. Any other answer is passed whole to OnGetDevCapacityFailed, after
 * code 3000 has queued the shared re-login flow. onDestory nulls the view so late answers are
 * dropped.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DevCapacityBean;
import com.dortavio.camera.presenter.viewinface.DevCapacityView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 查询设备的 TVR / 图片容量套餐
 */
public class DevCapacityHelper extends BaseHelper {
    private static final String TAG = "DevCapacityHelper";
    /**
     * Cleared by onDestory; the callbacks check it before every call on it.
     */
    private DevCapacityView mView;

    public DevCapacityHelper(DevCapacityView view) {
        this.mView = view;
    }

    /**
     * Failure hands back the server's answer, or null when none came.
     */
    public void getDevCapacity(String deviceId) {
        JSONObject data = new JSONObject();
        // Only device_id goes in the body; the token goes in the header.
        data.put("device_id", deviceId);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getDevCapacity = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.DEV_CAPACITY)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<DevCapacityBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        // A transport failure passes null, so the view can tell "no answer" (null)
                        // from a server refusal (a bean with code and msg).
                        mView.OnGetDevCapacityFailed(null);
                    }

                    @Override
                    public void onResponse(DevCapacityBean response, int id) {
                        // A null parsed answer reaches neither callback.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.OnGetDevCapacitySuc(response);
                        } else if (response.getCode() == 3000) {
                            getReLoginData();
                            // The full bean is passed on rather than just the message, so the view
                            // can read the code, for example 3000.
                            mView.OnGetDevCapacityFailed(response);
                        } else {
                            mView.OnGetDevCapacityFailed(response);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
