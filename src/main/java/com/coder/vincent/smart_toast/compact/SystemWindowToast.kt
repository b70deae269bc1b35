package com.coder.vincent.smart_toast.compact

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.coder.vincent.smart_toast.CompactToast
import com.coder.vincent.smart_toast.ToastConfig

/**
 * 用悬浮窗显示提示视图（需要悬浮窗权限），到时自动移除
 */
class SystemWindowToast(toastView: View, config: ToastConfig) : CompactToast(toastView, config) {
    private val windowManager =
        toastView.context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { cancel() }

    override fun show() {
        cancel()
        val params = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            @Suppress("DEPRECATION")
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            gravity = config.location.gravity
            x = config.location.xOffset
            y = config.location.yOffset
        }
        windowManager.addView(toastView, params)
        handler.postDelayed(hideRunnable, durationMillis())
    }

    override fun cancel() {
        handler.removeCallbacks(hideRunnable)
        if (toastView.parent != null) {
            windowManager.removeViewImmediate(toastView)
        }
    }
}
