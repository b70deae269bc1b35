package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

/**
 * Passes the exception object itself, not its message.
 */
internal fun fourGModuleException(failture: Callback, e: Exception) {
    failture.invoke(e)
}
