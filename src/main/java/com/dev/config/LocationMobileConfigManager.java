/*
 * Reads and writes a device's MotionTrack flag. Each call sends one MNJni.RequestMotionTrackConfig
 * on BaseApplication.threadPool, parses the untrimmed reply with Gson, and reports to callBack on
 * BaseApplication.mainHandler. Get and set share the single error method onLocationMobileErr, so
 * that call alone does not tell the listener which request failed. Both paths test callBack before
 * posting and again inside the posted block, since onRelease may clear it in between.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.LocationMobileBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

/**
 * 摇头机设备自动追踪功能 配置管理类
 */
public class LocationMobileConfigManager implements BaseReqManager {

    private String TAG = LocationMobileConfigManager.class.getSimpleName();

    /**
     * Package-private, and null when the no-argument constructor is used or after onRelease.
     */
    DevSetInterface.LocationMobileCallBack callBack;

    /**
     * With no listener, requests still reach the device and replies are parsed and logged, but
     * every path returns before posting.
     */
    public LocationMobileConfigManager() {
    }

    public LocationMobileConfigManager(DevSetInterface.LocationMobileCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     *  获取摇头机设备自动追踪
     */
    public void getLocationMobileConfig(final String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                String method = "{\"method\":\"getConfig\"}";
                // Unlike several sibling managers, the raw reply is logged and parsed without
                // trimming.
                String json = MNJni.RequestMotionTrackConfig(sn, method, 10);
                LocationMobileBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "获取摇头机设备自动追踪配置 : " + json);
                    bean = new Gson().fromJson(json, LocationMobileBean.class);
                }

                if (callBack == null) {
                    return;
                }
                LocationMobileBean locationMobileBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callBack == null) {
                        return;
                    }
                    // An empty reply (null bean) and a bean whose isResult() is false both map to
                    // onLocationMobileErr.
                    if (locationMobileBean == null || !locationMobileBean.isResult()) {
                        callBack.onLocationMobileErr();
                        return;
                    }
                    callBack.onLocationMobileBack(locationMobileBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callBack == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callBack != null) {
                        callBack.onLocationMobileErr();
                    }
                });
            }
        });
    }





    /**
     * 设置摇头机设备自动追踪
     */
    public void setLocationMobileConfig(final String sn, final boolean motionTrack) {

        BaseApplication.threadPool.execute(() -> {
            try {
                // For example, motionTrack true gives
                // {"method":"setConfig","params":{"MotionTrack":true}}. The body is logged before
                // it is sent.
                String method = "{\"method\":\"setConfig\",\"params\":{\"MotionTrack\":" + motionTrack + "}}";
                 LogUtil.d(TAG, "设置摇头机设备自动追踪 setConfig : " + method);
                String json = MNJni.RequestMotionTrackConfig(sn, method, 10);
                DevSetBaseBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.d(TAG, "设置摇头机设备自动追踪 optionsResult: " + json);
                    bean = new Gson().fromJson(json, DevSetBaseBean.class);
                }

                if (callBack == null) {
                    return;
                }
                DevSetBaseBean baseBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callBack == null) {
                        return;
                    }
                    if (baseBean == null || !baseBean.isResult()) {
                        callBack.onLocationMobileErr();
                        return;
                    }
                    // onLocationMobileSet receives no reply bean. The stored state is only learned
                    // by calling getLocationMobileConfig again.
                    callBack.onLocationMobileSet();

                });

            } catch (Exception e) {
                // Exceptions from the native call or from Gson on malformed JSON reach the same
                // onLocationMobileErr as a failed result.
                e.printStackTrace();

                if (callBack == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callBack != null) {
                        callBack.onLocationMobileErr();
                    }
                });
            }
        });
    }




    @Override
    public void onRelease() {
        // Queued tasks still send their requests but post nothing once they see the null.
        callBack = null;
    }


}
