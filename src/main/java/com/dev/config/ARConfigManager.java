/*
 * Reads and writes a device's setting for whether alarm video is uploaded to the cloud and how
 * long it is, in a single-device form and an NVR form that works per channel. Each of the four
 * request methods builds a JSON string with method getConfig or setConfig and sends it through
 * MNJni.RequestMNAlarmCloudRecord on BaseApplication.threadPool. A non-empty reply is parsed with
 * Gson into a bean, and then a success or error callback is posted through
 * BaseApplication.mainHandler. Success needs a parsed bean whose isResult() is true. An empty
 * reply, a false result or an exception all lead to the matching Err callback. The one shared
 * state is callBack, which onRelease clears; both the worker and the posted runnable check it
 * before use.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AlarmCloudRecordBean;
import com.dev.config.bean.AlarmCloudRecordNvrBean;
import com.dev.config.bean.AlarmCloudRecordNvrSetBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

public class ARConfigManager implements BaseReqManager {

    private String TAG = ARConfigManager.class.getSimpleName();
    /**
     * Single listener shared by all four requests; it is set in the constructor, may be null, and
     * becomes null after onRelease, so every dispatch checks it first.
     */
    DevSetInterface.AlarmCloudRecordCallBack callBack;

    public ARConfigManager(DevSetInterface.AlarmCloudRecordCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 获取 设备视频是否上传云端和视频长度配置
     *
     * @param devId
     */
    public void getAlarmCloudRecordConfig(final String devId) {
        // The method returns at once; the request and parsing run on the pool thread, and the
        // result arrives later through a callback.
        BaseApplication.threadPool.execute(() -> {

            // Stays null when the reply is empty, which sends the posted runnable to
            // onAlarmCloudRecordBackErr.
            AlarmCloudRecordBean bean = null;
            try {
                // The get request carries no params and no channel, only {"method":"getConfig"}.
                String configReq = "{\"method\":\"getConfig\"}";
                String req = MNJni.RequestMNAlarmCloudRecord(devId, configReq, 10);
                // A null or empty reply skips parsing, so bean stays null and counts as a failure.
                if (!TextUtils.isEmpty(req)) {
                    LogUtil.i(TAG, "获取设备视频是否上传云端和视频长度配置 : " + req);
                    bean = new Gson().fromJson(req, AlarmCloudRecordBean.class);
                }
                // This check only skips posting when the manager is already released; a release
                // that happens after posting is caught by the re-check inside the runnable.
                if (callBack != null) {
                    // bean is reassigned above and so is not effectively final; the lambda needs
                    // this final copy.
                    AlarmCloudRecordBean finalBean = bean;
                    BaseApplication.mainHandler.post(() -> {
                        // Re-reads the field when the runnable runs, because onRelease may have
                        // cleared it between the post and the run; this local shadows the field
                        // for the rest of the block.
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        // A reply that parses but reports a false result is treated like an empty
                        // one and goes to the error callback.
                        if (finalBean != null && finalBean.isResult()) {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onAlarmCloudRecordBack(finalBean);
                        } else {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onAlarmCloudRecordBackErr();
                        }
                    });
                }
            } catch (Exception e) {
                // Exceptions from the native call or from Gson parsing end here; they are reported
                // as an error callback, not rethrown.
                e.printStackTrace();
                if (callBack != null) {
                    BaseApplication.mainHandler.post(() -> {
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        if (callBack == null) {
                            return;
                        }
                        callBack.onAlarmCloudRecordBackErr();
                    });
                }
            }

        });
    }


    /**
     * 设备视频是否上传云端和视频长度配置
     *
     * @param devId
     * @param bean
     */
    public void setAlarmCloudRecordConfig(final String devId, final AlarmCloudRecordNvrSetBean bean) {
        BaseApplication.threadPool.execute(() -> {

            DevSetBaseBean setBean = null;
            try {
                // params is the Gson form of the bean put in verbatim; for example, if the bean
                // serializes to {"A":1}, the request becomes
                // {"method":"setConfig","params":{"A":1}}.
                String configReq = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(bean) + "}";
                String req = MNJni.RequestMNAlarmCloudRecord(devId, configReq, 10);
                if (!TextUtils.isEmpty(req)) {
                    LogUtil.i(TAG, "设置设备视频是否上传云端和视频长度配置 : " + req);
                    // Only the result flag of DevSetBaseBean decides which callback is used; the
                    // bean itself is passed on success.
                    setBean = new Gson().fromJson(req, DevSetBaseBean.class);
                }
                if (callBack != null) {
                    DevSetBaseBean finalSetBean = setBean;
                    BaseApplication.mainHandler.post(() -> {
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        if (finalSetBean != null && finalSetBean.isResult()) {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onSetAlarmCloudRecordBack(finalSetBean);
                        } else {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onSetAlarmCloudRecordBackErr();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    BaseApplication.mainHandler.post(() -> {
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSetAlarmCloudRecordBackErr();
                    });
                }
            }
        });
    }

    /**
     * 获取 设备视频是否上传云端和视频长度配置
     *
     * @param devId
     * @param channels
     */
    public void getNvrAlarmCloudRecordConfig(final String devId, final int[] channels) {
        BaseApplication.threadPool.execute(() -> {

            AlarmCloudRecordNvrBean res = null;
            try {
                // The output of PatternVerify.arrayToString is put in without quotes, so the
                // request is valid JSON only when that output is JSON text such as an array.
                String configReq = "{\"method\":\"getConfig\",\"channel\":" + PatternVerify.arrayToString(channels) + "}";

                // The NVR requests pass 15 as the third argument, while the single-device requests
                // pass 10.
                String req = MNJni.RequestMNAlarmCloudRecord(devId, configReq, 15);
                if (!TextUtils.isEmpty(req)) {
                    LogUtil.i(TAG, "获取设备视频是否上传云端和视频长度配置 : " + req);
                    res = new Gson().fromJson(req, AlarmCloudRecordNvrBean.class);
                }
                if (callBack != null) {
                    AlarmCloudRecordNvrBean finalBean = res;
                    BaseApplication.mainHandler.post(() -> {
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        // Same rule as the single-device get: there must be a non-null bean and
                        // isResult() must be true, otherwise onNvrAlarmCloudRecordBackErr is
                        // called.
                        if (finalBean != null && finalBean.isResult()) {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onNvrAlarmCloudRecordBack(finalBean);
                        } else {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onNvrAlarmCloudRecordBackErr();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    BaseApplication.mainHandler.post(() -> {
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        if (callBack == null) {
                            return;
                        }
                        callBack.onNvrAlarmCloudRecordBackErr();
                    });
                }
            }

        });
    }

    /**
     * 设备视频是否上传云端和视频长度配置
     *
     * @param devId
     * @param bean
     */
    public void setNvrAlarmCloudRecordConfig(final String devId, final ArrayList<AlarmCloudRecordNvrSetBean> bean) {
        BaseApplication.threadPool.execute(() -> {

            DevSetMoreBaseBean setBean = null;
            try {
                // The whole list becomes a JSON array under params; for example, two beans give
                // {"method":"setConfig","params":[{...},{...}]}, and an empty list gives
                // "params":[].
                String configReq = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(bean) + "}";

                String req = MNJni.RequestMNAlarmCloudRecord(devId, configReq, 15);
                if (!TextUtils.isEmpty(req)) {
                    LogUtil.i(TAG, "设置设备视频是否上传云端和视频长度配置 : " + req);
                    // The NVR set reply is parsed as DevSetMoreBaseBean, unlike the DevSetBaseBean
                    // used for single devices.
                    setBean = new Gson().fromJson(req, DevSetMoreBaseBean.class);
                }
                if (callBack != null) {
                    DevSetMoreBaseBean finalSetBean = setBean;
                    BaseApplication.mainHandler.post(() -> {
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        if (finalSetBean != null && finalSetBean.isResult()) {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onSetNvrAlarmCloudRecordBack(finalSetBean);
                        } else {
                            if (callBack == null) {
                                return;
                            }
                            callBack.onSetNvrAlarmCloudRecordBackErr();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    BaseApplication.mainHandler.post(() -> {
                        DevSetInterface.AlarmCloudRecordCallBack callBack = this.callBack;
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSetNvrAlarmCloudRecordBackErr();
                    });
                }
            }

        });
    }

    @Override
    public void onRelease() {
        // Requests still in flight keep running after this call, but their posted runnables find a
        // null listener and return without calling anything.
        callBack = null;
    }

}
