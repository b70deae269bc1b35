package com.coder.vincent.series.common_lib

import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.dortavio.camera.BaseApplication

/** 应用的通知是否开启 */
fun isNotificationPermitted(): Boolean =
    NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled()

/** 是否允许显示悬浮窗 */
fun isSystemAlertWindowEnabled(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(BaseApplication.getInstance())
