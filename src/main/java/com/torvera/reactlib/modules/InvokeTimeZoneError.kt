package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

/**
 * Passes the exception's message, not the exception object itself.
 */
fun invokeTimeZoneError(failture: Callback, e: Exception) {
    failture.invoke(e.message)
}
