/*
 * Converts between dp, px and sp using the context's display metrics, and reads the pixel size of
 * an activity's default display.
 */
package com.dortavio.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算和屏幕尺寸
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 按字体缩放比例把 px 转为 sp
     */
    public static int sp2dip(Context context, float pxValue) {
        // Divides by scaledDensity, which includes the user's font scale, so the result is in sp
        // even though the method is named sp2dip.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getDisplayWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    /**
     * [宽, 高] 像素
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics dm = getDisplayMetrics(activity);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
