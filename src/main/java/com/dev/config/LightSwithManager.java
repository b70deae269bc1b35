/*
 * Reads and sets a device's smart light, with brightness, colour temperature and a forced-light
 * flag, through MNJni.RequestSmartLightControl on the shared thread pool. Only replies that parse
 * to a non-null bean with isResult() true reach the callback on the main handler. Empty replies,
 * result-false beans and exceptions deliver nothing. The callback is checked before posting and
 * again inside the runnable, and onRelease nulls it.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.LightSwithBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class LightSwithManager implements BaseReqManager {
    private String TAG = LightSwithManager.class.getSimpleName();
    /**
     * Package-private, set by the constructor and cleared by onRelease. It is read from pool and
     * main threads.
     */
    DevSetInterface.LightSwithConfigCallBack lightSwithConfigCallBack;

    public LightSwithManager(DevSetInterface.LightSwithConfigCallBack lightSwithConfigCallBack) {
        this.lightSwithConfigCallBack = lightSwithConfigCallBack;
    }

    public void getLightSwithConfig(String sn) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request and reply are logged together with sn, so one log line ties a
                    // reply to its device.
                    LogUtil.i(TAG, sn + ",,getConfig==>" + "{\"method\":\"getConfig\"}");
                    String resultConfig = MNJni.RequestSmartLightControl(sn, "{\"method\":\"getConfig\"}", 10);
                    LogUtil.i(TAG, sn + ",,getConfig==>" + "{\"method\":\"getConfig\"}" + "resultConfig==》" + resultConfig);


                    if (!TextUtils.isEmpty(resultConfig)) {
                        LightSwithBean lightSwithBean = new Gson().fromJson(resultConfig, LightSwithBean.class);
                        if (lightSwithBean != null && lightSwithBean.isResult()) {
                            // If the application's main handler is not yet available, the result
                            // is dropped instead of throwing on post.
                            if (BaseApplication.mainHandler == null) {
                                return;
                            }
                            if (lightSwithConfigCallBack == null) {
                                return;
                            }
                            BaseApplication.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (lightSwithConfigCallBack == null) {
                                        return;
                                    }
                                    // The get reply is delivered as a LightSwithBean, while the
                                    // set path below delivers a DevSetBaseBean to a different
                                    // method.
                                    lightSwithConfigCallBack.getLightSwithConfig(lightSwithBean);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setLightSwithConfig(String sn, int Brightness, int ColorTemp, boolean ForceLightEnable) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, Brightness=50, ColorTemp=30 and ForceLightEnable=false give a
                    // string that starts with a space and then
                    // {"method":"setConfig","params":{"Brightness":50,"ColorTemp":30,"ForceLightEnable":false}}.
                    String params = " {\"method\":\"setConfig\",\"params\":{" +
                            "\"Brightness\":" + Brightness +
                            ",\"ColorTemp\":" + ColorTemp +
                            ",\"ForceLightEnable\":" + ForceLightEnable + "}}";
                    String resultConfig = MNJni.RequestSmartLightControl(sn, params, 10);
                    LogUtil.i(TAG, "resultConfig==>" + resultConfig);
                    if (!TextUtils.isEmpty(resultConfig)) {
                        // Only the generic result flag is read from the set reply, through
                        // DevSetBaseBean.
                        DevSetBaseBean devSetBaseBean = new Gson().fromJson(resultConfig, DevSetBaseBean.class);
                        if (devSetBaseBean != null && devSetBaseBean.isResult()) {
                            if (BaseApplication.mainHandler == null) {
                                return;
                            }
                            if (lightSwithConfigCallBack == null) {
                                return;
                            }
                            BaseApplication.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (lightSwithConfigCallBack == null) {
                                        return;
                                    }
                                    lightSwithConfigCallBack.setLightSwitchConfig(devSetBaseBean);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are printed only. The caller gets no error callback and must not
                    // wait for one.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRelease() {
        // Any reply that arrives later passes the null checks as dropped, both before and after
        // posting.
        lightSwithConfigCallBack = null;
    }
}
