/*
 * Static queries and actions on the Android system for this app: whether a package is installed,
 * whether this app's process is in the foreground, and bringing its task to the front. Each call
 * reads the system service afresh and keeps no state.
 */
package com.dortavio.camera.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dortavio.camera.utils.LocalStorageUtils;

import java.util.List;

/**
 * 应用前后台和已安装应用
 */
public class SystemHelper {

    /**
     * 是否安装了该包名的应用
     */
    public static boolean isPackageExisted(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that is
            // turned into false. Flags value 0 asks for no extra package details.
            LocalStorageUtils.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 本应用是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The process name must equal the package name exactly, so only the app's main process
            // counts, not processes whose names carry a suffix.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把本应用的任务移到前台
     */
    public static void setTopApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }
}
