/*
 * Reads a device's 4G module version through MNJni.GetDeviceBaseInfo and reports it to React
 * Native callbacks. getFourGModuleCallbackBlock wraps the work as a coroutine body and turns a
 * null devSn into an empty string before fetchFourGModule runs. The fetch parses the JSON reply
 * with Gson into WifiSignBean, caches gmoduleVer under "gmodule" keyed by devSn, and then hands
 * the version to success. An empty reply, a missing params object and a thrown exception each go
 * to their own helper, which calls failture. All callbacks are invoked inside
 * withContext(Dispatchers.Main).
 */
package com.torvera.reactlib.modules

import RENVERA.MNJni
import android.text.TextUtils
import com.facebook.react.bridge.Callback
import com.google.gson.Gson
import com.dortavio.camera.bean.WifiSignBean
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.SharedPreferUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//function fetch4Gmodule；读取设备4G模块版本
private suspend fun fetchFourGModule(
    devSn: String,
    module: NativeCallBackModule,
    success: Callback,
    failture: Callback
) {
    try {
        val optionsResult = MNJni.GetDeviceBaseInfo(devSn, 15)
        LogUtil.i(module.TAG, "optionsResult : $optionsResult")
        // TextUtils.isEmpty treats a null reply and an empty reply the same, so both go to
        // fourGModuleEmpty.
        if (!TextUtils.isEmpty(optionsResult)) {
            LogUtil.i(module.TAG, "获取设备基本信息 : $optionsResult")
            // Malformed JSON throws here and lands in the catch block; a literal JSON null gives a
            // null bean, which the safe call below handles.
            val wifiSignBean = Gson().fromJson(optionsResult, WifiSignBean::class.java)
            if (wifiSignBean?.params != null) {
                val gmoduleVer = wifiSignBean.params.gmoduleVer
                // The version is cached before the callback runs, so it stays stored even if the
                // callback path fails.
                SharedPreferUtils.write("gmodule", devSn, gmoduleVer)//保存本地
                withContext(Dispatchers.Main) {
                    fourGModuleSuccess(success, gmoduleVer)
                }
            } else {
                withContext(Dispatchers.Main) {
                    fourGModuleParamsMissing(failture)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                fourGModuleEmpty(failture)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            // localizedMessage can be null, so JS may receive null here.
            fourGModuleError(failture, e)
        }
    }
}

//function fetch4Gmodule；加载成功
private suspend fun fourGModuleSuccess(success: Callback, gmoduleVer: String?) {
    success.invoke(gmoduleVer)
}

//function fetch4Gmodule；错误
private suspend fun fourGModuleError(failture: Callback, e: Exception) {
    failture.invoke(e.localizedMessage)
}

//function fetch4Gmodule；空
private suspend fun fourGModuleEmpty(failture: Callback) {
    failture.invoke("获取失败，数据为空")
}

//function fetch4Gmodule；失败
private suspend fun fourGModuleParamsMissing(failture: Callback) {
    failture.invoke("获取失败，参数缺失")
}

//function fetch4Gmodule；NativeCallBackModule.getFourGModuleCallback 的协程体
fun getFourGModuleCallbackBlock(
    devSn: String?,
    module: NativeCallBackModule,
    success: Callback,
    failture: Callback
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    fetchFourGModule(devSn.orEmpty(), module, success, failture)
}
