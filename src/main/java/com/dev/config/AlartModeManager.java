package com.dev.config;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.dev.config.bean.AlartBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

/**
 * Get and set share one callback pair; both the read and the write reply parse as AlartBean.
 */
public class AlartModeManager implements BaseReqManager {
    DevSetInterface.AlartConfigCallBack alartConfigCallBack;

    public AlartModeManager(DevSetInterface.AlartConfigCallBack alartConfigCallBack) {
        this.alartConfigCallBack = alartConfigCallBack;
    }

    /**
     * 获取报警灯
     *
     * @param devId
     */
    public void getAlartModeConfig(final String devId) {
        BaseApplication.threadPool.execute(() -> requestAlartConfig(devId, "{\"method\":\"getConfig\"}", ""));
    }

    /**
     * 发送请求设置报警配置
     *
     * @param devId
     * @param lightType
     * @param audioEnable
     * @param whiteLightFlash
     * @param policeLight
     * @param playCount
     */
    public void setAlartModeCallBack(String devId, int lightType, boolean audioEnable, boolean whiteLightFlash, boolean policeLight, int playCount) {
        BaseApplication.threadPool.execute(() -> {
            // LightSeconds is always sent as 60; the caller cannot change it.
            String configRequest = "{\"method\":\"setConfig\",\"params\":{" +
                    "\"LightType\":" + lightType + "," +
                    "\"LightSeconds\":60," +
                    "\"AudioEnable\":" + audioEnable + "," +
                    "\"WhiteLightFlash\":" + whiteLightFlash + "," +
                    "\"PoliceLight\":" + policeLight + "," +
                    "\"PlayCount\":" + playCount +
                    "}}";
            requestAlartConfig(devId, configRequest, "set::::");
        });
    }

    /**
     * Sends a get or set request on the calling pool thread. An empty reply, a native or parsing
     * exception is reported through the error callback.
     */
    private void requestAlartConfig(String devId, String configReq, String logPrefix) {
        try {
            String req = MNJni.RequestAlarmAsossiatedConfig(devId, configReq, 10);
            if (!TextUtils.isEmpty(req)) {
                LogUtil.i("AlartModeManager", logPrefix + req);
                AlartBean bean = new Gson().fromJson(req, AlartBean.class);
                BaseApplication.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is checked on the main thread, so a manager released
                        // before the post runs delivers nothing.
                        if (alartConfigCallBack!=null){
                            if (bean!=null&&bean.isResult()) {
                                alartConfigCallBack.onAlartConfigCallBack(bean);
                            }else {
                                alartConfigCallBack.onAlartConfigBackErr();
                            }
                        }
                    }
                });
            } else {
                postAlartConfigErr();
            }
        } catch (Exception e) {
            e.printStackTrace();
            postAlartConfigErr();
        }
    }

    /**
     * Reports a failed request (empty reply or exception) on the main thread, unless the manager
     * was released before the post runs.
     */
    private void postAlartConfigErr() {
        BaseApplication.mainHandler.post(() -> {
            if (alartConfigCallBack!=null){
                alartConfigCallBack.onAlartConfigBackErr();
            }
        });
    }

    @Override
    public void onRelease() {
        // Clearing the callback silences replies that arrive later.
        alartConfigCallBack=null;
    }
}
