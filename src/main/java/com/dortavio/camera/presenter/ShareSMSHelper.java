/*
 * Sends a device share invitation either by SMS (country code plus phone) or by email. Each
 * request includes the authority level and the current Constants.system_language as locale, and
 * both report to one ShareSMSView. The two methods share the same pair of view callbacks,
 * onShareSmsSuc and onShareSmsFailed, so the callback does not say which channel produced it. Code
 * 2000 is success, 5001 yields a localized device-id message and anything else yields null.
 * onDestory detaches the view.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ShareSMSView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 共享设备短信
 */
public class ShareSMSHelper extends BaseHelper {

    private ShareSMSView mView;

    public ShareSMSHelper(ShareSMSView view) {
        this.mView = view;
    }

    /**
     * Posts {"device_id","country_code","phone","authority","locale"}, with the phone number and
     * country code sent as separate fields.
     */
    public void sendShareSms( String deviceId, String countryCode, String mobile, int authority) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", deviceId);
        jsonObject.put("country_code", countryCode);
        jsonObject.put("phone", mobile);
        jsonObject.put("authority", authority);
        // The locale comes from global state, read at the moment of the call.
        jsonObject.put("locale", Constants.system_language);
        String strJson = jsonObject.toJSONString();
        LogUtil.i("sendShareSms", strJson);

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_SMS)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // In this method the error is logged before the view is checked, so it
                        // appears even after teardown.
                        LogUtil.i("SyncGroupHelper", e.getMessage());
                        if (mView == null) {
                            return;
                        }
                        mView.onShareSmsFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (mView == null) {
                            return;
                        }
                        // Logged only while a view is attached, and before the null check.
                        LogUtil.i("ShareSMSHelper", new Gson().toJson(response));
                        if (response == null) {
                            mView.onShareSmsFailed(null);
                            return;
                        }
                        if (response.getCode() == 2000) {
                            mView.onShareSmsSuc();
                        } else if (response.getCode() == 5001) {
                            // Only 5001 gets its own message; every other non-2000 code falls
                            // through to null.
                            mView.onShareSmsFailed(BaseApplication.getContext().getString(R.string.device_id_unvalid));
                        } else {
                            mView.onShareSmsFailed(null);
                        }
                    }
                });
    }

    /**
     * Email variant: the body has email in place of country code and phone, with the same locale
     * and authority fields.
     */
    public void sendShareEmail(String deviceId, String email, int authority) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", deviceId);
        jsonObject.put("email", email);
        jsonObject.put("locale", Constants.system_language);
        jsonObject.put("authority", authority);
        String strJson = jsonObject.toJSONString();
        LogUtil.i("sendShareSms", strJson);

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_EMAIL)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) {
                            return;
                        }
                        // Here the error is logged only while a view is attached, the reverse of
                        // the order in sendShareSms.
                        LogUtil.i("SyncGroupHelper", e.getMessage());
                        mView.onShareSmsFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // The response is logged before the view check.
                        LogUtil.i("ShareSMSHelper", new Gson().toJson(response));
                        if (mView == null) {
                            return;
                        }
                        if (response == null) {
                            mView.onShareSmsFailed(null);
                            return;
                        }
                        if (response.getCode() == 2000) {
                            // Email success uses the same onShareSmsSuc callback as the SMS path.
                            mView.onShareSmsSuc();
                        } else if (response.getCode() == 5001) {
                            mView.onShareSmsFailed(BaseApplication.getContext().getString(R.string.device_id_unvalid));
                        } else {
                            mView.onShareSmsFailed(null);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }

}
