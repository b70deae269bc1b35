/*
 * Reads TF-card state from the device through two native queries: a full one with name, format
 * need and capacities, and a lighter one with name and format need only. Each runs on
 * BaseApplication.threadPool, parses with Gson, and posts to the main thread for the callback
 * given at construction. onRelease clears that callback so late results are dropped. Both an empty
 * reply and any exception deliver null rather than a separate error call.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.TFStateBean;
import com.dev.config.bean.TFStateConfigBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.DateUtil;
import com.dortavio.camera.utils.LogUtil;

/**
 * Function：SD卡存储管理接口
 */
public class TFStorageManager implements BaseReqManager {

    private static String TAG = "TFStorageManager";

    private DevSetInterface.TFStorageCallBack callback;

    public TFStorageManager(DevSetInterface.TFStorageCallBack callback) {
        this.callback = callback;
    }

    /**
     * 获取卡名、总容量、可用容量及格式化状态
     */
    public void getTFStateConfig(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                TFStateConfigBean tfStateBean = null;
                LogUtil.i(TAG, "获取TF卡名称、是否需要格式化、总容量、剩余容量 MNJni.GetTFState() " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_FORMAT));
                // Unlike the config managers, this call takes no JSON request, only the serial and
                // 15.
                String data = MNJni.GetTFState(sn, 15);
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.i(TAG, "获取TF卡名称、是否需要格式化、总容量、剩余容量 : " + data.trim() + " , " + DateUtil.getCurrentStringDate(DateUtil.DEFAULT_FORMAT));
                    tfStateBean = new Gson().fromJson(data.trim(), TFStateConfigBean.class);
                }
                TFStateConfigBean finalTfStateBean = tfStateBean;
                BaseApplication.mainHandler.post(() -> {
                    // The field is read once into a local, so the null check and the call use the
                    // same reference even if onRelease clears the field in between.
                    DevSetInterface.TFStorageCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onGetTFStateConfigCallBack(finalTfStateBean);
                    }
                });
            } catch (Exception e) {
                // Posting null here matches what an empty reply produces, so the callback sees one
                // outcome for both failure kinds and must treat null as "state unknown".
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.TFStorageCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onGetTFStateConfigCallBack(null);
                    }
                });

            }
        });
    }

    /**
     * 获取卡名、是否需要格式化
     */
    public void getTFSimpleState(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                TFStateBean tfStateBean = null;
                // The reply is parsed into the smaller TFStateBean, so capacity fields are not
                // available from this path.
                String data = MNJni.GetTFSimpleState(sn, 15);
                if (!TextUtils.isEmpty(data)) {
                    LogUtil.i(TAG, "获取TF卡名称、是否需要格式化: " + data.trim());
                    tfStateBean = new Gson().fromJson(data.trim(), TFStateBean.class);
                }
                TFStateBean finalTfStateBean = tfStateBean;
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.TFStorageCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onGetTFStateCallBack(finalTfStateBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.TFStorageCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onGetTFStateCallBack(null);
                    }
                });
            }
        });
    }

    @Override
    public void onRelease() {
        // Requests already queued still run; their posted tasks simply find no callback.
        callback = null;
    }

}
