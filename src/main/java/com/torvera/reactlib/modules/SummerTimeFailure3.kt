/*
 * Reports false to failture when the DST check fails.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback

//function检查设备夏令时是否开启；加载失败3
private suspend fun summerTimeFailure3(failture: Callback) {
    failture.invoke(false)
}
