/*
 * Fetches the account's device list in its saved order and hands it to a DevListsView.
 * getSortDevLists posts an empty JSON body with the app credentials and access token as headers.
 * The callback passes a code-2000 reply to onSuccDevListSortData, and every other outcome, network
 * errors included, to onErrorDevListsData. Code 3000 calls getReLoginData first. After onDestory
 * the view reference is null and replies are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.presenter.viewinface.DevListsView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 获取排序后的设备列表
 */
public class DevListsHelper extends BaseHelper {
    private static final String TAG = "DevListsHelper";
    /**
     * Cleared by onDestory and checked at the top of both callbacks.
     */
    private DevListsView mView;

    public DevListsHelper(DevListsView view) {
        this.mView = view;
    }

    /**
     * Fetches the account's devices in the user's order.
     */
    public void getSortDevLists() {
        // The request has no filters, so the body is an empty JSON object.
        JSONObject data = new JSONObject();
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getSortDevLists = " + strJson);
        // Constants.access_token is read when the header is added, so a token refreshed after this
        // point is not seen by this call.
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.GET_DEV_sort_list)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<DevListSortBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        mView.onErrorDevListsData(e.getMessage());
                    }

                    @Override
                    public void onResponse(DevListSortBean response, int id) {
                        // A null response is dropped silently, so in that case the view gets
                        // neither callback.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.onSuccDevListSortData(response);
                        } else if (response.getCode() == 3000) {
                            getReLoginData();
                            mView.onErrorDevListsData(response.getMsg());
                        } else {
                            mView.onErrorDevListsData(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
