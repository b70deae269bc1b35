/*
 * Posts a device id to the shared-watch-time endpoint and tells a ShareWatchTimeView whether the
 * server accepted it. watchTime builds the JSON body and headers, and the GenericsCallback chooses
 * between onShareWatchTimeSuc and onShareWatchTimeFailed, passing null on every failure. onDestory
 * clears the view so replies arriving later return early.
 */
package com.dortavio.camera.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.presenter.viewinface.ShareWatchTimeView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import okhttp3.Call;

public class ShareWatchTimeHelper extends BaseHelper {
    /**
     * Written by the constructor and onDestory only; the callbacks read it, so it must be nulled
     * when the view is torn down.
     */
    private ShareWatchTimeView mView;

    public ShareWatchTimeHelper(ShareWatchTimeView mView) {
        this.mView = mView;
    }

    public void watchTime(String deviceId) {
        JSONObject object = new JSONObject();
        object.put("device_id", deviceId);
        final String body = object.toJSONString();
        OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DEVICE_SHARE_WATCH_TIME)
                .addHeader ("app_key","YOUR_APP_KEY")
                .addHeader("app_secret","YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(body)
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) {
                            return;
                        }
                        LogUtil.i("ShareWatchTimeHelper", e.toString());
                        // Transport or parse failures are logged and the view gets null instead of
                        // the exception.
                        mView.onShareWatchTimeFailed(null);
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Logged before the view check, so the reply is recorded even after
                        // onDestory; Gson writes a null response as the text null.
                        LogUtil.i("ShareWatchTimeHelper", "onResponse + " + new Gson().toJson(response));
                        if (mView == null) {
                            return;
                        }
                        // Any exception thrown from the view's handlers is caught and printed
                        // here, so it does not escape the callback, and the view gets no further
                        // call for that reply.
                        try {
                            if (response == null) {
                                mView.onShareWatchTimeFailed(null);
                                return;
                            }
                            // Only 2000 is success; every other code, including 3000, ends in the
                            // same failure call with no re-login step.
                            if (response.getCode() == 2000) {
                                mView.onShareWatchTimeSuc();
                            } else {
                                mView.onShareWatchTimeFailed(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestory() {
        mView = null;
    }
}
