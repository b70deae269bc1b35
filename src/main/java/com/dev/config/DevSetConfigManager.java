/*
 * Static one-way device commands: reboot and WLAN restore run their native call on
 * BaseApplication.threadPool and report nothing back.
 */
package com.dev.config;

import RENVERA.MNJni;

import com.dortavio.camera.BaseApplication;

public class DevSetConfigManager {
    private static String TAG = "DevSetConfigManager";
    private static int timeOut = 6;

    // 固件升级
    public static void upgradeFirmware(String uuid, String filePath, long step,String result){
        // Unlike the other two commands, this calls the native upgrade directly on the caller's
        // thread.
        MNJni.FirmwareUpgradeRequest(uuid, filePath, step, result);
    }

    //设备重启
    public static void rebootDevice(String uuid) {
        BaseApplication.threadPool.execute(() -> MNJni.SetDeviceReboot(uuid));
    }

    //恢复设备无线网络设置
    public static void restoreWLan(String uuid) {
        BaseApplication.threadPool.execute(() -> MNJni.SetDeviceRestoreWLan(uuid));
    }
}
