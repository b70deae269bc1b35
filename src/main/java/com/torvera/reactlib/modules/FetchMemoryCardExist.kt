/*
 * Reads a device's TF card state with MNJni.GetTFSimpleState and maps the parsed TFStateBean to a
 * string with TFCardUtils.getTFCardState. The finally block always passes some string to success
 * on Dispatchers.Main, so this path has no failure callback. getMemoryCardExistBlock turns a null
 * devSn into "".
 */
package com.torvera.reactlib.modules

import RENVERA.MNJni
import android.text.TextUtils
import com.dev.config.bean.TFStateBean
import com.facebook.react.bridge.Callback
import com.google.gson.Gson
import com.dortavio.camera.utils.TFCardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//function fetchMemoryCardExist；读取TF卡状态，无论成败都回调
private suspend fun fetchMemoryCardExist(devSn: String, success: Callback) {
    // This value is kept when the reply is empty or anything throws, because cardExist is assigned
    // only after parsing succeeds.
    var cardExist: String = "Normal"
    try {
        val tfStateJson = MNJni.GetTFSimpleState(devSn, 15)
        if (!TextUtils.isEmpty(tfStateJson)) {
            val tfCardState = TFCardUtils.getTFCardState(
                Gson().fromJson(
                    tfStateJson,
                    TFStateBean::class.java
                )
            )
            cardExist = tfCardState
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        withContext(Dispatchers.Main) {
            success.invoke(cardExist)
        }
    }
}

//function fetchMemoryCardExist；NativeCallBackModule.getMemoryCardExist 的协程体
fun getMemoryCardExistBlock(devSn: String?, success: Callback): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    fetchMemoryCardExist(devSn.orEmpty(), success)
}
