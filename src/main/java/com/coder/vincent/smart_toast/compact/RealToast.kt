package com.coder.vincent.smart_toast.compact

import android.widget.Toast
import com.coder.vincent.smart_toast.CompactToast
import com.coder.vincent.smart_toast.ToastConfig

/**
 * 用系统 Toast 显示提示视图（需要通知权限）
 */
class RealToast(toastView: android.view.View, config: ToastConfig) : CompactToast(toastView, config) {
    private val toast = Toast(toastView.context.applicationContext)

    @Suppress("DEPRECATION")
    override fun show() {
        toast.view = toastView
        toast.duration = config.duration
        toast.setGravity(config.location.gravity, config.location.xOffset, config.location.yOffset)
        toast.show()
    }

    override fun cancel() {
        toast.cancel()
    }
}
