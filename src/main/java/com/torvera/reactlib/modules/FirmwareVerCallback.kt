/*
 * Fetches a device's firmware version for the React side, starting from a device JSON string. It
 * first asks the device for its video standard and language and caches both in shared preferences
 * under keys suffixed with the serial number. If that query fails or returns partial data, the
 * cached values are kept. Either way it then requests the firmware version with those values and
 * returns the result as JSON through the success callback on the main thread. Failures go through
 * the other callback.
 */
package com.torvera.reactlib.modules

import RENVERA.MNJni
import android.text.TextUtils
import android.util.Log
import com.dev.config.bean.LanguageBean
import com.facebook.react.bridge.Callback
import com.google.gson.Gson
import com.kotlin.presenter.devices.FirmwareVerModel
import com.dortavio.camera.activity.devconfiguration.DevStandardBean
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.utils.SharedPreferUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 开启线程进行通讯，代码相对比较简洁，只需要在对异步报文回调的时候进行主线程切换
 *
 */
internal suspend fun NativeCallBackModule.firmwareVerCallback(deviceInfo: String?,
                                                              success: Callback,
                                                              failture: Callback
) {
    Log.e("协程当前线程 111 :", Thread.currentThread().name)
    // 获取固件版本信息
    val gson = Gson()
    // Gson returns null for null or empty input, which is reported as a failure before any device
    // query.
    val device = gson.fromJson(deviceInfo, DevicesBean::class.java)
    if (device == null) {
        withContext(Dispatchers.Main) {
            failture.invoke("device info is empty")
        }
        return
    }
    // Cached values are the fallback if the fresh query below fails.
    var videoStandard: String? =
        SharedPreferUtils.read("PAL", "PAL" + device.sn, "")
    var language: String? =
        SharedPreferUtils.read("LANG", "LANG" + device.sn, "")

    //从新请求视频制式　语言　保存信息  PAL=视频制式　LANG=语言
    try {
        val videoSearch = MNJni.GetVideoStandard(device.sn, 15)
        val languageSearch = MNJni.RequestLanguageConfig(device.sn, "{\"method\":\"getConfig\"}", 15)
        // If either reply is empty, neither is parsed and both cached values stay in use.
        if (!TextUtils.isEmpty(videoSearch) && !TextUtils.isEmpty(languageSearch)) {

            val vStandardBean: DevStandardBean? =
                Gson().fromJson(videoSearch, DevStandardBean::class.java)
            // The cache is only overwritten when the nested field is present, so a partial reply
            // keeps the old value.
            if (vStandardBean != null && vStandardBean.params != null && vStandardBean.params.videoStandard != null) {
                videoStandard = vStandardBean.params.videoStandard
                SharedPreferUtils.writeApply("PAL", "PAL" + device.sn, videoStandard)
            }

            val languageBean: LanguageBean? =
                Gson().fromJson(languageSearch, LanguageBean::class.java)
            if (languageBean != null && languageBean.params != null && languageBean.params.language != null) {
                language = languageBean.params.language
                SharedPreferUtils.writeApply("LANG", "LANG" + device.sn, language)
            }
        }
    } catch (e: Exception) {
        // Query and parse errors are swallowed so the finally block still requests the firmware
        // version.
        e.printStackTrace()
    } finally {
        // 无论配置请求是否成功，都用已有的制式和语言去获取固件版本
        try {
            val firmwareVerModel = FirmwareVerModel()
            if (device != null && videoStandard != null && language != null) {
                val firmwareVer = firmwareVerModel.getFirmwareVer(device.sn, videoStandard, language)
                // The firmware result object is serialized to JSON so the JS side gets a plain
                // string.
                val newFirmwareResult = Gson().toJson(firmwareVer)
                Log.i(TAG, "@ReactMethod 获取固件版本 1 Result => $newFirmwareResult")

                withContext(Dispatchers.Main) {
                    success.invoke(newFirmwareResult)
                }
            }
        } catch(e: Exception) {
            e.printStackTrace()
            // Failure receives toString(), which holds the exception class name as well as its
            // message.
            withContext(Dispatchers.Main) {
                failture.invoke(e.toString())
            }
        }
    }
}
