/*
 * Reads and sets a device's light compensation, an enable flag plus an integer sensitivity,
 * through MNJni.RequestLightCompensationConfig on the shared thread pool. Both methods report a
 * LightCompensationBean through the same success method, onLightCompensationConConfigCallBack, on
 * the main handler. An empty reply or an exception goes through postLightCompensationErr, and a
 * parsed but unsuccessful reply calls the error method directly. onRelease nulls the callback,
 * which is checked only inside the posted runnables.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.LightCompensationBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class LightCompensationManager implements BaseReqManager {
    /**
     * Package-private and nulled by onRelease. Every main-thread post checks it, so with no
     * callback every result is dropped.
     */
    DevSetInterface.LightCompensationConfigCallBack lightCompensationConfigCallBack;

    /**
     * Leaves the callback null, so requests made through this instance run but report to no one.
     */
    public LightCompensationManager() {
    }

    public LightCompensationManager(DevSetInterface.LightCompensationConfigCallBack lightCompensationConfigCallBack) {
        this.lightCompensationConfigCallBack = lightCompensationConfigCallBack;
    }

    public void getLightCompensationConfig(String sn) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This file passes 10 as the last native argument, where the face, language
                    // and human-shape files pass 15.
                    String resultConfig = MNJni.RequestLightCompensationConfig(sn, "{\"method\":\"getConfig\"}", 10);
                    // An empty reply, an exception or a result-false reply reports an error.
                    if (!TextUtils.isEmpty(resultConfig)) {
                        LogUtil.i("LightCompensationManager", "optionsResult::" + resultConfig);
                        LightCompensationBean lightCompensationBean = new Gson().fromJson(resultConfig, LightCompensationBean.class);
                        // Posting happens regardless of the callback. The callback check runs on
                        // the main thread at delivery time, so a release in between discards the
                        // result.
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lightCompensationConfigCallBack != null) {
                                    if (lightCompensationBean != null && lightCompensationBean.isResult()) {
                                        lightCompensationConfigCallBack.onLightCompensationConConfigCallBack(lightCompensationBean);
                                    } else {
                                        lightCompensationConfigCallBack.onLightCompensationConfigBackErr();
                                    }
                                }
                            }
                        });
                    } else {
                        postLightCompensationErr();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postLightCompensationErr();
                }
            }
        });
    }

    public void setLightCompensationConfig(String sn, boolean LightEnable, int LightSensitive) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, LightEnable=true and LightSensitive=3 give
                    // {"method":"setConfig","params":{"LightEnable":true,"LightSensitive":3}}. The
                    // int is written as a bare JSON number.
                    String params = "{\"method\":\"setConfig\",\"params\":{\"LightEnable\":" + LightEnable + ",\"LightSensitive\":" + LightSensitive + "}}";
                    String resultConfig = MNJni.RequestLightCompensationConfig(sn, params, 10);
                    LogUtil.i("LightCompensationManager", "setLightCompensationConfig00::" + resultConfig);
                    if (!TextUtils.isEmpty(resultConfig)) {
                        LogUtil.i("LightCompensationManager", "setLightCompensationConfig::" + resultConfig);
                        // The set reply is parsed into the same LightCompensationBean type as the
                        // get reply. Callers therefore cannot tell from the callback which request
                        // produced it.
                        LightCompensationBean lightCompensationBean = new Gson().fromJson(resultConfig, LightCompensationBean.class);
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lightCompensationConfigCallBack != null) {
                                    if (lightCompensationBean != null && lightCompensationBean.isResult()) {
                                        lightCompensationConfigCallBack.onLightCompensationConConfigCallBack(lightCompensationBean);
                                    } else {
                                        lightCompensationConfigCallBack.onLightCompensationConfigBackErr();
                                    }
                                }
                            }
                        });
                    } else {
                        postLightCompensationErr();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postLightCompensationErr();
                }
            }
        });
    }

    /**
     * Reports a failed request (empty reply or exception) on the main thread.
     */
    private void postLightCompensationErr() {
        // Shared by both request methods for their empty-reply and exception paths. It is safe to
        // call from a pool thread because the callback runs on the main handler.
        BaseApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (lightCompensationConfigCallBack != null) {
                    lightCompensationConfigCallBack.onLightCompensationConfigBackErr();
                }
            }
        });
    }

    @Override
    public void onRelease() {
        // Pending posts still run after this but see a null callback and do nothing.
        lightCompensationConfigCallBack = null;
    }
}
