/*
 * Reads and sets a device's human-shape detection switch through MNJni.RequestHumenShapeDetect on
 * the shared thread pool, posting the parsed bean to a callback on the main handler. The callback
 * is held by the BaseDisposable parent, read with getCallback and cleared by onRelease through
 * setGetCallback(null). There is no error callback: any exception is printed and nothing is
 * delivered.
 */
package com.dev.config;

import RENVERA.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.HumenDetectBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

/**
 * 人形监测
 */
public class HumenShapeDetectManager  extends BaseDisposable implements BaseReqManager {
    private String TAG = "HumenShapeDetectManager";

    /**
     * 获取 人像监测 状态
     *
     * @param sn 设备ID
     */
    public void getHumenShapeDetect(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                String result = MNJni.RequestHumenShapeDetect(sn, "{\"method\":\"getConfig\"}", 15);
                // A null reply makes result.trim() throw, and the catch below swallows it. A
                // parsed bean reaches onGetDataCallback even when its result flag is false.
                HumenDetectBean bean = new Gson().fromJson(result.trim(), HumenDetectBean.class);
                LogUtil.i(TAG, "获取人形监测状态： " + result);
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) {
                        getCallback().onGetDataCallback(bean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 设置 人像监测 开关
     *
     * @param sn      设备Id
     * @param enabled 设置参数值：false/true
     */
    public void setHumenShapeDetect(String sn, boolean enabled) {
        BaseApplication.threadPool.execute(() -> {
            try {
                // For example, enabled=true gives
                // {"method":"setConfig","params":{"HumenShapeDetect":true}}.
                String param = "{\"method\":\"setConfig\",\"params\":{\"HumenShapeDetect\":" + enabled + "}}";
                LogUtil.i(TAG, "设置人形开关：" + param);
                String result = MNJni.RequestHumenShapeDetect(sn, param, 15);
                LogUtil.i(TAG, "设置人形开关 Result ：" + result);
                // The bean is passed to onSetDataCallback without an isResult check, so the
                // receiver decides success.
                DevSetBaseBean bean = new Gson().fromJson(result.trim(), DevSetBaseBean.class);
                BaseApplication.mainHandler.post(() -> {
                    if (getCallback() != null) {
                        getCallback().onSetDataCallback(bean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    @Override
    public void onRelease() {
        // Clears the callback held by BaseDisposable, so replies that are already posted find
        // getCallback() null and are skipped.
        setGetCallback(null);
    }
}
