/*
 * Reads and sets a device's alarm sound through MNJni.RequestAlarmAudioConfig, with each request
 * run on BaseApplication.threadPool. The reply is trimmed, logged and parsed with Gson, and the
 * bean is posted through BaseApplication.mainHandler to the listener. Unlike the cloud-record
 * manager, no isResult() check happens here. The listener gets the parsed bean as it is, or null
 * for an empty reply or an exception, so it must handle null and check the result itself.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AlarmAudioConfigBean;
import com.dev.config.bean.DevSetBaseBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class AlarmAudioConfigManager implements BaseReqManager {
    String TAG = AlarmAudioConfigManager.class.getSimpleName();
    /**
     * May be null; every posted runnable checks it at run time before calling it.
     */
    DevSetInterface.AlarmAudioConfigCallBack mCallBack;

    public AlarmAudioConfigManager(DevSetInterface.AlarmAudioConfigCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 获取报警音设置
     *
     * @param devId
     */
    public void getAlarmAudio(final String devId) {
        BaseApplication.threadPool.execute(() -> {

            AlarmAudioConfigBean bean = null;
            try {
                // A get request has no params.
                String req = "{\"method\":\"getConfig\"}";
                String res = MNJni.RequestAlarmAudioConfig(devId, req, 15);
                if (!TextUtils.isEmpty(res)) {
                    LogUtil.i(TAG, "获取报警音配置 : " + res.trim());
                    // The reply is trimmed before parsing, so surrounding whitespace from the
                    // device does not reach Gson.
                    bean = new Gson().fromJson(res.trim(), AlarmAudioConfigBean.class);
                }
                AlarmAudioConfigBean finalBean = bean;
                // Posted whether or not parsing happened, so an empty reply reaches the listener
                // as a null bean.
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.AlarmAudioConfigCallBack mCallBack = this.mCallBack;
                    if (mCallBack != null) {
                        mCallBack.onGetAlarmAudioConfigBack(finalBean);
                    }
                });
            } catch (Exception e) {
                // An exception posts a null result, so the caller still gets a callback in that case.
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.AlarmAudioConfigCallBack mCallBack = this.mCallBack;
                    if (mCallBack != null) {
                        mCallBack.onGetAlarmAudioConfigBack(null);
                    }
                });
            }

        });
    }

    /**
     * 设置报警音设置
     *
     * @param devId
     */
    public void setAlarmAudio(final String devId, final int Index) {
        BaseApplication.threadPool.execute(() -> {

            DevSetBaseBean bean = null;
            try {
                // Index is put in as a bare number; for example, Index 3 gives
                // {"method":"setConfig","params":{"Index":3}}.
                String req = "{\"method\":\"setConfig\",\"params\":{\"Index\":" + Index + "}}";
                String res = MNJni.RequestAlarmAudioConfig(devId, req, 15);
                if (!TextUtils.isEmpty(res)) {
                    LogUtil.i(TAG, "获取报警音配置 : " + res.trim());
                    bean = new Gson().fromJson(res.trim(), DevSetBaseBean.class);
                }
                DevSetBaseBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.AlarmAudioConfigCallBack mCallBack = this.mCallBack;
                    if (mCallBack != null) {
                        // finalBean is null when the reply was empty; otherwise it is the parsed
                        // DevSetBaseBean, whatever its result flag says.
                        mCallBack.onSetAlarmAudioConfigBack(finalBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.AlarmAudioConfigCallBack mCallBack = this.mCallBack;
                    if (mCallBack != null) {
                        mCallBack.onSetAlarmAudioConfigBack(null);
                    }
                });
            }

        });
    }

    @Override
    public void onRelease() {

    }
}
