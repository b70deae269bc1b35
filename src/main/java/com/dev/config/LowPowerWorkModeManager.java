/*
 * Sends a low-power work mode getConfig and a wake alarm setConfig on BaseApplication.threadPool,
 * logging any non-empty reply. Neither method parses the reply or calls mCallBack; onRelease only
 * clears that field.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class LowPowerWorkModeManager implements BaseReqManager {

    DevSetInterface.WakeAlarmConfigCallBack mCallBack;

    public LowPowerWorkModeManager(DevSetInterface.WakeAlarmConfigCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * The reply is logged under a fixed tag and then discarded. Exceptions are printed only.
     */
    public void getLowPowerWorkMode(final String docId) {
        BaseApplication.threadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    String method = "{\"method\":\"getConfig\"}";
                    String optionsResult = MNJni.RequestLowPowerWorkMode(docId, method, 10);
                    if (!TextUtils.isEmpty(optionsResult)) {
                        LogUtil.i("LowPowerWorkModeManager", "optionsResult" + optionsResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setWakeAlarmConfig(final String sn, final int mode) {
        BaseApplication.threadPool.execute(new Runnable() {

            @Override
            public void run() {
                // mode is inserted as a JSON number; for example, 2 gives
                // {"method":"setConfig","params":{"Mode":2}}. It is sent through
                // RequestWakeAlarmConfig rather than RequestLowPowerWorkMode.
                String method = "{\"method\":\"setConfig\",\"params\":{\"Mode\":" + mode + "}}";
                String optionsResult = MNJni.RequestWakeAlarmConfig(sn, method, 10);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i("LowPowerWorkModeManager", "optionsResult" + optionsResult);
                }

            }
        });
    }

    @Override
    public void onRelease() {
        mCallBack = null;
    }
}
