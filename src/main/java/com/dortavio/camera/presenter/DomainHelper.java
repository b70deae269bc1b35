/*
 * Asks the server which area the account belongs to and reports it to a DomainView. getDomain
 * posts an empty JSON object with credential headers and returns that request body at once, before
 * any reply. The area itself arrives later through onDomainSucc. Success depends on a non-null
 * area rather than on the reply code. A missing area or a network error goes to onDomainError, and
 * onDestory drops the view so late replies are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DomainBean;
import com.dortavio.camera.presenter.viewinface.DomainView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 首次启动没有保存的区域域名时, 向服务器获取账号所在区域
 */
public class DomainHelper extends BaseHelper {
    private static final String TAG = "DomainHelper";
    private DomainView mView;

    public DomainHelper(DomainView view) {
        this.mView = view;
    }

    /**
     * Asks the server for the area (domain) to use; returns the request body sent
     * (MainActivity reads it as the Kotlin property {@code domain}).
     */
    public String getDomain() {
        JSONObject data = new JSONObject();
        // This string is both the request body and the method's return value.
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getDomain = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.CLUSTER)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<DomainBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onDomainError(e.getMessage());
                    }

                    @Override
                    public void onResponse(DomainBean response, int id) {
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        // 服务器给出区域 (area) 才算成功; 首次启动还没有登录, 不走重新登录
                        if (response.getArea() != null) {
                            mView.onDomainSucc(response);
                        } else {
                            // Reported with the fixed text "no area", whatever code or message the
                            // reply carries.
                            mView.onDomainError("no area");
                        }
                    }
                });
        // Returned synchronously, so the caller holds only the sent body, not the server's answer.
        return strJson;
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
