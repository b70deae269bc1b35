/*
 * Hands the app's PEM directory from LocalStorageUtils to RENVERA.MNJni, and passes network checks
 * on to WiFiUtils.
 */
package com.dortavio.camera.utils;

import android.content.Context;

import RENVERA.MNJni;

/**
 * 设备 SDK 的本地路径和网络状态
 */
public class SystemLocale {

    /**
     * 设置设备 SDK 的证书目录 (RENVERA.MNJni.SetPEMPath), 初始化或重新登录前调用
     */
    public static void setFilePath(Context context) {
        MNJni.SetPEMPath(LocalStorageUtils.getPEMDir());
    }

    public static boolean isNetworkAvailable(Context context) {
        // Gives the same result as WiFiUtils.isNetworkAvailable, including false for a null
        // context.
        return WiFiUtils.isNetworkAvailable(context);
    }
}
