/*
 * Fetches the device's NTP configuration through a native request and parses it into a
 * TimeZoneBean. TimeZoneUtils then turns its timeZone value into display text for React Native.
 * Callbacks run on the main dispatcher. A reply without params hands the raw reply to the failure
 * callback, an empty reply sends "failed", and an exception sends its message.
 */
package com.torvera.reactlib.modules

import RENVERA.MNJni
import android.text.TextUtils
import com.dev.config.bean.TimeZoneBean
import com.facebook.react.bridge.Callback
import com.google.gson.Gson
import com.torvera.reactlib.utils.TimeZoneUtils
import com.dortavio.camera.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NativeCallBackModule.getTimeZoneConfig(
    devSN: String,
    success: Callback,
    failture: Callback,
) {
    try {
        val optionsResult = MNJni.RequestNTPConfig(devSN, "{\"method\":\"getConfig\"}", 15)/*固定写法*/
        if (!TextUtils.isEmpty(optionsResult)){
            LogUtil.i(TAG, "获取设备时区配置 : ${optionsResult.trim()}")
            // The reply is trimmed before logging and parsing, but the failure callback below
            // receives the untrimmed text.
            val bean = Gson().fromJson(optionsResult.trim(), TimeZoneBean::class.java)
            if (bean == null || bean.params == null) {
                withContext(Dispatchers.Main){
                    invokeTimeZoneFailure(failture, optionsResult)
                }
                // Returning early skips the success path, so only one callback runs for a reply
                // without params.
                return
            }
            val timeZone = bean.params.timeZone
            // The success callback receives the converted display string, not the raw timeZone
            // value.
            val timeShow = TimeZoneUtils.instance.getTimeZone(timeZone)
            withContext(Dispatchers.Main){
                invokeTimeZoneSuccess(success,timeShow)
            }
        } else {
            withContext(Dispatchers.Main){
                invokeTimeZoneFailed(failture)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main){
            invokeTimeZoneError(failture, e)
        }
    }
}
