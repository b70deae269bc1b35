/*
 * Resets one activity window's brightness override so that window follows the system brightness
 * setting again.
 */
package com.dortavio.camera.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 屏幕亮度
 */
public class BrightnessTools {

    /**
     * 当前页面恢复为跟随系统亮度
     */
    public static void setAutoBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        // Changing lp has no effect until the attributes are written back to the window.
        activity.getWindow().setAttributes(lp);
    }
}
