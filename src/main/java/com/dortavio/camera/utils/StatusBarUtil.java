/*
 * Reads system bar sizes from framework dimension resources and hands status bar styling to
 * StatusUtils.
 */
package com.dortavio.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 状态栏和导航栏
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, and the size is then 0
        // instead of an exception. The value comes from the resource alone, not from whether the
        // bar is showing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 状态栏深色图标 (浅色背景)
     */
    public static void darkMode(Activity activity) {
        // Full-screen layout is set first and the dark icons after it; both only add to the decor
        // view's existing flags.
        StatusUtils.setFullScreenStatur(activity);
        StatusUtils.setLightStatusBarIcon(activity, true);
    }

    /**
     * 同 StatusUtils.setPaddingSmart
     */
    public static void setPaddingSmart(Context context, View view) {
        // A context that is not an Activity leaves the view unchanged.
        if (context instanceof Activity) {
            StatusUtils.setPaddingSmart((Activity) context, view);
        }
    }
}
