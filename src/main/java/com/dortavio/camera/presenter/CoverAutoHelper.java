/*
 * Sets a presigned image address as the cover of a device or one of its channels, without any page
 * waiting for the result. sentPictoSever puts the serial number into the endpoint path and into
 * the body along with the address and channel number, then posts it with the current access token.
 * Failures are only logged. A 3000 answer still queues the shared re-login flow, even though there
 * is no view to tell.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 把设备抓拍并已授权的封面图地址设为设备 (或通道) 的封面; 首页静默调用, 不回调页面
 */
public class CoverAutoHelper extends BaseHelper {
    private static final String TAG = "CoverAutoHelper";

    /**
     * Takes no view, so nothing in this helper reports back to a page.
     */
    public CoverAutoHelper() {
    }

    /**
     * @param sn          设备序列号
     * @param presignedurl 已授权的封面图地址
     * @param channelId   通道号 (单通道设备为 0)
     */
    public void sentPictoSever(String sn, String presignedurl, int channelId) {
        JSONObject data = new JSONObject();
        data.put("sn", sn);
        data.put("logo", presignedurl);
        // For a single-channel device the caller passes 0.
        data.put("channel_no", channelId);
        LogUtil.i(TAG, "sentPictoSever = " + data.toJSONString());
        // sn fills the "{sn}" placeholder in the path and also goes in the body; a null sn makes
        // replace throw before any request is sent.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.SET_DEVICE_COVER_URL.replace("{sn}", sn))
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(data.toJSONString()).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are only logged, because there is no view to notify
                        // and no retry.
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // The null check comes first because the parsed answer may be null.
                        if (response != null && response.getCode() == 3000) {
                            getReLoginData();
                        }
                    }
                });
    }

    /**
     * Holds no view, so there is nothing to release.
     */
    @Override
    public void onDestory() {
    }
}
