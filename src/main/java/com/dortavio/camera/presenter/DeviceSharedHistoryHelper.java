/*
 * Requests the share history of a device by serial number and hands the reply to a
 * DeviceSharedHistoryView. The body carries the sn plus a fixed page size. Code 2000 yields the
 * bean, and every other code yields a failure callback with no arguments, with 3000 also
 * triggering re-login. onDestory detaches the view.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DevSharedHistoryBean;
import com.dortavio.camera.presenter.viewinface.DeviceSharedHistoryView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class DeviceSharedHistoryHelper extends BaseHelper {

    private DeviceSharedHistoryView mView;

    public DeviceSharedHistoryHelper(DeviceSharedHistoryView view) {
        mView = view;
    }

    public void getDevSharedHistory(String sn) {
        JSONObject json = new JSONObject();
        json.put("sn", sn);
        // The page size is fixed at 5; callers cannot change it.
        json.put("size", 5);
        String strJson = json.toJSONString();
        LogUtil.i("DeviceSharedHistoryHelper", "strJson = " + strJson);
        // jsonType is unqualified here and is not declared in this class, so it comes from
        // BaseHelper rather than from ServerApi.
        OkHttpUtils.postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARED_HISTORY)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<DevSharedHistoryBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The log line runs before the view check, so errors are logged even after
                        // the view is detached.
                        LogUtil.i("DeviceSharedHistoryHelper", "onError = " + e.getMessage());
                        if (mView == null)
                            return;
                        mView.onGetDevSharedHistoryFailed();
                    }

                    @Override
                    public void onResponse(DevSharedHistoryBean response, int i) {
                        // Logging precedes the null checks; Gson serialises a null response as the
                        // text "null".
                        LogUtil.i("DeviceSharedHistoryHelper", "onResponse = " + new Gson().toJson(response));
                        if (mView != null && response != null) {
                            if (response.getCode() == 2000) {
                                mView.onGetDevSharedHistorySuc(response);
                            } else if (response.getCode() == 3000) {
                                // Here the failure is reported before re-login is requested, the
                                // reverse of the other helpers.
                                mView.onGetDevSharedHistoryFailed();
                                getReLoginData();
                            } else {
                                // Every other code also yields the argument-less failure callback,
                                // so the view cannot distinguish between codes.
                                mView.onGetDevSharedHistoryFailed();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        // Detaches the view; both callbacks guard on it.
        mView = null;
    }
}
