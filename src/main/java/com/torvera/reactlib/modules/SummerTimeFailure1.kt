/*
 * Reports false to failture when the DST check fails.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

//function检查设备夏令时是否开启；加载失败1
private suspend fun summerTimeFailure1(failture: Callback) {
    failture.invoke(false)
}
