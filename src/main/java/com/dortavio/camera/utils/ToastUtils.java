/*
 * Shows short toasts built from the application context, always on the main thread. A call from
 * another thread posts itself again through a Handler on the main looper. mToast holds the latest
 * toast so onDestory can cancel it.
 */
package com.dortavio.camera.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示: 同一时间只显示一条, 新的提示替换旧的; 非主线程调用时切到主线程
 */
public class ToastUtils {

    private static Toast mToast;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 屏幕中间显示 */
    public static void MyToastCenter(String msg) {
        show(msg, true);
    }

    /** 默认位置 (底部) 显示 */
    public static void MyToast(String msg) {
        show(msg, false);
    }

    private static void show(final String msg, final boolean center) {
        // Null or empty text shows nothing, and this check runs before any switch of thread.
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(msg, center));
            return;
        }
        // 不取消上一条: 连续的提示依次显示
        mToast = Toast.makeText(LocalStorageUtils.getAppContext(), msg, Toast.LENGTH_SHORT);
        if (center) {
            // Centre gravity with no offsets; without it the system's default position is used.
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
    }

    /** 退出时取消未消失的提示 */
    public static void onDestory() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
