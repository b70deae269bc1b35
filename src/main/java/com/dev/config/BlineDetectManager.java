/*
 * Reads and toggles a device's blind-area detection setting by sending a JSON command through
 * MNJni.RequestBlineDetect on BaseApplication.threadPool. The parsed reply is posted to
 * BaseApplication.mainHandler. Both operations hand the listener a single bean, or null when the
 * reply is empty or cannot be parsed. The listener must therefore check for null and judge the
 * result itself. onRelease clears the listener, so posts that run later do nothing.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DevSetBaseBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

// 盲区
public class BlineDetectManager implements BaseReqManager{

    DevSetInterface.BlindDetectDataCallBack mCallBack;
    public BlineDetectManager(DevSetInterface.BlindDetectDataCallBack callBack) {
        mCallBack = callBack;
    }

    // 获取盲区信息
    public void getBlindDetectData(String uuid) {

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                String sendCmd = "{\"method\":\"getConfig\"}";
                // Blocks the pool thread until the native call returns. The reply is logged before
                // any check, so null and empty replies are logged too.
                String blineDetectJson = MNJni.RequestBlineDetect(uuid, sendCmd, 15);

                LogUtil.i("BlineDetectManager", "blineDetectJson : " + blineDetectJson);

                if (!TextUtils.isEmpty(blineDetectJson)) {
                    // A JSON syntax error becomes a null bean through parseOrNull, so no exception
                    // escapes the runnable.
                    final BlineDetectBean bean = parseOrNull(blineDetectJson, BlineDetectBean.class);
                    BaseApplication.mainHandler.post(() -> {
                        // Checked on the main thread when the post runs, so a listener released in
                        // the meantime receives nothing.
                        if (mCallBack != null) {
                            mCallBack.onGetBlindDetectData(bean);
                        }
                    });
                } else {
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onGetBlindDetectData(null);
                        }
                    });
                }
            }
        });

    }

    // 设置盲区检测
    public void setBindDetectData(String uuid, boolean isopen) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                //sendCmd = {"method":"setConfig","params":{"BlineDetect" :false, "Sensitive" :50}}
                String sendCmd = "{\"method\":\"setConfig\",\"params\":{\"BlineDetect\":" + isopen + ",\"Sensitive\":50}}";

                String serConfigJson = MNJni.RequestBlineDetect(uuid, sendCmd, 15);
                LogUtil.i("BlineDetectManager", "serConfigJsonData===>" + serConfigJson);

                if (!TextUtils.isEmpty(serConfigJson)) {
                    final DevSetBaseBean bean = parseOrNull(serConfigJson, DevSetBaseBean.class);
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onSetBlindDetectData(bean);
                        }
                    });
                } else {
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onSetBlindDetectData(null);
                        }
                    });
                }
            }
        });
    }

    /** A reply that cannot be parsed is handed on as a null bean, like an empty reply. */
    private static <T> T parseOrNull(String json, Class<T> type) {
        // Only JsonParseException and its subclasses, which include Gson's syntax errors, are
        // turned into null. The failure message is logged under the BlineDetectManager tag.
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.i("BlineDetectManager", "reply parse failed : " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onRelease() {
        // Posted results read mCallBack when they run, so clearing it here stops delivery of
        // replies still in flight.
        mCallBack = null;
    }
}
