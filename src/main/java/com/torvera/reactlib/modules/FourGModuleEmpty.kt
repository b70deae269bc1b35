/*
 * Reports an empty result JSON to the failure callback with a fixed message.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

private fun fourGModuleEmpty(failture: Callback) {
    failture.invoke("result json is  empty")
}
