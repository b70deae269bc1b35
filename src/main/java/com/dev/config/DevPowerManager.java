/*
 * Queries a device's battery state through MNJni.GetPowerState on BaseApplication.threadPool,
 * parses it into a DeviceBatteryBean and posts the result to BaseApplication.mainHandler. An empty
 * reply or an exception leads to the error callback. The listener is checked on the worker thread
 * and again when the post runs.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DeviceBatteryBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

// 设备电池信息
public class DevPowerManager implements BaseReqManager{
    private String TAG = DevPowerManager.class.getSimpleName();
    private DevSetInterface.GetPowerStateCallBack callback;

    public DevPowerManager(DevSetInterface.GetPowerStateCallBack callback) {
        this.callback = callback;
    }

    // 查询设备电池信息
    public void getPowerState(String uuid){
        BaseApplication.threadPool.execute(() -> {
            DeviceBatteryBean bean = null;
            try {
                String optionsResult = MNJni.GetPowerState(uuid, 15);
                LogUtil.i(TAG,"optionsResult : " + optionsResult);
                if (!TextUtils.isEmpty(optionsResult)) {
                    LogUtil.i(TAG,"获取设备的电量 : " + optionsResult);
                    bean = new Gson().fromJson(optionsResult, DeviceBatteryBean.class);
                }

                // Returning here skips the delay and the post when the listener was released
                // before the reply arrived.
                if(callback == null){ return;}
                // Holds the worker thread 500 ms before posting. If interrupted, the
                // InterruptedException goes to the catch block and the error callback is posted
                // instead.
                Thread.sleep(500);
                DeviceBatteryBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    // No result flag is checked; any parsed bean counts as success.
                    if(finalBean == null){
                        if(callback == null){ return;}
                        callback.onGetPowerStateCallBackErr();
                    } else {
                        if(callback == null){ return;}
                        callback.onGetPowerStateCallBack(finalBean);
                    }

                });
            } catch (Exception e){
                e.printStackTrace();
                if(callback == null){ return;}
                BaseApplication.mainHandler.post(() -> {
                    if(callback == null){ return;}
                    callback.onGetPowerStateCallBackErr();
                });
            }
        });
    }

    @Override
    public void onRelease() {
        callback = null;
    }
}
