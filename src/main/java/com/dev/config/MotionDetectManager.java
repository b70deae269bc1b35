/*
 * Reads and writes motion detection settings for a single device and for NVR channels. All four
 * requests go through MNJni.RequestMotionDetect with different JSON bodies. Each runs on
 * BaseApplication.threadPool, parses the trimmed reply with Gson into a type matching the request,
 * and posts success or error to the callback on BaseApplication.mainHandler. A reply counts as
 * success only when it parses and its isResult() is true. The callback field is the only shared
 * state; onRelease nulls it, and every delivery tests it on the main thread first.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.MotionDetect;
import com.dev.config.bean.MotionDetectBean;
import com.dev.config.bean.MotionDetectNvrBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

/**
 * 动检配置管理类
 */
public class MotionDetectManager implements BaseReqManager {

    private String TAG = MotionDetectManager.class.getSimpleName();
    /**
     * Package-private listener shared by all four requests. It may become null at any time through
     * onRelease, so every use is guarded.
     */
    DevSetInterface.MotionDetectCallBack callback;

    public MotionDetectManager(DevSetInterface.MotionDetectCallBack callback) {
        this.callback = callback;
    }

    /**
     * 获取当前设备动检使能和灵敏度以及其他配置
     */
    public void getMotionDetectConfig(final String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {

                String method = "{\"method\":\"getConfig\"}";
                // The body carries no channel key, unlike getNvrMotionDetectConfig, which appends
                // a channel array.
                String json = MNJni.RequestMotionDetect(sn, method, 15);
                MotionDetectBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "获取设备动检使能和灵敏度配置 : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), MotionDetectBean.class);
                }


                MotionDetectBean detectBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    // The block is posted even after onRelease. callback is tested inside each
                    // branch, so a released manager still delivers nothing.
                    if (detectBean == null || !detectBean.isResult()) {
                        if (callback != null) {
                            callback.onMotionDetectBackErr();
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onMotionDetectBack(detectBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();

                // The error is posted without a prior null check, and the posted block guards the
                // call.
                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onMotionDetectBackErr();
                    }
                });
            }
        });
    }


    /**
     * 设置动检使能和灵敏度
     */
    public void setMotionDetectConfig(final String sn, final int sensitivity, final boolean motionDetect) {
        BaseApplication.threadPool.execute(() -> {
            try {
                // For example, sensitivity 3 and motionDetect true give
                // {"method":"setConfig","params":{"Sensitivity" :3,"MotionDetect":true}}. The
                // space before the colon is legal JSON whitespace.
                String method = "{\"method\":\"setConfig\",\"params\":{\"Sensitivity\" :" + sensitivity + ",\"MotionDetect\":" + motionDetect + "}}";
                String json = MNJni.RequestMotionDetect(sn, method, 15);
                // The body is logged only after the request returns, so a slow device also delays
                // this log line.
                LogUtil.i(TAG, "设置设备动检使能和灵敏度配置 set : " + method);
                DevSetBaseBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "设置设备动检使能和灵敏度配置 result : " + json.trim());
                    bean = new Gson().fromJson(json.trim(), DevSetBaseBean.class);
                }

                // Unlike the single-device get, this check also runs on the worker thread before
                // posting.
                if (callback == null) {
                    return;
                }
                DevSetBaseBean motionDetectBaseBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (motionDetectBaseBean == null || !motionDetectBaseBean.isResult()) {
                        callback.onSetMotionDetectBackErr();
                        return;
                    }

                    callback.onSetMotionDetectBack(motionDetectBaseBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSetMotionDetectBackErr();
                    }
                });
            }
        });
    }


    /**
     * 获取NVR设备动检使能和灵敏度以及其他配置
     */
    public void getNvrMotionDetectConfig(final String sn, final int[] channel) {
        BaseApplication.threadPool.execute(() -> {
            try {
                // The output of PatternVerify.arrayToString(channel) is inserted verbatim after
                // "channel":, so it must form a JSON value by itself for the body to be valid.
                String method = "{\"method\":\"getConfig\",\"channel\":" + PatternVerify.arrayToString(channel) + "}";
                String json = MNJni.RequestMotionDetect(sn, method, 15);
                MotionDetectNvrBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "获取设备动检使能和灵敏度配置 : " + json.trim());
                    // The reply is parsed as MotionDetectNvrBean and delivered through the Nvr
                    // callbacks rather than the single-device ones.
                    bean = new Gson().fromJson(json.trim(), MotionDetectNvrBean.class);
                }

                if (callback == null) {
                    return;
                }
                MotionDetectNvrBean nvrBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (nvrBean == null || !nvrBean.isResult()) {
                        callback.onNvrMotionDetectBackErr();
                        return;
                    }

                    callback.onNvrMotionDetectBack(nvrBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onNvrMotionDetectBackErr();
                    }
                });
            }
        });
    }

    /**
     * 设置NVR设备动检使能和灵敏度以及其他配置
     */
    public void setNvrMotionDetectConfig(final String sn, final ArrayList<MotionDetect> body) {

        BaseApplication.threadPool.execute(() -> {
            try {
                // Gson serialises the whole list as params. An empty list sends "params":[] and a
                // null list sends "params":null.
                String method = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(body) + "}";
                String json = MNJni.RequestMotionDetect(sn, method, 15);
                LogUtil.i(TAG, "NVR设置设备动检使能和灵敏度配置 set : " + method);
                DevSetMoreBaseBean bean = null;
                if (!TextUtils.isEmpty(json)) {
                    LogUtil.i(TAG, "NVR设置设备动检使能和灵敏度配置 result : " + json.trim());
                    // Parsed as DevSetMoreBaseBean rather than DevSetBaseBean; success still
                    // depends only on its isResult().
                    bean = new Gson().fromJson(json.trim(), DevSetMoreBaseBean.class);

                }

                if (callback == null) {
                    return;
                }

                DevSetMoreBaseBean baseBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (baseBean == null || !baseBean.isResult()) {
                        callback.onSetNvrMotionDetectBackErr();
                        return;
                    }

                    callback.onSetNvrMotionDetectBack(baseBean);

                });

            } catch (Exception e) {
                e.printStackTrace();

                if (callback == null) {
                    return;
                }

                BaseApplication.mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSetNvrMotionDetectBackErr();
                    }
                });
            }
        });
    }


    @Override
    public void onRelease() {
        // Requests already running still finish their native call but deliver nothing once they
        // see the null.
        callback = null;
    }
}
