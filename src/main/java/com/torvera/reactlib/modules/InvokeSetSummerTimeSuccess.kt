/*
 * Forwards the device's isResult flag, so success may itself receive false.
 */
package com.torvera.reactlib.modules

import com.dev.config.bean.DevSetBaseBean
import com.facebook.react.bridge.Callback

fun invokeSetSummerTimeSuccess(success: Callback, optionsBean: DevSetBaseBean) {
    success.invoke(optionsBean.isResult)
}
