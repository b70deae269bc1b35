/*
 * Delivers the time-zone display string as the success callback's only argument.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

fun invokeTimeZoneSuccess(success: Callback, timeZone: String) {
    success.invoke(timeZone)
}
