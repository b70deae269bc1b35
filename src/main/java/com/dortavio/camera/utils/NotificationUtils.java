/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. The caller's request code comes back through onActivityResult.
 */
package com.dortavio.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void gotoNotificationSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            detail.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(detail, requestCode);
        }
    }
}
