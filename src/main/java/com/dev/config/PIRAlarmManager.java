/*
 * Reads and writes a device's PIR alarm switch by sending JSON command strings through
 * MNJni.RequestPIRAlarmConfig on BaseApplication.threadPool, parsing the reply with Gson and
 * posting it through BaseApplication.mainHandler to the callback given to the constructor. Both
 * requests take the same path: build the command, call, log, parse the reply if it is non-empty,
 * then hand the bean to the callback. The bean is null when the reply was empty. Any exception
 * inside the task, including a Gson parse failure, ends it with only a stack trace, so that case
 * produces no callback.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.PIRAlarmBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class PIRAlarmManager implements BaseReqManager {
    private String TAG = PIRAlarmManager.class.getSimpleName();
    /**
     * Set once by the constructor; onRelease does not clear it, so results are still delivered
     * after release.
     */
    private DevSetInterface.PIRAlarmConfigCallBack mCallBack;

    public PIRAlarmManager(DevSetInterface.PIRAlarmConfigCallBack requestCallBack) {
        mCallBack = requestCallBack;
    }

    public void getPIRAlarmConfig(final String sn) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                PIRAlarmBean alartBean = null;
                try {
                    final String options = "{\"method\":\"getConfig\"}";
                    final String optionsResult = MNJni.RequestPIRAlarmConfig(sn, options, 10);
                    // Appending "" turns a null reply into the text null for the log.
                    LogUtil.i(TAG, optionsResult + "");

                    if (!TextUtils.isEmpty(optionsResult)) {
                        alartBean = new Gson().fromJson(optionsResult, PIRAlarmBean.class);
                    }

                    // When either is missing, delivery is skipped entirely and the bean that was
                    // just parsed is discarded.
                    if (BaseApplication.mainHandler == null || mCallBack == null) {
                        return;
                    }

                    final PIRAlarmBean finalAlartBean = alartBean;
                    BaseApplication.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallBack != null) {
                                mCallBack.getPIRAlarmConfig(finalAlartBean);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setPIRAlarmConfig(final String sn, final boolean open) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                DevSetBaseBean alartBean = null;
                try {
                    // The boolean is concatenated as its JSON literal, so open=true sends
                    // {"method":"setConfig","params":{"PIRAlarm":true}}.
                    final String options = "{\"method\":\"setConfig\",\"params\":{\"PIRAlarm\":" + open + "}}";
                    final String optionsResult = MNJni.RequestPIRAlarmConfig(sn, options, 10);
                    LogUtil.i(TAG, optionsResult + "");

                    if (!TextUtils.isEmpty(optionsResult)) {
                        alartBean = new Gson().fromJson(optionsResult, DevSetBaseBean.class);
                    }

                    if (BaseApplication.mainHandler == null || mCallBack == null) {
                        return;
                    }

                    final DevSetBaseBean finalAlartBean = alartBean;
                    BaseApplication.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallBack != null) {
                                // The reply's result flag is not checked here, so a bean reporting
                                // failure is passed on like a success. Only an empty reply gives
                                // null.
                                mCallBack.setPIRAlarmConfig(finalAlartBean);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRelease() {

    }
}
