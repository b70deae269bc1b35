/*
 * Reports a failed result to the failure callback with a fixed message.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

internal fun fourGModuleFailure(failture: Callback) {
    failture.invoke("result failed")
}
