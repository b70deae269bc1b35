/*
 * Reads and writes a device's alarm schedule for one alarm type and a list of subtypes, through
 * MNJni.RequestAlarmPlanConfig on BaseApplication.threadPool. The set request adds the time
 * schedule as a nested JSON array. Results are posted through BaseApplication.mainHandler to the
 * listener given by BaseSetting's getCallback(). The listener receives the parsed bean, or null
 * when the reply was empty, and no isResult() check happens here.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AlarmPlanBean;
import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.TimeScheduleBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;

public class AlarmPlanManager extends BaseSetting {

    private String TAG = getClass().getSimpleName();


    /**
     * 获取报警计划
     *
     * @param devId
     * @param alarmType
     * @param Subtype
     */
    public void getAlarmPlan(final String devId, final int alarmType, final List<Integer> Subtype) {
        BaseApplication.threadPool.execute(() -> {

            AlarmPlanBean bean = null;
            try {
                // Subtype is serialized by Gson; for example, alarmType 1 and Subtype [2,3] give
                // {"method":"getConfig","params":{"AlarmType":1,"AlarmSubType":[2,3]}}, and a null
                // list becomes null.
                String req = "{\"method\":\"getConfig\",\"params\":{\"AlarmType\":" + alarmType + ",\"AlarmSubType\":" + new Gson().toJson(Subtype) + "}}";
                LogUtil.i(TAG, "获取报警计划 getConfig : " + req);
                String res = MNJni.RequestAlarmPlanConfig(devId, req, 15);
                if (!TextUtils.isEmpty(res)) {
                    LogUtil.i(TAG, "获取报警计划 req : " + res.trim());
                    bean = new Gson().fromJson(res.trim(), AlarmPlanBean.class);
                }
                AlarmPlanBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    // The listener is looked up when the runnable runs, not when the request
                    // started, so it is the one set at delivery time.
                    if (getCallback() != null) {
                        getCallback().onGetDataCallback(finalBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * 设置报警计划
     *
     * @param devId
     * @param alarmType
     * @param Subtype
     * @param data      时间计划列表，作为 TimeSchedule 发送
     */
    public void setAlarmPlan(final String devId, final int alarmType, final List<Integer> Subtype, final List<List<TimeScheduleBean>> data) {

        BaseApplication.threadPool.execute(() -> {

            DevSetBaseBean bean = null;
            try {
                // data becomes nested arrays under TimeSchedule, one inner array per list entry;
                // for example, two entries where the second is empty give
                // "TimeSchedule":[[{...}],[]].
                String req = "{\"method\":\"setConfig\",\"params\":{\"AlarmType\":" + alarmType + ",\"AlarmSubType\":" + new Gson().toJson(Subtype) + ",\"TimeSchedule\":" + new Gson().toJson(data) + "}}";

                LogUtil.i(TAG, "setAlarmPlan config : " + req);
                String res = MNJni.RequestAlarmPlanConfig(devId, req, 15);
                if (!TextUtils.isEmpty(res)) {
                    LogUtil.i(TAG, "设置报警计划 : " + res.trim());
                    bean = new Gson().fromJson(res.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean finalBean = bean;
                // An empty reply reaches onSetDataCallback as null, so callers cannot tell it from
                // a missing bean without checking for null.
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) {
                        getCallback().onSetDataCallback(finalBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

}
