/*
 * Reads and switches a device's NetLight setting through MNJni.RequestNetLight. The blocking
 * native call runs on BaseApplication.threadPool, and the outcome is posted to
 * BaseApplication.mainHandler. Each request ends in a success or an error callback. The error
 * callback is used when the reply is empty, cannot be parsed, or carries a false result flag. The
 * listener is checked both before posting and inside the posted runnable, so results are dropped
 * once onRelease has run.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.NetLightCallBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

// 呼吸灯
public class BreathingLightManager implements BaseReqManager{
    private String TAG = BreathingLightManager.class.getSimpleName();
    private DevSetInterface.NetLightCallBack callback;

    public BreathingLightManager(DevSetInterface.NetLightCallBack callback) {
        this.callback = callback;
    }

    // 获取设备呼吸灯配置
    public void getNetLightConfig(String uuid){
        BaseApplication.threadPool.execute(() -> {
            String sendCmd = "{\"method\":\"getConfig\"}";
            NetLightCallBean bean = null;
            try {
                String devJson = MNJni.RequestNetLight(uuid,sendCmd,15);
                if(!TextUtils.isEmpty(devJson)){
                    LogUtil.i(TAG,"获取设备呼吸灯配置 : " + devJson);
                    bean = new Gson().fromJson(devJson, NetLightCallBean.class);
                }

                // Checked on the worker thread before posting; the posted runnable checks
                // again, so a release in between is not reached.
                if(callback == null){ return;}
                NetLightCallBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if(callback == null){ return;}
                    // A parsed reply with a false result flag is reported as an error, the same as
                    // no reply.
                    if(finalBean == null || !finalBean.isResult()){
                        callback.onNetLightCallBackErr();
                    } else {
                        callback.onNetLightCallBack(finalBean);
                    }

                });
            } catch (Exception e){
                e.printStackTrace();
                // Exceptions from the native call or from Gson parsing go through the same double
                // check before the error is posted.
                if(callback == null){ return;}
                BaseApplication.mainHandler.post(() -> {
                    if(callback == null){ return;}
                    callback.onNetLightCallBackErr();
                });
            }
        });
    }

    // 设置设备呼吸灯配置
    public void setNetLightConfig(String uuid,boolean isOpen){
        BaseApplication.threadPool.execute(() -> {
            // isOpen is written as a JSON boolean, e.g. false gives
            // {"method":"setConfig","params":{"NetLight" :false}}.
            String sendCmd = "{\"method\":\"setConfig\",\"params\":{\"NetLight\" :" + isOpen + "}}";
            DevSetBaseBean bean = null;
            try {
                String devJson = MNJni.RequestNetLight(uuid,sendCmd,15);
                if(!TextUtils.isEmpty(devJson)){
                    LogUtil.i(TAG,"设置设备呼吸灯配置 : " + devJson);
                    bean = new Gson().fromJson(devJson, DevSetBaseBean.class);
                }

                if(callback == null){ return;}
                DevSetBaseBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if(callback == null){ return;}
                    if(finalBean == null || !finalBean.isResult()){
                        callback.onSetNetLightCallBackErr();
                    } else {
                        callback.onSetNetLightCallBack(finalBean);
                    }

                });
            } catch (Exception e){
                e.printStackTrace();
                if(callback == null){ return;}
                BaseApplication.mainHandler.post(() -> {
                    if(callback == null){ return;}
                    callback.onSetNetLightCallBackErr();
                });
            }
        });
    }

    @Override
    public void onRelease() {
        // Release only clears the listener. Requests already running still finish their native
        // call, then stop at the null checks.
        callback= null;
    }
}
