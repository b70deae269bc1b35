/*
 * Reads and writes a device's external-alarm switch by sending JSON commands through
 * MNJni.RequestExternAlarmConfig on the shared thread pool. The parsed reply goes to
 * ExternAlarmConfigCallBack on the main thread. A read sends the getConfig method and parses
 * ExternAlarmBean. A write sends setConfig with a boolean ExternAlarm param and parses
 * DevSetBaseBean. An empty reply is passed on as null, while an exception is only printed, so then
 * no callback runs at all.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.ExternAlarmBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class ExternAlarmManager implements BaseReqManager{
    private String TAG = ExternAlarmManager.class.getSimpleName();
    /**
     * Nulled by onRelease; checked on the pool thread before posting and again on the main thread
     * before the call.
     */
    private DevSetInterface.ExternAlarmConfigCallBack mCallBack;

    public ExternAlarmManager(DevSetInterface.ExternAlarmConfigCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * ExternAlarm
     */
    public void getExternAlarmConfig(String sn) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String response = "";
                    // Blocking call on the pool thread; the request body holds only the method
                    // name, with no params.
                    response = MNJni.RequestExternAlarmConfig(sn, "{\"method\":\"getConfig\"}", 10);
                    LogUtil.i(TAG, "" + response);
                    ExternAlarmBean bean = null;
                    // A null or empty reply skips parsing, so getExternAlarmConfig receives null
                    // and implementers must handle that.
                    if (!TextUtils.isEmpty(response)) {
                        bean = new Gson().fromJson(response, ExternAlarmBean.class);
                    }
                    // Also covers mainHandler not being set. If it or the callback is null, the
                    // result is dropped without any call.
                    if (BaseApplication.mainHandler != null && mCallBack != null) {
                        final ExternAlarmBean finalAlartBean = bean;
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    mCallBack.getExternAlarmConfig(finalAlartBean);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Native or parse failures are only printed. The callback is never told, so a
                    // caller waiting for a reply gets none.
                    e.printStackTrace();
                }
            }
        });
    }

    public void setExternAlarmConfig(final String sn, final boolean externAlarm) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The boolean concatenates as a bare JSON literal, so true gives
                    // {"method":"setConfig","params":{"ExternAlarm":true}}.
                    String mWillSendPkt = "{\"method\":\"setConfig\",\"params\":{\"ExternAlarm\":" + externAlarm + "}}";
                    String response = "";
                    response = MNJni.RequestExternAlarmConfig(sn, mWillSendPkt, 10);
                    LogUtil.i(TAG, "" + response);
                    DevSetBaseBean bean = null;
                    // As with the read, an empty reply is delivered as a null DevSetBaseBean
                    // rather than as a distinct error.
                    if (!TextUtils.isEmpty(response)) {
                        bean = new Gson().fromJson(response, DevSetBaseBean.class);
                    }
                    if (BaseApplication.mainHandler != null && mCallBack != null) {
                        final DevSetBaseBean finalAlartBean = bean;
                        BaseApplication.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCallBack != null) {
                                    mCallBack.setExternAlarmConfig(finalAlartBean);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // As in the read path, a failure here produces no callback.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRelease() {
        // Requests already running still complete, but their results are dropped by the null
        // checks.
        mCallBack = null;
    }

}
