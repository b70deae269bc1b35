/*
 * Looks up one device by serial number and reports the result to a DevInfomationView. getDevInfo
 * posts the sn with the current access token. The callback passes a 2000 answer to onSuccInfo. A
 * 3000 answer queues the shared re-login flow and then reports an error, and other codes and
 * transport failures go to onError as a message. Once onDestory nulls the view, answers that
 * arrive later are ignored.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.DevInfomationBean;
import com.dortavio.camera.presenter.viewinface.DevInfomationView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

/**
 * 按序列号查询设备信息
 */
public class DevInfomationHelper extends BaseHelper {
    private static final String TAG = "DevInfomationHelper";
    /**
     * Nulled by onDestory; both callbacks check it before use.
     */
    private DevInfomationView mView;

    public DevInfomationHelper(DevInfomationView view) {
        this.mView = view;
    }

    /**
     * Looks a device up by its serial number.
     */
    public void getDevInfo(String sn) {
        JSONObject data = new JSONObject();
        // The serial number is the only body field; here it is sent in the body, not in the path.
        data.put("sn", sn);
        String strJson = data.toJSONString();
        LogUtil.i(TAG, "getDevInfo = " + strJson);
        OkHttpUtils.postString().mediaType(jsonType).url(ServerApi.GET_DEVINFO)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(strJson).build()
                .execute(new GenericsCallback<DevInfomationBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG, "onError = " + e.getMessage());
                        if (mView == null) return;
                        // Transport failures and server refusals share onError, so the view gets a
                        // message only and no code.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(DevInfomationBean response, int id) {
                        // A null parsed answer is dropped, and the view hears nothing for that
                        // request.
                        if (mView == null || response == null) return;
                        LogUtil.i(TAG, "onResponse = " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            mView.onSuccInfo(response);
                        } else if (response.getCode() == 3000) {
                            // Re-login is only queued here, so onError still runs on the current
                            // page right after it.
                            getReLoginData();
                            mView.onError(response.getMsg());
                        } else {
                            mView.onError(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
