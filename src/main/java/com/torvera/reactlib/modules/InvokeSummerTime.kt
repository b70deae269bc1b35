/*
 * Helpers that answer a daylight-saving query: success gets the device's DST flag, and every
 * failure path calls failture with false.
 */
package com.torvera.reactlib.modules

import com.dev.config.bean.LocalesConfigBean
import com.facebook.react.bridge.Callback

//function检查设备夏令时是否开启；加载成功，回传夏令时开关
fun invokeSummerTimeSuccess(success: Callback, optionsBean: LocalesConfigBean) {
    success.invoke(optionsBean.params.isDSTEnable)
}

//function检查设备夏令时是否开启；设备返回失败
fun invokeSummerTimeNotResult(failture: Callback) {
    // All three failure helpers send the same value, so the JS side cannot tell them apart by
    // argument.
    failture.invoke(false)
}

//function检查设备夏令时是否开启；数据为空
fun invokeSummerTimeEmpty(failture: Callback) {
    failture.invoke(false)
}

//function检查设备夏令时是否开启；异常
fun invokeSummerTimeError(failture: Callback) {
    failture.invoke(false)
}
