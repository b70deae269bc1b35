/*
 * Sends a daylight-saving on/off config request to the device through MNJni, parses the JSON reply
 * with Gson, and answers React Native callbacks on the main dispatcher; success gets true only
 * when the reply parses with isResult set, while an empty reply, a false result or an exception
 * calls failture with false.
 */
package com.torvera.reactlib.modules

import RENVERA.MNJni
import android.text.TextUtils
import com.dev.config.bean.DevSetBaseBean
import com.facebook.react.bridge.Callback
import com.google.gson.Gson
import com.dortavio.camera.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @desc : 设置设备夏令时配置的接口
 */
suspend fun NativeCallBackModule.setSummerTimeCoroutine(switchOpen: Boolean?, devSn: String, success: Callback, failture: Callback){
    try {
        // A null switchOpen is interpolated as the literal null, so the request carries
        // "DSTEnable":null.
        val cmd = "{\"method\":\"setConfig\",\"params\":{\"DSTEnable\":${switchOpen}}}"
        val result = MNJni.RequestLocalesConfig(devSn,cmd,15)
        if(!TextUtils.isEmpty(result)) {
            LogUtil.i(TAG,"设置设备夏令时配置 : $result")
            val readBean = Gson().fromJson(result, DevSetBaseBean::class.java)
            if (readBean != null && readBean.isResult) {
                withContext(Dispatchers.Main){
                    success.invoke(readBean.isResult)
                }
            }else{
                withContext(Dispatchers.Main){
                    failture.invoke(false)
                }
            }
        }else{
            withContext(Dispatchers.Main){
                failture.invoke(false)
            }
        }
    }catch (e: Exception){
        // Exceptions from the JNI call or from JSON parsing land here, so the caller still gets a
        // failure callback.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            failture.invoke(false)
        }
    }
}
