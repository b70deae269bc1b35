/*
 * Reads and sets a device's audio capture config. Each call runs one
 * MNJni.RequestAudioCaptureConfig on BaseApplication.threadPool, parses the trimmed reply with
 * Gson, and posts the bean to the listener returned by getCallback() on
 * BaseApplication.mainHandler. isResult() is never checked and a null bean is passed on as is, so
 * the listener must handle an empty or failed reply itself. Exceptions are printed and produce no
 * callback.
 */
package com.dev.config;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.MicrophoneBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class MicrophoneManager extends BaseSetting implements BaseReqManager {

    private String TAG = getClass().getSimpleName();


    /**
     * 获取麦克风音量
     */
    public void getMicrophone(final String sn) {

        BaseApplication.threadPool.execute(() -> {
            try {

                String method = "{\"method\":\"getConfig\"}";
                String json = RENVERA.MNJni.RequestAudioCaptureConfig(sn, method, 15);
                MicrophoneBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "获取设备麦克风音量 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), MicrophoneBean.class);
                }

                // When the reply was empty this is null, and it is still delivered to
                // onGetDataCallback.
                MicrophoneBean microphoneBean = bean;
                BaseApplication.mainHandler.post(() -> {

                    // getCallback() is read when the block runs on the main thread, not when the
                    // request started.
                    if (getCallback() != null) {
                        getCallback().onGetDataCallback(microphoneBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 设置麦克风音量
     */
    public void setMicrophone(final String sn, final int mode, final int volume) {

        BaseApplication.threadPool.execute(() -> {
            try {

                // Enable is always sent as true. For example, mode 1 and volume 80 give
                // {"method":"setConfig","params":{"Enable":true,"Mode":1,"Volume":80}}.
                String method = "{\"method\":\"setConfig\",\"params\":{\"Enable\":true,\"Mode\":" + mode + ",\"Volume\":" + volume + "}}";
                String json = RENVERA.MNJni.RequestAudioCaptureConfig(sn, method, 15);
                DevSetBaseBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "设置设备麦克风音量 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean baseBean = bean;

                BaseApplication.mainHandler.post(() -> {

                    if (getCallback() != null) {
                        // Receives a null baseBean when the reply was empty.
                        getCallback().onSetDataCallback(baseBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
