/*
 * Fetches a device's upgrade progress by serial number on the shared thread pool and reports the
 * parsed UpgradeStateBean on the main thread through GetUpgradeStateBeanCallBack. onRelease clears
 * the callback, and the posted task checks it again, so a release between request and delivery
 * drops the result.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.UpgradeStateBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

public class DevUpgradeManager implements BaseReqManager{
    private String TAG = DevUpgradeManager.class.getSimpleName();
   /**
    * Set by the constructor and nulled by onRelease; read on the calling thread and inside the
    * posted main-thread tasks.
    */
   DevSetInterface.GetUpgradeStateBeanCallBack callback;

    public DevUpgradeManager(DevSetInterface.GetUpgradeStateBeanCallBack callBack) {
        this.callback = callBack;
    }

    public void getUpgradeState(String sn) {
        // Skips the request entirely when already released or when built with a null callback.
        if (callback == null) {
            return;
        }
        BaseApplication.threadPool.execute(() -> {
            UpgradeStateBean bean = null;
            try {
                LogUtil.i(TAG, "getUpgradeState : 请求----》");
                // Blocking call on the pool thread. A null or empty reply leaves bean null, which
                // the main-thread task reports as an error.
                String result = MNJni.GetUpgradeState(sn, 10);
                LogUtil.i(TAG, "optionsResult : " + result);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设备升级进度 : " + result);
                    bean = new Gson().fromJson(result, UpgradeStateBean.class);
                }
                UpgradeStateBean finalBean = bean;
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    // Success needs a parsed bean, isResult() true and non-null params. For
                    // example, a reply parsed with result false goes to the error method with the
                    // same sn.
                    if (finalBean == null || !finalBean.isResult() || finalBean.getParams() == null) {
                        callback.onGetUpgradeStateBeanBackErr(sn);
                    }
                    else {
                        callback.onGetUpgradeStateBeanBack(finalBean, sn);
                    }
                });
            } catch (Exception e) {
                // Native or Gson parse exceptions end here and are reported as an error for the
                // same sn.
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    callback.onGetUpgradeStateBeanBackErr(sn);
                });
            }
        });
    }

    @Override
    public void onRelease() {
        callback = null;
    }
}
