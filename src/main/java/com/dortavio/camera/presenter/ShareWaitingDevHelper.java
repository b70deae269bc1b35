/*
 * Fetches the devices whose sharing is still waiting and hands the parsed reply to a
 * ShareWaitingDevView. getShareWaitingDev posts an empty JSON object with key, secret and
 * access-token headers, and the callback branches on the reply code. A 3000 code also calls the
 * inherited getReLoginData before reporting failure. onDestory nulls the view so callbacks
 * arriving later do nothing.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.WaitingShareDevBean;
import com.dortavio.camera.presenter.viewinface.ShareWaitingDevView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ShareWaitingDevHelper extends BaseHelper {
    private ShareWaitingDevView mView;

    public ShareWaitingDevHelper(ShareWaitingDevView mView) {
        this.mView = mView;
    }

    public void getShareWaitingDev() {
        JSONObject jobject = new JSONObject();
        // An empty JSONObject serializes to {}, so every value this request sends travels in the
        // headers.
        final String body = jobject.toJSONString();
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.GET_SHARE_ACCOUNT_WAITING)
                .addHeader ("app_key","YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(body)
                .build()
                .execute(new GenericsCallback<WaitingShareDevBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i("ShareWaitingDevHelper", e.toString());
                        // Errors are logged and turned into a null failure call; the exception
                        // does not reach the view.
                        mView.onShareWaitingDevFailed(null);
                    }

                    @Override
                    public void onResponse(WaitingShareDevBean response, int id) {
                        LogUtil.i("ShareWaitingDevHelper", "response : " + response);
                        // Unlike onError, a null response with a live view returns silently here,
                        // so the view gets neither a success nor a failure call for it.
                        if (mView == null || response == null) {
                            return;
                        }
                        LogUtil.i("ShareWaitingDevHelper", "response : " + new Gson().toJson(response));
                        if (response.getCode() == 2000) {
                            // On 2000 the whole parsed bean is passed on, leaving it to the view
                            // to read the device data from it.
                            mView.onShareWaitingDevSuc(response);
                        } else if(response.getCode() == 3000){
                            // getReLoginData runs before the view hears of the failure, and only
                            // for code 3000; every other non-2000 code skips it.
                            getReLoginData();
                            mView.onShareWaitingDevFailed(null);
                        } else {
                            mView.onShareWaitingDevFailed(null);
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
