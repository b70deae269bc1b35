/*
 * Reports an empty time-zone reply as the fixed string "failed".
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

fun invokeTimeZoneFailed(failture: Callback) {
    failture.invoke("failed")
}
