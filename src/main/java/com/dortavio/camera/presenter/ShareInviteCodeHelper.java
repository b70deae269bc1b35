/*
 * Requests a share invite code for a device at a given authority level through a JSON POST and
 * reports the outcome to a ShareInviteCodeView. On code 2000 the response bean is handed to the
 * view unchanged. Code 5001 yields a localized device-id message. Every other outcome, including
 * transport errors and a null body, yields a null message. onDestory detaches the view, so replies
 * that arrive afterwards are discarded.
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
import com.dortavio.camera.bean.InviteCodeBean;
import com.dortavio.camera.presenter.viewinface.ShareInviteCodeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 获取设备分享邀请码
 */
public class ShareInviteCodeHelper extends BaseHelper {

    private ShareInviteCodeView mView;

    public ShareInviteCodeHelper(ShareInviteCodeView view) {
        this.mView = view;
    }

    /**
     * Posts {"device_id":..,"authority":..}, with authority written as a JSON number; the value is
     * not range-checked here.
     */
    public void getShareInviteCode(String deviceId, int authority) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("device_id", deviceId);
        jsonObject.put("authority", authority);
        String strJson = jsonObject.toJSONString();

        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_INVITE_CODE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson)
                .build()
                .execute(new GenericsCallback<InviteCodeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) {
                            return;
                        }
                        // The error is logged only while a view is still attached.
                        LogUtil.i("ShareInviteCodeHelper", e.getMessage());
                        mView.onGetShareInviteCodeFailed(null);
                    }

                    @Override
                    public void onResponse(InviteCodeBean response, int id) {
                        // This check must come before response.getCode().
                        if (mView == null) {
                            return;
                        }
                        // Logging comes before the null check, and Gson writes a null response as
                        // the text "null".
                        LogUtil.i("ShareInviteCodeHelper", new Gson().toJson(response));
                        if (response == null) {
                            mView.onGetShareInviteCodeFailed(null);
                            return;
                        }
                        if (response.getCode() == 2000) {
                            // The whole bean is passed on, so the view reads the invite code and
                            // any other fields from it.
                            mView.onGetShareInviteCodeSuc(response);
                        } else if (response.getCode() == 5001) {
                            mView.onGetShareInviteCodeFailed(BaseApplication.getContext().getString(R.string.device_id_unvalid));
                        } else {
                            // Every code except 2000 and 5001 ends up here with a null message.
                            mView.onGetShareInviteCodeFailed(null);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
