/*
 * Sends the user's answer to a device-sharing invitation and reports the outcome to a
 * ShareDevReceiveView. shareReceive builds a JSON body of sn and state and posts it with the
 * access token from Constants. The callback then maps the response code to a success or failure
 * call on the view. onDestory drops the view, so a reply that arrives afterwards returns without
 * touching it.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ShareDevReceiveView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 接受或拒绝别人分享的设备
 */
public class ShareDevReceiveHelper extends BaseHelper {
    private static final String TAG = "ShareDevReceiveHelper";
    /**
     * Cleared by onDestory. Every callback checks it for null, because the request can finish
     * after the screen has gone.
     */
    private ShareDevReceiveView mView;

    public ShareDevReceiveHelper(ShareDevReceiveView view) {
        this.mView = view;
    }

    /**
     * state 1 accepts the invitation, 0 refuses it.
     */
    public void shareReceive(String sn, int state) {
        JSONObject data = new JSONObject();
        data.put("sn", sn);
        data.put("state", state);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "shareReceive = " + strJson);
        // jsonType is inherited from BaseHelper. The body is sent as one JSON string, not as form
        // fields, and the three headers go with every call.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.SHARE_ACCOUNT_RECEIVE)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onShareReceiveFailed();
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // A null response is dropped silently, so in that case the view gets
                        // neither callback.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.onShareReceiveSuc();
                        } else if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.onShareReceiveFailed();
                        } else {
                            mView.onShareReceiveFailed();
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
