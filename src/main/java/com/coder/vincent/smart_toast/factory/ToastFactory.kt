/*
 * Declares how a factory builds a CompactToast from a ToastConfig and applies a new config to an
 * existing toast view.
 */
package com.coder.vincent.smart_toast.factory

import android.view.View
import com.coder.vincent.smart_toast.CompactToast
import com.coder.vincent.smart_toast.ToastConfig

interface ToastFactory{
    fun produceToast(config: ToastConfig): CompactToast
    fun applyNewConfig(toastView: View, config: ToastConfig)
}
