/*
 * Requests presigned URLs for one cloud key by POSTing a JSON body that holds the app key and
 * secret, the shared access token and a one-element url list. The result goes to the listener
 * given at construction. Success needs a non-null response whose code is 2000. A transport error
 * or any other code reports failure with a null message. clean() detaches the listener so that
 * later callbacks are dropped.
 */
package com.dortavio.camera.widget.media;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.PresignedVedioBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class MNCVideoAuthorizationHelper {
    private static final String TAG = MNCVideoAuthorizationHelper.class.getSimpleName();
    private CVideoAuthorizationInterface mView;

    public MNCVideoAuthorizationHelper(CVideoAuthorizationInterface baseView) {
        mView = baseView;
    }

    public void getCVideoAuthorization(String CloudKey) {
        ArrayList<String> cloudKeylist = new ArrayList<>();
        cloudKeylist.add(CloudKey);
        JSONObject params = new JSONObject();
        params.put("app_key", "YOUR_APP_KEY");
        params.put("app_secret", "YOUR_APP_SECRET");
        params.put("access_token", Constants.access_token);
        // The key is wrapped in a list because the urls field is sent as an array, so one call
        // authorizes exactly one key.
        params.put("urls", cloudKeylist);
        String stringJson = params.toJSONString();
        // The request body carries credentials, so only the requested urls are logged
        LogUtil.i(TAG, "urls = " + cloudKeylist);
        OkHttpUtils.postString().mediaType(ServerApi.jsonType).url(ServerApi.HOST + "/api/v1/presignedurl").content(stringJson).build().execute(new GenericsCallback<PresignedVedioBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.i(TAG, e.getMessage());
                // Callbacks can arrive after clean(), so each one checks the listener for null
                // before using it.
                if (mView != null)
                    mView.onCVideoAuthorizationFailed(null);
            }

            @Override
            public void onResponse(PresignedVedioBean bean, int id) {
                LogUtil.i(TAG, new Gson().toJson(bean));
                // A bean with code 2000 reaches onCVideoAuthorizationSuc, while a null bean or any
                // other code takes the failure path.
                if (bean != null && bean.getCode() == 2000) {
                    if (mView != null)
                        mView.onCVideoAuthorizationSuc(bean);
                } else {
                    if (mView != null)
                        mView.onCVideoAuthorizationFailed(null);
                }
            }
        });
    }

    /**
     * Clearing the listener does not cancel the request in flight; its result is simply discarded
     * when it arrives.
     */
    public void clean() {
        mView = null;
    }
}
