package com.dortavio.camera.utils;

import android.content.Context;

/**
 * 设备 SDK 的本地路径和网络状态
 */
public class SystemLocale {

    /**
     * 设置设备 SDK 的证书目录 (RENVERA.MNJni.SetPEMPath), 初始化或重新登录前调用
     */
    public static void setFilePath(Context context) {
        try {
            Class.forName("RENVERA.MNJni").getMethod("SetPEMPath", String.class)
                    .invoke(null, LocalStorageUtils.getPEMDir());
        } catch (Throwable e) {
            LogUtil.e("SystemLocale", "setFilePath: " + e);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return WiFiUtils.isNetworkAvailable(context);
    }
}
