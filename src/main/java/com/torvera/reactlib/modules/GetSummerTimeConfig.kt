/*
 * Asks the device for its daylight-saving locale configuration through a native request, parses
 * the JSON reply into a LocalesConfigBean, and reports the result to React Native. Every callback
 * runs on the main dispatcher. An empty reply, a rejected reply and a thrown exception each reach
 * the failure callback through a separate helper.
 */
package com.torvera.reactlib.modules

import RENVERA.MNJni
import android.text.TextUtils
import com.dev.config.bean.LocalesConfigBean
import com.facebook.react.bridge.Callback
import com.google.gson.Gson
import com.dortavio.camera.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NativeCallBackModule.getSummerTimeConfig(
    devSN: String,
    success: Callback,
    failture: Callback,
) {
    try {
        val result =
            MNJni.RequestLocalesConfig(devSN, "{\"method\":\"getConfig\"}", 15)/*固定写法*/
        // TextUtils.isEmpty is true for null as well as for an empty string, so either kind of
        // reply skips parsing.
        if (!TextUtils.isEmpty(result)) {
            LogUtil.i(TAG, "获取设备夏令时配置 : $result")
            val optionsBean = Gson().fromJson(result, LocalesConfigBean::class.java)
            // All three checks must pass, so a reply with isResult false counts as a failure even
            // when params is present.
            if (optionsBean != null && optionsBean.isResult && optionsBean.params != null)
                withContext(Dispatchers.Main){
                    invokeSummerTimeSuccess(success, optionsBean)
                }
            else withContext(Dispatchers.Main){
                invokeSummerTimeNotResult(failture)
            }
        } else withContext(Dispatchers.Main){
            invokeSummerTimeEmpty(failture)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main){
            invokeSummerTimeError(failture)
        }
    }
}
