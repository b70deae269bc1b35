/*
 * Reads and toggles a device setting, sent as MNWakeAlarm, through MNJni.RequestWakeAlarmConfig.
 * The method docs say it decides whether a default wake or alarm recording is pulled. Both methods
 * run the MNJni call on BaseApplication.threadPool and post the outcome to
 * BaseApplication.mainHandler, where mCallBack receives it unless it has been released. An empty
 * reply is delivered as null rather than through a separate error call, so receivers must
 * null-check the bean. onRelease only nulls mCallBack; work already queued still runs.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.WakeAlarmBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class WakeAlarmConfigManager implements BaseReqManager {


    /**
     * Package-private and non-final. onRelease sets it to null, and each posted runnable reads it
     * again when it runs.
     */
    DevSetInterface.WakeAlarmConfigCallBack mCallBack;

    public WakeAlarmConfigManager(DevSetInterface.WakeAlarmConfigCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * 用于获取APP信令拉录像功能的配置，看有无默认的唤醒或者报警录像。
     */
    public void getWakeAlarmConfig(String sn){

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The query sends only the bare getConfig command, with no params.
                    String optionsResult = MNJni.RequestWakeAlarmConfig(sn,"{\"method\":\"getConfig\"}", 10);
                    if (!TextUtils.isEmpty(optionsResult)) {
                        LogUtil.i("WakeAlarmConfigManager", "optionsResult" + optionsResult);
                        Gson gson = new Gson();
                        // The reply is parsed untrimmed, and the bean is passed on without any
                        // result check.
                        WakeAlarmBean alartBean = gson.fromJson(optionsResult, WakeAlarmBean.class);
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null){
                                    mCallBack.onGetWakeAlarmConfig(alartBean);
                                }
                            }
                        });
                    }else {
                        // For an empty or null reply the callback still fires, with null.
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null){
                                    mCallBack.onGetWakeAlarmConfig(null);
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    // A parse or MNJni exception is only printed, and no callback is posted.
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * 用于设置APP信令拉录像功能的配置。
     * @param wakeAlarmEnable true:拉默认录像    false:不拉默认录像
     */
    public void setWakeAlarmConfig(String sn, boolean wakeAlarmEnable){
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // A JSON parse failure below is caught and posts no callback.
                StringBuilder builder = new StringBuilder();
                // For wakeAlarmEnable=true the command becomes
                // {"method":"setConfig","params":{"MNWakeAlarm":true}}.
                // StringBuilder.append(boolean) writes the bare literal true or false, which is
                // valid JSON.
                builder.append("{");
                builder.append("\"method\"");
                builder.append(":");
                builder.append("\"setConfig\"");
                builder.append(",");
                builder.append("\"params\"");
                builder.append(":");
                builder.append("{");
                builder.append("\"MNWakeAlarm\"");
                builder.append(":");
                builder.append(wakeAlarmEnable);
                builder.append("}");
                builder.append("}");
                String optionsResult = MNJni.RequestWakeAlarmConfig(sn,builder.toString(), 10);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i("WakeAlarmConfigManager", "optionsResult" + optionsResult);
                    Gson gson = new Gson();
                    DevSetBaseBean alartBean;
                    try {
                        alartBean = gson.fromJson(optionsResult, DevSetBaseBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // The parsed bean is delivered as is, without checking its result flag, so
                    // receivers must read isResult themselves.
                    BaseApplication.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallBack != null){
                                mCallBack.onSetWakeAlarmConfig(alartBean);
                            }
                        }
                    });
                }else {
                    // An empty reply reaches onSetWakeAlarmConfig as null, the same way the getter
                    // reports it.
                    BaseApplication.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallBack != null){
                                mCallBack.onSetWakeAlarmConfig(null);
                            }
                        }
                    });

                }
            }
        });

    }

    @Override
    public void onRelease() {
            // Queued requests still make their MNJni calls and then skip delivery when their
            // posted runnable finds the callback null.
            mCallBack = null;
    }
}
