/*
 * Reads and writes a device's boolean HumenShapeBox setting through MNJni.RequestHumenShapeBox on
 * the shared thread pool. Both methods hand the parsed HumenShapeBoxBean to the same callback
 * method on the main handler. The get path delivers only successful replies, while the set path
 * delivers whatever Gson returns. onRelease nulls the callback, and each posted runnable checks it
 * before calling.
 */
package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.HumenShapeBoxBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

/**
 * 人形框
 */
public class HumenShapeBoxManager implements BaseReqManager {

    /**
     * Package-private and cleared by onRelease. It is only checked inside the posted runnables, so
     * a reply that arrives after release is posted but ignored.
     */
    DevSetInterface.HumenShapeBoxConfigCallBack humenShapeBoxConfigCallBack;

    public HumenShapeBoxManager(DevSetInterface.HumenShapeBoxConfigCallBack humenShapeBoxConfigCallBack) {
        this.humenShapeBoxConfigCallBack = humenShapeBoxConfigCallBack;
    }

    public void getHumenConfig(String sn) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String resultConfig = MNJni.RequestHumenShapeBox(sn, "{\"method\":\"getConfig\"}", 15);
                    LogUtil.i("HumenShapeBoxManager", "getConfig:===>" + resultConfig);
                    // getHumenConfig has no error path: an empty reply, a result-false bean or an
                    // exception delivers nothing to the callback.
                    if (!TextUtils.isEmpty(resultConfig)) {
                        HumenShapeBoxBean humenShapeBoxBean = new Gson().fromJson(resultConfig, HumenShapeBoxBean.class);
                        if (humenShapeBoxBean != null && humenShapeBoxBean.isResult()) {
                            BaseApplication.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (humenShapeBoxConfigCallBack != null) {
                                        humenShapeBoxConfigCallBack.onHumenShapeBoxConfigCallBack(humenShapeBoxBean);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public void setHumenConfig(String sn, boolean HumenShapeBox) {
        BaseApplication.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, HumenShapeBox=false gives
                    // {"method":"setConfig","params":{"HumenShapeBox":false}}.
                    String params = "{\"method\":\"setConfig\",\"params\":{\"HumenShapeBox\":" + HumenShapeBox + "}}";
                    String resultConfig = MNJni.RequestHumenShapeBox(sn, params, 15);
                    // There is no empty or isResult check here. Gson returns null for a null or
                    // empty string, so the callback can receive null or a bean whose isResult() is
                    // false, and it must check both.
                    HumenShapeBoxBean humenShapeBoxBean = new Gson().fromJson(resultConfig, HumenShapeBoxBean.class);
                    BaseApplication.mainHandler.post(() -> {
                        if (humenShapeBoxConfigCallBack != null) {
                            humenShapeBoxConfigCallBack.onHumenShapeBoxConfigCallBack(humenShapeBoxBean);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onRelease() {
        // Later replies from either method are posted but skipped by the null check in the
        // runnable.
        humenShapeBoxConfigCallBack = null;
    }
}
