/*
 * Reads and sets the device time zone through MNJni.RequestNTPConfig using JSON getConfig and
 * setConfig requests. Each call runs on BaseApplication.threadPool and parses with Gson. Results
 * go to the main thread, where a success or error method of the construction-time callback is
 * picked. The success methods run only when the reply parsed and its isResult() is true. Empty
 * replies, false results and exceptions all lead to the error method.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TimeZoneBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

/**
 * Function：时间-时区 接口
 */
public class TimeZoneManager implements BaseReqManager {

    private String TAG = TimeZoneManager.class.getSimpleName();

    private DevSetInterface.TimeZoneConfigCallBack callback;

    public TimeZoneManager(DevSetInterface.TimeZoneConfigCallBack callback) {
        this.callback = callback;
    }

    /**
     * 获取当前设备时区信息
     */
    public void getTimeZoneConfig(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                TimeZoneBean timeZoneBean = null;
                String config = "{\"method\":\"getConfig\"}";
                // The time-zone value is read and written through the NTP config request rather
                // than a time-zone-specific call.
                String result = MNJni.RequestNTPConfig(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "获取设备时区配置 : " + result.trim());
                    timeZoneBean = new Gson().fromJson(result.trim(), TimeZoneBean.class);
                }
                // This check happens on the pool thread. The posted lambda checks the field again,
                // since a release can happen in between.
                if (null != callback) {
                    TimeZoneBean finalTimeZoneBean = timeZoneBean;
                    BaseApplication.mainHandler.post(() -> {
                        if (null == callback) {
                            return;
                        }
                        // The success path needs both a parsed bean and isResult() true. For
                        // example, a reply that parses but carries a false result goes to
                        // onTimeZoneConfigBackErr, just like an empty reply.
                        if (finalTimeZoneBean != null && finalTimeZoneBean.isResult()) {
                            callback.onTimeZoneConfigCallBack(finalTimeZoneBean);
                        } else {
                            callback.onTimeZoneConfigBackErr();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                // This is checked before posting so no task is queued once released, and checked
                // again inside because release can happen after posting.
                if (null != callback) {
                    BaseApplication.mainHandler.post(() -> {
                        if (null != callback) {
                            callback.onTimeZoneConfigBackErr();
                        }
                    });
                }

            }
        });
    }

    /**
     * 设置当前设备时区信息
     */
    public void setTimeZoneConfig(String sn, int timeZone) {
        BaseApplication.threadPool.execute(() -> {
            try {
                DevSetBaseBean devSetBaseBean = null;
                // timeZone goes in as a bare number. For example, 8 gives
                // {"method":"setConfig","params":{"TimeZone":8}}.
                String config = "{\"method\":\"setConfig\",\"params\":{\"TimeZone\":" + timeZone + "}}";
                String result = MNJni.RequestNTPConfig(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "获取设备时区配置 : " + result.trim());
                    devSetBaseBean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                }
                if (null != callback) {
                    DevSetBaseBean finalDevSetBaseBean = devSetBaseBean;
                    BaseApplication.mainHandler.post(() -> {
                        if (null == callback) {
                            return;
                        }
                        // The set side applies the same rule as the read: only a parsed bean whose
                        // isResult() is true counts as success.
                        if (finalDevSetBaseBean != null && finalDevSetBaseBean.isResult()) {
                            callback.onSetTimeZoneConfigCallBack(finalDevSetBaseBean);
                        } else {
                            callback.onSetTimeZoneConfigBackErr();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    BaseApplication.mainHandler.post(() -> {
                        if (null != callback) {
                            callback.onSetTimeZoneConfigBackErr();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onRelease() {
        // Clearing the field makes both the pre-post and in-task checks skip delivery for any
        // request still in flight.
        callback = null;
    }

}
