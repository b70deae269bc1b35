/*
 * Reads and writes a device's TF-card recording settings by serial number through MNJni: the
 * recording mode and time config, the same config per NVR channel, and the recording stream
 * choice. Every method builds a JSON request holding a getConfig or setConfig method key, makes
 * the blocking native call on BaseApplication.threadPool, and parses the reply with Gson into a
 * bean. It then posts the bean to BaseApplication.mainHandler, where it reaches a callback
 * supplied by BaseSetting. The class keeps no request state of its own, so calls can overlap and
 * each one reports back on its own.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AlarmTimeRecordBean;
import com.dev.config.bean.AlarmTimeRecordNvrBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.DevSetMoreBaseBean;
import com.dev.config.bean.DevStreamBean;
import com.dev.config.bean.SetAlarmRecordBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

import java.util.ArrayList;

/**
 * Function：录像类型和录像时间安排接口
 */
public class TFRecordManager extends BaseSetting {

    private String TAG = TFRecordManager.class.getSimpleName();

    /**
     * Reads the single-device recording mode and time config. An empty reply still posts and hands
     * the callback null. A reply that Gson cannot parse throws, is printed, and no callback runs.
     */
    public void getAlarmRecord(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                AlarmTimeRecordBean alarmTimeRecordBean = null;
                String config = "{\"method\":\"getConfig\"}";

                LogUtil.i(TAG, "getConfig : " + config);

                // Reads and writes share this one native entry point, and the method key in the
                // JSON picks which one runs. Every call in this class passes the same 15.
                String result = MNJni.RequestTFRecordMode(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设备TF卡存储类型和时间配置 : " + result.trim());
                    alarmTimeRecordBean = new Gson().fromJson(result.trim(), AlarmTimeRecordBean.class);
                }
                // The copy exists because the lambda below can only capture an effectively final
                // variable, and alarmTimeRecordBean is reassigned above.
                AlarmTimeRecordBean finalAlarmTimeRecordBean = alarmTimeRecordBean;
                BaseApplication.mainHandler.post(() -> {
                    // getCallback() runs when the posted task runs on the main thread, not when
                    // the request started, so whatever callback BaseSetting holds at that moment
                    // gets the result.
                    if (getCallback() != null) {
                        getCallback().onGetDataCallback(finalAlarmTimeRecordBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setAlarmRecord(String sn, int recordMode) {
        BaseApplication.threadPool.execute(() -> {
            try {
                DevSetBaseBean devSetBaseBean = null;

                // recordMode goes in as a bare number. For example, 2 gives
                // {"method":"setConfig","params":{"RecordMode":2}}.
                String config = "{\"method\":\"setConfig\",\"params\":{\"RecordMode\":" + recordMode + "}}";

                LogUtil.i(TAG, "getConfig : " + config);

                String result = MNJni.RequestTFRecordMode(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设置设备TF卡存储类型和时间配置 : " + result.trim());
                    devSetBaseBean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean finalDevSetBaseBean = devSetBaseBean;
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) {
                        LogUtil.i(TAG, "设置设备TF卡存储类型和时间配置 onSetDataCallback（）");
                        getCallback().onSetDataCallback(finalDevSetBaseBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void getNvrAlarmRecord(String sn, int[] channelIndex) {
        BaseApplication.threadPool.execute(() -> {
            try {
                AlarmTimeRecordNvrBean alarmTimeRecordNvrBean = null;
                // This is the same read as getAlarmRecord plus a channel key, whose value comes
                // from PatternVerify.arrayToString applied to the given indices. The reply is
                // parsed as the NVR bean and goes to the NVR callback, not the single-device one.
                String config = "{\"method\":\"getConfig\",\"channel\":" + PatternVerify.arrayToString(channelIndex) + "}";

                LogUtil.i(TAG, "getConfig : " + config);

                String result = MNJni.RequestTFRecordMode(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设备TF卡存储类型和时间配置 : " + result.trim());
                    alarmTimeRecordNvrBean = new Gson().fromJson(result.trim(), AlarmTimeRecordNvrBean.class);
                }
                AlarmTimeRecordNvrBean finalAlarmTimeRecordNvrBean = alarmTimeRecordNvrBean;
                BaseApplication.mainHandler.post(() -> {
                    if (getNvrCallback() != null) {
                        getNvrCallback().onGetNVRDataCallback(finalAlarmTimeRecordNvrBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setNvrAlarmRecord(String sn, ArrayList<SetAlarmRecordBean> setAlarmRecordBeans) {
        BaseApplication.threadPool.execute(() -> {
            try {
                DevSetMoreBaseBean devSetMoreBaseBean = null;

                // Gson writes the list as a JSON array, so params here is an array with one object
                // per SetAlarmRecordBean rather than a single object. An empty list sends [].
                String config = "{\"method\":\"setConfig\",\"params\":" + new Gson().toJson(setAlarmRecordBeans) + "}";

                String result = MNJni.RequestTFRecordMode(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设置设备TF卡存储类型和时间配置 : " + result.trim());
                    devSetMoreBaseBean = new Gson().fromJson(result.trim(), DevSetMoreBaseBean.class);
                }
                DevSetMoreBaseBean finalDevSetMoreBaseBean = devSetMoreBaseBean;
                BaseApplication.mainHandler.post(() -> {
                    if (getNvrCallback() != null) {
                        getNvrCallback().onSetNVRDataCallback(finalDevSetMoreBaseBean);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取TF卡录像、录像码流切换
     */
    public void getTFRecordChangeConfig(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                String config = "{\"method\":\"getConfig\"}";
                String result = MNJni.RequestTFRecordChangeConfig(sn, config, 15);
                LogUtil.i(TAG, "getTFRecordChangeConfig() 卡录像录像  码流切换 : " + result);
                // Unlike the four methods above, an empty reply posts nothing here, so the stream
                // callback is never called in that case.
                if (!TextUtils.isEmpty(result)) {
                    DevStreamBean devStreamBean = new Gson().fromJson(result.trim(), DevStreamBean.class);
                    BaseApplication.mainHandler.post(() -> {
                        if (getDevStreamChangeCallback() != null) {
                            getDevStreamChangeCallback().onGetStreamDataCallback(devStreamBean);
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 设置TF卡录像、录像码流切换
     */
    public void setTFRecordChangeConfig(String sn, int streamValue) {
        // Like its siblings, a malformed reply is caught and logged on the pool thread and no
        // callback is delivered.
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // streamValue goes in as a bare number under Stream. For example, 1 gives
                    // params {"Stream":1}.
                    String config = " {\"method\":\"setConfig\",\"params\":{\"Stream\":" + streamValue + "}}";
                    String result = MNJni.RequestTFRecordChangeConfig(sn, config, 15);
                    if (!TextUtils.isEmpty(result)) {
                        LogUtil.i(TAG, "卡录像录像  码流切换设置 : " + result);
                        DevStreamBean devStreamBean = new Gson().fromJson(result.trim(), DevStreamBean.class);
                        LogUtil.i(TAG, "卡录像录像  码流切换 : " + result);
                        BaseApplication.mainHandler.post(() -> {
                            if (getDevStreamChangeCallback() != null) {
                                // The set reply is parsed into the same DevStreamBean type as the
                                // read and delivered through the set-side method of the same
                                // callback.
                                getDevStreamChangeCallback().onSetStreamDataCallback(devStreamBean);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
