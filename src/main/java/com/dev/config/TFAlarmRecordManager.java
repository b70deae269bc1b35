/*
 * Reads and writes the alarm-recording settings of a single device and of an NVR's channels. Each
 * request goes through MNJni.RequestAlarmRecord on BaseApplication.threadPool, and results are
 * posted to the callback on BaseApplication.mainHandler. The four requests share one shape: build
 * a JSON command, call, trim and parse a non-empty reply, then choose the callback's success or
 * error method inside the posted runnable. They differ in how failure is judged. Only
 * setAlarmRecord also treats isResult() false as an error; the other three report an error only
 * when no bean was parsed. An exception in the task is reported through the matching error method.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AlarmTimeRecordBean;
import com.dev.config.bean.AlarmTimeRecordNvrBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.SetAlarmRecordBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

public class TFAlarmRecordManager implements BaseReqManager {
    private String TAG = TFAlarmRecordManager.class.getSimpleName();

    /**
     * Package-private and rechecked inside the posted runnables, so an onRelease between the post
     * and its run drops the result.
     */
    DevSetInterface.AlarmTimeRecordCallBack callback;

    public TFAlarmRecordManager(DevSetInterface.AlarmTimeRecordCallBack callback) {
        this.callback = callback;
    }

    public void getAlarmRecord(String sn) {
        BaseApplication.threadPool.execute(() -> {
            AlarmTimeRecordBean alarmTimeRecordBean = null;
            try {
                final String options = "{\"method\":\"getConfig\"}";
                LogUtil.i(TAG, "getConfig : " + options);

                final String optionsResult = MNJni.RequestAlarmRecord(sn, options, 10);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "设备TF卡存储类型和时间配置 : " + optionsResult.trim());
                    alarmTimeRecordBean = new Gson().fromJson(optionsResult.trim(), AlarmTimeRecordBean.class);
                }

                // This early check only saves a needless post. The check that decides delivery is
                // the one inside the runnable.
                if (null == callback) {
                    return;
                }
                final AlarmTimeRecordBean finalAlarmTimeRecordBean = alarmTimeRecordBean;
                BaseApplication.mainHandler.post(() -> {
                    if (null == callback) {
                        return;
                    }
                    // Any parsed bean counts as success here, whatever it reports, so the receiver
                    // of onAlarmTimeRecordCallBack must inspect its content.
                    if (null == finalAlarmTimeRecordBean) {
                        callback.onAlarmTimeRecordCallBackErr();
                    } else {
                        callback.onAlarmTimeRecordCallBack(finalAlarmTimeRecordBean);
                    }

                });

            } catch (Exception e) {
                // Gson parse failures arrive here as exceptions, so a malformed reply is reported
                // as an error rather than as a null bean.
                e.printStackTrace();
                if (null == callback) {
                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (null != callback) {
                        callback.onAlarmTimeRecordCallBackErr();
                    }
                });
            }
        });
    }


    public void setAlarmRecord(String sn, boolean allDayRecord) {
        BaseApplication.threadPool.execute(() -> {
            DevSetBaseBean devSetBaseBean = null;
            try {
                // allDayRecord is written as a JSON boolean. For example, false gives
                // {"method":"setConfig","params":{"AllDayRecord":false}}.
                final String options = "{\"method\":\"setConfig\",\"params\":{\"AllDayRecord\":" + allDayRecord + "}}";
                LogUtil.i(TAG, "getConfig : " + options);
                final String optionsResult = MNJni.RequestAlarmRecord(sn, options, 10);

                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "设置设备TF卡存储类型和时间配置 : " + optionsResult.trim());
                    devSetBaseBean = new Gson().fromJson(optionsResult.trim(), DevSetBaseBean.class);
                }
                if (null == callback) {
                    return;
                }
                final DevSetBaseBean finalDevSetBaseBean = devSetBaseBean;
                BaseApplication.mainHandler.post(() -> {
                    if (null == callback) {
                        return;
                    }
                    // Only this request treats a parsed reply with isResult() false as an error.
                    if (null == finalDevSetBaseBean || !finalDevSetBaseBean.isResult()) {
                        callback.onSetAlarmTimeRecordCallBackErr();
                        return;
                    }
                    callback.onSetAlarmTimeRecordCallBack(finalDevSetBaseBean);
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (null == callback) {
                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (null != callback) {
                        callback.onSetAlarmTimeRecordCallBackErr();
                    }
                });
            }
        });
    }

    public void getNvrAlarmRecord(String sn, int[] channels) {
        BaseApplication.threadPool.execute(() -> {
            AlarmTimeRecordNvrBean alarmTimeRecordBean = null;
            try {
                // The channel list sits at the top level under "channel", beside method, rather
                // than inside a params object. It is inserted as whatever
                // PatternVerify.arrayToString returns for channels.
                final String options = "{\"method\":\"getConfig\",\"channel\":" + PatternVerify.arrayToString(channels) + "}";
                LogUtil.i(TAG, "getConfig : " + options);

                final String optionsResult = MNJni.RequestAlarmRecord(sn, options, 10);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "设备TF卡存储类型和时间配置 : " + optionsResult.trim());
                    alarmTimeRecordBean = new Gson().fromJson(optionsResult.trim(), AlarmTimeRecordNvrBean.class);
                }

                if (null == callback) {
                    return;
                }
                final AlarmTimeRecordNvrBean finalAlarmTimeRecordBean = alarmTimeRecordBean;
                BaseApplication.mainHandler.post(() -> {
                    if (null == callback) {
                        return;
                    }
                    // As with the single-device get, only a missing bean is an error, and its
                    // content is not checked.
                    if (null == finalAlarmTimeRecordBean) {
                        callback.onNvrAlarmTimeRecordCallBackErr();
                    } else {
                        callback.onNvrAlarmTimeRecordCallBack(finalAlarmTimeRecordBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                if (null == callback) {
                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (null != callback) {
                        callback.onNvrAlarmTimeRecordCallBackErr();
                    }
                });
            }
        });
    }


    public void setNvrAlarmRecord(String sn, ArrayList<SetAlarmRecordBean> setAlarmRecordBean) {
        BaseApplication.threadPool.execute(() -> {
            DevSetMoreBaseBean devSetBaseBean = null;
            try {
                // Gson serialises the list as a JSON array, so params is an array of
                // SetAlarmRecordBean objects. Two entries give "params":[{...},{...}], an empty
                // list gives "params":[], and a null list gives "params":null.
                final String options = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(setAlarmRecordBean) + "}";
                final String optionsResult = MNJni.RequestAlarmRecord(sn, options, 10);

                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "设置设备TF卡存储类型和时间配置 : " + optionsResult.trim());
                    // The reply is parsed as DevSetMoreBaseBean. Only a null bean leads to
                    // onSetNvrAlarmTimeRecordCallBackErr; otherwise the bean goes to the success
                    // method uninspected.
                    devSetBaseBean = new Gson().fromJson(optionsResult.trim(), DevSetMoreBaseBean.class);
                }
                if (null == callback) {
                    return;
                }
                final DevSetMoreBaseBean finalDevSetBaseBean = devSetBaseBean;
                BaseApplication.mainHandler.post(() -> {
                    if (null == callback) {
                        return;
                    }
                    if (null == finalDevSetBaseBean) {
                        callback.onSetNvrAlarmTimeRecordCallBackErr();
                    } else {
                        callback.onSetNvrAlarmTimeRecordCallBack(finalDevSetBaseBean);
                    }
                });
            } catch (Exception e) {
                // This covers failures serialising the list on the way out as well as failures
                // parsing the reply.
                e.printStackTrace();
                if (null == callback) {
                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (null != callback) {
                        callback.onSetNvrAlarmTimeRecordCallBackErr();
                    }
                });
            }
        });
    }

    /**
     * Clearing callback stops new posts from later results; runnables that are already queued
     * find it null and skip.
     */
    @Override
    public void onRelease() {
        callback = null;
    }
}
