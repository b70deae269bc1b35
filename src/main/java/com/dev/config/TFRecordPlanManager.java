/*
 * Reads and replaces the device's TF-card recording schedule through
 * MNJni.RequestTFRecordPlanConfig on BaseApplication.threadPool. Replies are parsed with Gson and
 * posted to the main thread for the callback held by BaseSetting. An empty reply delivers null,
 * and a parse failure is only printed, with no callback.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TFRecordPlanBean;
import com.dev.config.bean.TimeScheduleBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;

/**
 * Function：录像计划安排接口
 */
public class TFRecordPlanManager extends BaseSetting {

    private String TAG = getClass().getSimpleName();

    public void getRecordPlan(String sn) {

        BaseApplication.threadPool.execute(() -> {
            try {
                TFRecordPlanBean recordPlanBean = null;
                String config = "{\"method\":\"getConfig\"}";
                // The callback is fetched inside the posted task, so a callback set or cleared
                // after this request starts still decides who hears the result.
                String result = MNJni.RequestTFRecordPlanConfig(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "获取卡录像计划 : " + result.trim());
                    recordPlanBean = new Gson().fromJson(result.trim(), TFRecordPlanBean.class);
                }
                TFRecordPlanBean finalRecordPlanBean = recordPlanBean;

                BaseApplication.mainHandler.post(() -> {
                    LogUtil.i(TAG, "getCallback() = " + getCallback());
                    if (getCallback() != null) {
                        LogUtil.i(TAG, "== getCallback().onGetDataCallback ==");
                        getCallback().onGetDataCallback(finalRecordPlanBean);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    public void setRecordPlan(String sn, List<List<TimeScheduleBean>> timeScheduleBeans) {
        BaseApplication.threadPool.execute(() -> {
            try {
                DevSetBaseBean devSetBaseBean = null;
                // The nested list becomes a JSON array of arrays under TimeSchedule, keeping the
                // outer and inner order. For example, two empty inner lists give
                // {"TimeSchedule":[[],[]]}.
                String config = "{\"method\":\"setConfig\",\"params\":{\"TimeSchedule\":" + new Gson().toJson(timeScheduleBeans) + "}}";
                LogUtil.i(TAG, "setRecordPlan config : " + config);
                String result = MNJni.RequestTFRecordPlanConfig(sn, config, 15);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设置卡录像计划 : " + result.trim());
                    devSetBaseBean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean finalDevSetBaseBean = devSetBaseBean;

                BaseApplication.mainHandler.post(() -> {
                    LogUtil.i(TAG, "getCallback() = " + getCallback());
                    if (getCallback() != null) {
                        LogUtil.i(TAG, "== getCallback().onSetDataCallback ==");
                        getCallback().onSetDataCallback(finalDevSetBaseBean);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }
}
