/*
 * Fetches the stored pan-tilt presets of one device and hands them to a
 * ShakingPrePositionListView. getShakingPrePositionList posts the device id as JSON with
 * credential headers. On reply, code 2000 reaches getPrePositionSuc, code 3000 calls
 * getReLoginData before reporting failure, and other codes or network errors reach
 * getPrePositionFailed. onDestory clears the view, and after that the callbacks return early.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PrePositionGetBean;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionListView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 获取设备的云台预置位列表
 */
public class ShakingPrePositionListHelper extends BaseHelper {
    private static final String TAG = "ShakingPrePositionListHelper";
    /**
     * Null after onDestory.
     */
    private ShakingPrePositionListView mView;

    public ShakingPrePositionListHelper(ShakingPrePositionListView view) {
        this.mView = view;
    }

    /**
     * Lists the presets of a device.
     */
    public void getShakingPrePositionList(String deviceId) {
        JSONObject data = new JSONObject();
        // fastjson drops a null deviceId from the body by default, so the request would go out
        // with no device_id.
        data.put("device_id", deviceId);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getShakingPrePositionList = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.GET_PRE_POSITION)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<PrePositionGetBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Logged even when no view is attached, so failures after onDestory still
                        // appear in the log.
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.getPrePositionFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(PrePositionGetBean response, int id) {
                        if (mView == null || response == null) return;
                        // The response is logged only after the null checks, so replies to a
                        // detached view leave no log line.
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.getPrePositionSuc(response);
                        } else if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.getPrePositionFailed(response.getMsg());
                        } else {
                            mView.getPrePositionFailed(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
