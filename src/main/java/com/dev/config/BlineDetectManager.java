package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.BlineDetectBean;
import com.dev.config.bean.DevSetBaseBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

// 盲区
public class BlineDetectManager implements BaseReqManager{

    /**
     * Checked only inside the posted runnables, so a release before the post arrives suppresses
     * delivery.
     */
    DevSetInterface.BlindDetectDataCallBack mCallBack;
    public BlineDetectManager(DevSetInterface.BlindDetectDataCallBack callBack) {
        mCallBack = callBack;
    }

    // 获取盲区信息
    public void getBlindDetectData(String uuid) {

        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                String str = "{\"method\":\"getConfig\"}";
                String blineDetectJson = MNJni.RequestBlineDetect(uuid, str, 15);

                LogUtil.i("BlineDetectManager", "blineDetectJson : " + blineDetectJson);

                // An empty reply is delivered as a null bean instead of through a separate error
                // method; callers must handle null.
                if (!TextUtils.isEmpty(blineDetectJson)) {
                    // A parse exception is not caught here and ends the pool task without any
                    // callback.
                    BlineDetectBean bean = new Gson().fromJson(blineDetectJson, BlineDetectBean.class);
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onGetBlindDetectData(bean);
                        }
                    });
                } else {
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onGetBlindDetectData(null);
                        }
                    });
                }
            }
        });

    }

    // 设置盲区检测
    public void setBindDetectData(String uuid, boolean isopen) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                //str = {"method":"setConfig","params":{"BlineDetect" :false, "Sensitive" :50}}
                String str = "{\"method\":\"setConfig\",\"params\":{\"BlineDetect\":" + isopen + ",\"Sensitive\":50}}";

                // An empty reply is passed on as null, just as in the get request.
                String serConfigJson = MNJni.RequestBlineDetect(uuid, str, 15);
                LogUtil.i("BlineDetectManager", "serConfigJsonData===>" + serConfigJson);

                if (!TextUtils.isEmpty(serConfigJson)) {
                    DevSetBaseBean bean = new Gson().fromJson(serConfigJson, DevSetBaseBean.class);
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onSetBlindDetectData(bean);
                        }
                    });
                } else {
                    BaseApplication.mainHandler.post(() -> {
                        if (mCallBack != null) {
                            mCallBack.onSetBlindDetectData(null);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRelease() {
        mCallBack = null;
    }
}
