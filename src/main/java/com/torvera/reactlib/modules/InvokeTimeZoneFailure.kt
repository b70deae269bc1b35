/*
 * Passes the device reply string unchanged to the failure callback.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

fun invokeTimeZoneFailure(failture: Callback, optionsResult: String) {
    failture.invoke(optionsResult)
}
