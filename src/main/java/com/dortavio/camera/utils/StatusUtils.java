package com.dortavio.camera.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dortavio.camera.R;

/**
 * 沉浸式状态栏: 内容延伸到状态栏下, 标题栏用 setPaddingSmart 让出状态栏高度
 */
public class StatusUtils {

    /**
     * 设置全屏 (透明状态栏, 内容从屏幕顶部开始)
     */
    public static void setFullScreenStatur(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 状态栏图标颜色: light 为 true 时用深色图标 (浅色背景)
     */
    public static void setLightStatusBarIcon(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 给 view 顶部加上状态栏高度的内边距 (固定高度的 view 同时加高); 重复调用只加一次
     */
    public static void setPaddingSmart(Activity activity, View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(R.id.status_bar_padding_added))) return;
        view.setTag(R.id.status_bar_padding_added, Boolean.TRUE);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
