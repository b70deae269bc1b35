package com.coder.vincent.smart_toast.factory

import android.view.View
import com.coder.vincent.series.common_lib.isNotificationPermitted
import com.coder.vincent.series.common_lib.isSystemAlertWindowEnabled
import com.coder.vincent.smart_toast.CompactToast
import com.coder.vincent.smart_toast.ToastConfig
import com.coder.vincent.smart_toast.compact.DialogToast
import com.coder.vincent.smart_toast.compact.RealToast
import com.coder.vincent.smart_toast.compact.SystemWindowToast

/**
 * Picks the toast implementation: system window if allowed, otherwise a real toast
 * when notifications are permitted, otherwise a dialog-based toast.
 */
class CompactToastCreator{

    /**
     * Order matters: the first check that passes wins, so a system window is used even when
     * notifications are allowed. The dialog toast is the fallback and needs neither permission.
     */
    fun create(toastView: View, config: ToastConfig): CompactToast {
        return when {
            isSystemAlertWindowEnabled() -> SystemWindowToast(toastView, config)
            isNotificationPermitted() -> RealToast(toastView, config)
            else -> DialogToast(toastView, config)
        }
    }
}
