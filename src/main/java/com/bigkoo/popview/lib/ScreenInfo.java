package com.bigkoo.popview.lib;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 弹出选择器所在界面的屏幕尺寸
 */
public class ScreenInfo {
    private int width;
    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;
        height = metric.heightPixels;
    }
}
