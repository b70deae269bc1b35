/*
 * Passes the module version string unchanged to the success callback.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

private fun fourGModuleSuccess(success: Callback, gmoduleVer: String) {
    success.invoke(gmoduleVer)
}
