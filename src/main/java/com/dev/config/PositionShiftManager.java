/*
 * Gets and sets one alarm entry on a device through MNJni.RequesAlarmShiftConfig on a pool thread.
 * The entry is identified by the fixed AlarmType 17 and AlarmSubType 1. Replies in both directions
 * are parsed into PositionShiftBean and posted through BaseApplication.mainHandler to the callback
 * held by BaseSetting. An exception inside the task only prints its stack trace, so no callback
 * follows it.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.PositionShiftBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class PositionShiftManager extends BaseSetting {
    private String TAG = getClass().getSimpleName();

    public void getPositionShift(final String sn) {
        BaseApplication.threadPool.execute(() -> {
            PositionShiftBean alartBean = null;
            try {
                // The get and set commands must name the same AlarmType and AlarmSubType so that
                // they address the same entry.
                final String option = "{\"method\":\"getConfig\",\"params\":{\"AlarmType\":17,\"AlarmSubType\":1}}";
                final String optionsResult = MNJni.RequesAlarmShiftConfig(sn, option, 15);
                LogUtil.i(TAG, optionsResult + "");

                if (!TextUtils.isEmpty(optionsResult)) {
                    alartBean = new Gson().fromJson(optionsResult, PositionShiftBean.class);
                }

                PositionShiftBean finalAlartBean = alartBean;
                BaseApplication.mainHandler.post(() -> {
                    // The callback is looked up when the runnable runs, not when it is posted.
                    // Whatever BaseSetting holds at that moment receives the bean, which is null
                    // for an empty reply.
                    if (getCallback() != null) {
                        getCallback().onGetDataCallback(finalAlartBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setPositionShift(final String sn, boolean open) {
        BaseApplication.threadPool.execute(() -> {
            PositionShiftBean alartBean = null;
            try {
                // Enable carries the argument, while Sensitive is always sent as 100. For example,
                // open=false puts "Enable":false,"AlarmType":17,"AlarmSubType":1,"Sensitive":100
                // inside params.
                final String option = "{\"method\":\"setConfig\",\"params\":{\"Enable\":" + open + ",\"AlarmType\":17,\"AlarmSubType\":1,\"Sensitive\":100}}";
                final String optionsResult = MNJni.RequesAlarmShiftConfig(sn, option, 15);
                LogUtil.i(TAG, optionsResult + "");

                if (!TextUtils.isEmpty(optionsResult)) {
                    alartBean = new Gson().fromJson(optionsResult, PositionShiftBean.class);
                }

                PositionShiftBean finalAlartBean = alartBean;
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) {
                        getCallback().onSetDataCallback(finalAlartBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
