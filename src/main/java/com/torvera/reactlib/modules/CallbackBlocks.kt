/*
 * Builders that capture a call's arguments and return a suspend lambda forwarding them to
 * NativeCallBackModule; nothing runs until the lambda is launched. Three of them turn a null
 * string into an empty one first, while deviceInfo and switchOpen are passed on unchanged and may
 * be null.
 */
package com.torvera.reactlib.modules

import com.facebook.react.bridge.Callback
import kotlinx.coroutines.CoroutineScope

// NativeCallBackModule 中各 @ReactMethod 交给 GlobalScope.launch 的协程体

fun getTimeZoneCallbackBlock(
    params: String?, module: NativeCallBackModule, success: Callback, failture: Callback
): suspend CoroutineScope.() -> Unit = {
    module.getTimeZoneConfig(params.orEmpty(), success, failture)
}

fun getFirmwareVerCallbackBlock(
    deviceInfo: String?, module: NativeCallBackModule, success: Callback, failture: Callback
): suspend CoroutineScope.() -> Unit = {
    module.firmwareVerCallback(deviceInfo, success, failture)
}

fun getSummerTimeCallbackBlock(
    devSn: String?, module: NativeCallBackModule, success: Callback, failture: Callback
): suspend CoroutineScope.() -> Unit = {
    module.getSummerTimeConfig(devSn.orEmpty(), success, failture)
}

fun setSummerTimeCallbackBlock(
    switchOpen: Boolean?, devSn: String?, module: NativeCallBackModule, success: Callback, failture: Callback
): suspend CoroutineScope.() -> Unit = {
    module.setSummerTimeCoroutine(switchOpen, devSn.orEmpty(), success, failture)
}
