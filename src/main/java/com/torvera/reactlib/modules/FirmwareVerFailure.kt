/*
 * Passes an exception's message, possibly null, to a React Native failure callback.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

//失败回调处理
internal fun firmwareVerFailure(failture: Callback, e: Exception) {
    failture.invoke(e.message)
}
