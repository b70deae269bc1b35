/*
 * Fetches the device list of the signed-in account and gives it to a CloudDevicesView.
 * getCloudDeviceList posts an empty JSON body with the current access token. The callback hands a
 * 2000 answer to onSuccCloud. A 3000 answer queues the shared re-login flow and then reports an
 * error, and every other code or transport failure goes to onErrorCloudDevices. Once onDestory
 * nulls the view, late answers are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.CloudDeviceBean;
import com.dortavio.camera.presenter.viewinface.CloudDevicesView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 获取账号下云端的设备列表
 */
public class CloudDevicesHelper extends BaseHelper {
    private static final String TAG = "CloudDevicesHelper";
    /**
     * Nulled by onDestory; each callback checks it before calling the view.
     */
    private CloudDevicesView mView;

    public CloudDevicesHelper(CloudDevicesView view) {
        this.mView = view;
    }

    /**
     * Fetches the account's devices.
     */
    public void getCloudDeviceList() {
        // The body is an empty JSON object, serialised as "{}"; the only per-user value sent is
        // the access_token header.
        JSONObject data = new JSONObject();
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getCloudDeviceList = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.DEVICES_URL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<CloudDeviceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        // A page that has already been destroyed gets nothing; the failure is only
                        // logged.
                        if (mView == null) return;
                        mView.onErrorCloudDevices(e.getMessage());
                    }

                    @Override
                    public void onResponse(CloudDeviceBean response, int id) {
                        // A null parsed answer is ignored, so the view sees neither success nor
                        // error.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.onSuccCloud(response);
                        } else if (response.getCode() == 3000) {
                            // getReLoginData only queues the restart, so the error callback below
                            // still runs on the current page.
                            getReLoginData();
                            mView.onErrorCloudDevices(response.getMsg());
                        } else {
                            mView.onErrorCloudDevices(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
