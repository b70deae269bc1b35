/*
 * Fetches a device's base information, parsed as WifiSignBean, on the shared thread pool and
 * delivers it on the main thread through DeviceBaseInfoCallBack. The callback is not checked
 * before the request starts. It is checked after the blocking call and again inside each posted
 * task, so onRelease suppresses any later delivery.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.utils.LogUtil;

public class DeviceBaseInfoManager implements BaseReqManager{
    private String TAG = DeviceBaseInfoManager.class.getSimpleName();
    DevSetInterface.DeviceBaseInfoCallBack callback;

    public DeviceBaseInfoManager(DevSetInterface.DeviceBaseInfoCallBack callBack) {
        this.callback = callBack;
    }
    /**
     * 获取设备基本信息
     */
    public void GetDeviceBaseInfo(String sn){
        BaseApplication.threadPool.execute(() -> {
            WifiSignBean bean = null;
            try {
                // Blocking request on the pool thread. A null or empty reply leaves bean null, and
                // that is later reported as an error.
                String result = MNJni.GetDeviceBaseInfo(sn, 12);
                LogUtil.i(TAG, "optionsResult : " + result);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "获取设备基本信息 : " + result);
                    bean = new Gson().fromJson(result, WifiSignBean.class);
                }
                // Returns without posting if released during the request. The posted task checks
                // again because a release can also happen before it runs.
                if (callback == null) {
                    return;
                }
                WifiSignBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    // Only a parsed bean with isResult() true counts as success; no other field is
                    // checked here.
                    if (finalBean == null || !finalBean.isResult()) {
                        if (callback == null) {
                            return;
                        }
                        callback.onGetDeviceBaseInfoCallBackErr();
                    }
                    else {
                        if (callback == null) {
                            return;
                        }
                        callback.onGetDeviceBaseInfoCallBack(finalBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from the native call or from Gson parsing become an error callback
                // unless the manager is already released.
                if (callback == null) {
                    return;
                }
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    callback.onGetDeviceBaseInfoCallBackErr();
                });
            }
        });

    }

    @Override
    public void onRelease() {

        // Pool work already running still finishes, but nothing reaches the former callback after
        // this.
        callback = null;
    }

}
