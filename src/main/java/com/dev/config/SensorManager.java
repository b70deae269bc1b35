/*
 * Fetches readings for selected points of a sensor by sending a getConfig command through
 * MNJni.RequestSensorDataConfig on a pool thread. It then reports either the parsed
 * SensorPointBean or an error to the constructor's callback on BaseApplication.mainHandler. A null
 * bean, a bean whose isResult() is false, or an exception in the task all lead to
 * onGetSensorPointsBackErr. onRelease clears the callback, and each delivery path checks it both
 * before posting and inside the posted runnable.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.SensorPointBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;

public class SensorManager implements BaseReqManager {
    private String TAG = SensorManager.class.getSimpleName();
    private DevSetInterface.GetSensorPointsCallBack callBack;

    public SensorManager(DevSetInterface.GetSensorPointsCallBack callBack) {
        this.callBack = callBack;
    }

    public void getSensorPoints(final String sn, String[] pointIds) {
        BaseApplication.threadPool.execute(() -> {
            SensorPointBean alartBean = null;
            try {
                // sn is used twice: as the device argument to the call, and in quotes as sensorSn
                // inside params. pointIds is inserted as whatever PatternVerify.arrayToString1
                // returns.
                final String options = "{\"method\":\"getConfig\",\"params\":{\"sensorSn\":\"" + sn + "\",\"pointIds\":" + PatternVerify.arrayToString1(pointIds) + "}}";
                LogUtil.i(TAG, "getSensorPoints : " + options);

                final String optionsResult = MNJni.RequestSensorDataConfig(sn, options, 15);
                LogUtil.i(TAG, "getSensorPoints optionsResult : " + optionsResult);

                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG, "获取和设置传感器数据 : " + optionsResult.trim());
                    // The reply is trimmed before parsing, so the text Gson sees matches the
                    // trimmed text that was just logged.
                    alartBean = new Gson().fromJson(optionsResult.trim(), SensorPointBean.class);
                }

                if (null == callBack) {
                    return;
                }

                final SensorPointBean finalAlartBean = alartBean;
                BaseApplication.mainHandler.post(() -> {
                    if (null == callBack) {
                        return;
                    }

                    // isResult() false is treated the same as an empty or unparseable reply, so
                    // onGetSensorPointsBack only receives beans the device marked successful.
                    if (null == finalAlartBean || !finalAlartBean.isResult()) {

                        callBack.onGetSensorPointsBackErr();

                        return;
                    }
                    LogUtil.i(TAG, "获取和设置传感器数据 :callBack  PointsBack");

                    callBack.onGetSensorPointsBack(finalAlartBean);


                });

            } catch (Exception e) {
                e.printStackTrace();
                // A released manager gets nothing, not even the error, because the callback is
                // checked here and again in the runnable.
                if (null == callBack) {

                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (null != callBack) {
                        callBack.onGetSensorPointsBackErr();
                    }
                });

            }
        });
    }

    @Override
    public void onRelease() {
        callBack = null;
    }
}
