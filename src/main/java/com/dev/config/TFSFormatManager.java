/*
 * Formats the device's TF card through MNJni.SetTFStorageFormatting and reports the outcome to a
 * callback given at construction. The native call runs on BaseApplication.threadPool, and the
 * result is posted to the main thread. onRelease clears the callback so that late results are
 * dropped.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.DevSetBaseBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

/**
 * Function：SD 卡格式化 接口
 */
public class TFSFormatManager implements BaseReqManager {

    private String TAG = TFSFormatManager.class.getSimpleName();

    private DevSetInterface.TFStorageFormatCallBack callback;

    public TFSFormatManager(DevSetInterface.TFStorageFormatCallBack callback) {
        this.callback = callback;
    }

    /**
     * SD 卡格式化（分区固定为 0）
     */
    public void setTFStorageFormatting(String sn, String quickOrBasic, int part) {
        BaseApplication.threadPool.execute(() -> {
            try {
                DevSetBaseBean devSetBaseBean = null;
                String config = "{\"Name\":\"" + quickOrBasic + " \",\"Part\" : 0}";
                // This request passes 60, where the other managers in this package pass 15.
                String result = MNJni.SetTFStorageFormatting(sn, config, 60);
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.i(TAG, "设备格式化 : " + result.trim());
                    devSetBaseBean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                }
                // The callback is read on the pool thread here but used later on the main thread.
                // If onRelease runs in between, the posted lambda finds the field null and skips it.
                if (null != callback) {
                    DevSetBaseBean finalDevSetBaseBean = devSetBaseBean;
                    BaseApplication.mainHandler.post(() -> {
                        if (null == callback) {
                            return;
                        }
                        // A parsed reply goes to the success method whatever its own result field
                        // says. This path sends only an empty reply to the error method, while
                        // exceptions reach it through the catch below.
                        if (finalDevSetBaseBean == null) {
                            callback.onTFStorageFormatBackErr();
                        } else {
                            callback.onTFStorageFormatCallBack(finalDevSetBaseBean);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    BaseApplication.mainHandler.post(() -> {
                        if (null != callback) {
                            callback.onTFStorageFormatBackErr();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onRelease() {
        // After this, pending and future requests still go out to the device, but their results
        // are discarded.
        callback = null;
    }
}
