/*
 * Reads and writes the device's video encryption settings through
 * MNJni.RequestVideoEncryptionConfig with JSON getConfig and setConfig requests. Each call runs on
 * BaseApplication.threadPool, parses the reply with Gson, and posts to the main thread for the
 * callback given at construction. Any exception delivers null to the same callback method, so
 * callers treat null as failure. String fields are escaped before they are placed into the
 * hand-built JSON.
 */
package com.dev.config;

import RENVERA.MNJni;

import com.dev.config.bean.DevSetBaseBean;
import com.dev.config.bean.VideoEncryptionConfigBean;
import com.google.gson.Gson;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.utils.LogUtil;

/**
 * Function：视频加密配置设置
 */
public class VideoEncryptionConfigManager implements BaseReqManager {

    private String TAG = VideoEncryptionConfigManager.class.getSimpleName();

    private DevSetInterface.VideoEncryptionConfigCallBack callback;

    public VideoEncryptionConfigManager(DevSetInterface.VideoEncryptionConfigCallBack callback) {
        this.callback = callback;
    }

    /**
     * 获取设备视频加密密码设置
     */
    public void getDevVideoEncryptionConfig(String sn) {
        BaseApplication.threadPool.execute(() -> {
            try {
                String config = "{\"method\":\"getConfig\"}";
                // There is no empty check here: a null reply makes trim() throw, and the catch
                // then delivers null.
                String data = MNJni.RequestVideoEncryptionConfig(sn, config, 15);
                LogUtil.i(TAG, "获取设备视频加密密码设置 : " + data);

                VideoEncryptionConfigBean videoEncryptionConfigBean = new Gson().fromJson(data.trim(), VideoEncryptionConfigBean.class);

                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.VideoEncryptionConfigCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onGetVideoEncryptionConfigBack(videoEncryptionConfigBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.VideoEncryptionConfigCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onGetVideoEncryptionConfigBack(null);
                    }
                });

            }
        });
    }

    /**
     * 设置设备视频加密密码设置
     *
     * @param encType   是否开启视频加密
     * @param checkType 视频信息认证类型
     * @param checkCode 视频认证码
     * @param pass      视频密码
     * @param hintStr   视频密码提示
     */
    public void setDevVideoEncryptionConfig(String sn, boolean encType, int checkType, String checkCode, String pass, String hintStr) {
        BaseApplication.threadPool.execute(() -> {
            try {
                // Enable is written as true or false and EncType is always 1. CheckType goes in as
                // a number, and the three strings are escaped and quoted. For example, pass ab"c
                // is sent as "Pass":"ab\"c".
                String config = "{\"method\":\"setConfig\",\"params\":{\"Enable\":" + encType + ",\"EncType\":1,\"CheckType\":" + checkType + ",\"CheckCode\":" + "\"" + escapeJson(checkCode) + "\"" + ",\"Pass\":" + "\"" + escapeJson(pass) + "\"" + ",\"Hint\":" + "\"" + escapeJson(hintStr) + "\"" + "}}";
                LogUtil.i(TAG, "设置设备视频加密密码设置");
                String data = MNJni.RequestVideoEncryptionConfig(sn, config, 15);
                LogUtil.i(TAG, "设置设备视频加密密码结果 : " + data);
                // The reply is parsed without trim(), unlike the read above.
                DevSetBaseBean devSetBaseBean = new Gson().fromJson(data, DevSetBaseBean.class);
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.VideoEncryptionConfigCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onSetVideoEncryptionConfigBack(devSetBaseBean);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                BaseApplication.mainHandler.post(() -> {
                    DevSetInterface.VideoEncryptionConfigCallBack callback = this.callback;
                    if (callback != null) {
                        callback.onSetVideoEncryptionConfigBack(null);
                    }
                });
            }
        });
    }

    /**
     * 转义 JSON 字符串值中的反斜杠和双引号；null 原样返回
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped; otherwise the backslash added for
        // each quote would itself be doubled. For example, a"b\c becomes a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void onRelease() {
        // Results of requests still running after this are dropped, because each posted task reads
        // the field at delivery time.
        callback = null;
    }

}
