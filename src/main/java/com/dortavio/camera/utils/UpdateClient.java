/*
 * Asks the server whether a newer app release exists and passes the answer to a listener supplied
 * at construction. checkNewVersion builds a JSON request body, posts it asynchronously, and routes
 * either the parsed UpdateAppBean or the error message to that listener. Exceptions raised while
 * building or sending the request are only printed, so the listener hears nothing in that case.
 */
package com.dortavio.camera.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.prilalix.okhttp.JsonGenericsSerializator;
import com.prilalix.okhttp.OkHttpUtils;
import com.prilalix.okhttp.callback.GenericsCallback;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.bean.UpdateAppBean;

import java.util.Locale;

import okhttp3.Call;

public class UpdateClient {
    private Context mcotnext;

    public UpdateClient(Context context, CallBackView callBackView) {
        this.mcotnext = context;
        this.callBackView = callBackView;
    }

    /**
     * Both callbacks call this listener without a null check, so it must be non-null.
     */
    CallBackView callBackView;

    interface CallBackView {
        void callbackOnSucc(UpdateAppBean updateAppBean);

        void callbackError(String msg);
    }

    /**
     * @Description: 检查新版本
     */
    public void checkNewVersion() {
        try {
            String lang = Locale.getDefault().getLanguage();
            LogUtil.i("Update", "5.1.1");
            // The escaped dot matches literal dots only, so "5.1.1" becomes "5-1-1".
            String packMsg = "5.1.1".replaceAll("\\.", "-");
            LogUtil.i("Update", packMsg);
            String url = ServerApi.HOST + "/api/v1/app/upgrade";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_key", "YOUR_APP_KEY");
            jsonObject.put("app_secret", "YOUR_APP_SECRET");
            jsonObject.put("app_name", "移慧眼");
            jsonObject.put("os", "Android");
            jsonObject.put("version", packMsg);

            // Only the language code is compared, so any Chinese locale, for example zh_TW, sends
            // zh_CN, and every other language sends en_US.
            if (lang.equals("zh")) {
                jsonObject.put("lang", "zh_CN");
            } else {
                jsonObject.put("lang", "en_US");
            }
            LogUtil.i("checkNewVersion", packMsg);
            // The request runs asynchronously, so checkNewVersion returns before either callback
            // fires.
            OkHttpUtils.postString()
                    .mediaType(ServerApi.jsonType)
                    .url(url)
                    .content(jsonObject.toJSONString())
                    .build().execute(new GenericsCallback<UpdateAppBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.i("checkNewVersion", e.getMessage());
                    // The message can be null, and it is passed on unchanged.
                    callBackView.callbackError(e.getMessage());
                }

                @Override
                public void onResponse(UpdateAppBean response, int id) {

                    // Gson is used here only to log the parsed bean.
                    LogUtil.i("checkNewVersion", new Gson().toJson(response));
                    callBackView.callbackOnSucc(response);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
