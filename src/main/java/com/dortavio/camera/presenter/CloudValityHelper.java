/*
 * Queries the cloud-storage plan of one device and passes every parsed answer to a
 * CloudValityView. Both overloads post the device id with the current access token. A
 * caller-chosen count travels with each answer so the caller can tell overlapping requests apart.
 * Transport failures go to onErrorCloudVality. Any non-null answer goes to onSuccCloudVality
 * whatever its code, after code 3000 has queued the shared re-login flow.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.CloudValityBean;
import com.dortavio.camera.presenter.viewinface.CloudValityView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 查询设备云存储套餐的有效期 (是否已开通、是否过期)
 */
public class CloudValityHelper extends BaseHelper {
    private static final String TAG = "CloudValityHelper";
    /**
     * Set to null by onDestory; the callbacks check it before calling the view.
     */
    private CloudValityView mView;

    public CloudValityHelper(CloudValityView view) {
        this.mView = view;
    }

    public void getCloudValityData(String deviceId) {
        // Passes count 0 for callers that keep only one request in flight.
        getCloudValityData(deviceId, 0);
    }

    /**
     * count is handed back with the result so the caller can tell its requests apart.
     */
    public void getCloudValityData(String deviceId, int count) {
        JSONObject data = new JSONObject();
        data.put("device_id", deviceId);
        String strJson = data.toJSONString();
        // The body carries only device_id; the token goes in the header.
        LogUtil.i(TAG, "getCloudValityData = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.CLOUD_VALITY)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<CloudValityBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        // count is captured from the argument, so getCloudValityData(id, 2) fails
                        // as onErrorCloudVality(msg, 2).
                        mView.onErrorCloudVality(e.getMessage(), count);
                    }

                    @Override
                    public void onResponse(CloudValityBean response, int id) {
                        // A null parsed answer is ignored without telling the view.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // 页面自己按 code 和套餐字段判断是否开通、是否过期
                        if (response.getCode() == 3000) getReLoginData();
                        // A 3000 answer also reaches the success callback, so the view must check
                        // the code itself before it reads any plan fields.
                        mView.onSuccCloudVality(response, count);
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
