package com.coder.vincent.smart_toast

import android.view.View
import android.widget.Toast

/**
 * 显示一个提示视图；实现由 CompactToastCreator 按权限选出
 */
abstract class CompactToast(protected val toastView: View, protected val config: ToastConfig) {
    abstract fun show()
    abstract fun cancel()

    /** Toast.LENGTH_LONG 显示 3.5 秒，其他 2 秒 */
    protected fun durationMillis(): Long = if (config.duration == Toast.LENGTH_LONG) 3500L else 2000L
}
