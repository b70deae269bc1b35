/*
 * Reads and writes the device's image mode through the same MNJni.RequestVideoInOptions entry
 * point used for video-input options, delivering results to the callback held by BaseSetting. Each
 * method runs its MNJni call on BaseApplication.threadPool, parses the reply with Gson, and posts
 * the bean to BaseApplication.mainHandler, where it goes to getCallback() if one is set. The
 * outcome is not split into success and error calls: the bean, possibly null, is handed over as
 * is, and the receiver must check both null and its result flag.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoOptionsBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.SetVideoInOptBean;
import com.dortavio.camera.utils.LogUtil;

public class VideoModelManager extends BaseSetting {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();


    /**
     * 获取图像模式
     */
    public void getVideoModel(String sn){
        BaseApplication.threadPool.execute(() -> {
            try {
                VideoOptionsBean optBean = null;
                // The request is the bare getConfig command, identical to the video-input query,
                // so the reply is parsed into the same VideoOptionsBean type.
                String optionsResult = MNJni.RequestVideoInOptions(sn,"{\"method\":\"getConfig\"}", 15);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "获取图像模式 : " + optionsResult.trim());
                    Gson gson = new Gson();
                    optBean = gson.fromJson(optionsResult.trim(), VideoOptionsBean.class);
                }
                VideoOptionsBean finalOptBean = optBean;
                // finalOptBean is null when the reply was empty. A reply with result=false is not
                // filtered out, so onGetDataCallback sees both cases.
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null){
                        getCallback().onGetDataCallback(finalOptBean);
                    }

                });
            } catch (Exception e) {
                // On an exception nothing is posted, so the callback is not invoked for this
                // request.
                e.printStackTrace();
            }
        });
    }


    /**
     * 设置图像模式
     */
    public void setVideoModel(String sn,SetVideoInOptBean params){
        BaseApplication.threadPool.execute(() -> {
            try {
                // Uses the same envelope as the other setters:
                // {"method":"setConfig","params":<params as JSON>}.
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                builder.append("\"method\"");
                builder.append(":");
                builder.append("\"setConfig\"");
                builder.append(",");
                builder.append("\"params\"");
                builder.append(":");
                Gson gson = new Gson();
                builder.append(gson.toJson(params));
                builder.append("}");
                LogUtil.i(TAG, "setConfig===>：" + builder.toString());
                String optionsResult = MNJni.RequestVideoInOptions(sn,builder.toString(), 15);
                DevSetBaseBean setVideoBean = null;
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "设置图像模式：" + optionsResult.trim());
                    Gson gson1 = new Gson();
                    setVideoBean = gson1.fromJson(optionsResult.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean finalSetVideoBean = setVideoBean;
                // The callback is fetched on the main thread at delivery time, so whatever
                // getCallback() returns at that moment receives the result.
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null){
                        getCallback().onSetDataCallback(finalSetVideoBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
