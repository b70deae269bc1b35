/*
 * Asks the server for the cloud-storage state shown on the device cards and reports it to a
 * CoverInfoView. getCoverInfo posts the list of serial numbers with the current access token. The
 * callback hands a 2000 answer to onGetCoverInfoSuc. A 3000 answer queues the shared re-login flow
 * and then reports failure, and every other code or transport error goes to onGetCoverInfoFailed.
 * onDestory nulls the view so answers that arrive after the page closes are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.CoverStoreBean;
import com.dortavio.camera.presenter.viewinface.CoverInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 获取设备卡片上的云存储状态 (封面信息)
 */
public class CoverInfoHelper extends BaseHelper {
    private static final String TAG = "CoverInfoHelper";
    /**
     * Nulled by onDestory; both callbacks return early while it is null.
     */
    private CoverInfoView mView;

    public CoverInfoHelper(CoverInfoView view) {
        this.mView = view;
    }

    /**
     * Asks the cloud-storage state of the listed devices.
     */
    public void getCoverInfo(ArrayList<String> sns) {
        JSONObject data = new JSONObject();
        // fastjson writes the serial numbers as a JSON array; an empty list sends an empty array,
        // and the server decides what that returns.
        data.put("sns", sns);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getCoverInfo = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.COVER_INFO)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<CoverStoreBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        // A page that is already destroyed gets nothing; the failure is only
                        // logged.
                        if (mView == null) return;
                        mView.onGetCoverInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(CoverStoreBean response, int id) {
                        // A null parsed answer is ignored without any callback.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.onGetCoverInfoSuc(response);
                        } else if (response.getCode() == 3000) {
                            // getReLoginData only queues the restart, so the failure callback
                            // still reaches this page first.
                            getReLoginData();
                            mView.onGetCoverInfoFailed(response.getMsg());
                        } else {
                            mView.onGetCoverInfoFailed(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
