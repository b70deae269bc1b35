/*
 * Reports a failed daylight-saving set to React Native as false.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

fun invokeSetSummerTimeFailure(failture: Callback) {
    failture.invoke(false)
}
