/*
 * Bridges the Rx callbacks for the device sharer request into a coroutine continuation, resuming
 * getDeviceSharer with the parsed DeviceSharerBean or with an Exception whose message is the error
 * string received.
 */
package com.kotlin.presenter.share

import com.google.gson.Gson
import com.dortavio.camera.bean.devices.DeviceSharerBean
import com.dortavio.camera.network.observer.BaseRapObserver
import com.dortavio.camera.utils.LogUtil

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class DeviceSharerObserver(private val continuation: CancellableContinuation<DeviceSharerBean>) : BaseRapObserver<DeviceSharerBean>() {
    override fun result(response: DeviceSharerBean) {
        LogUtil.i("DeviceSharerModel", "获取设备分享者 result : ${Gson().toJson(response)}")

        continuation.resume(response)
    }

    override fun error(response: String) {
        LogUtil.i("DeviceSharerModel", "获取设备分享者 error : $response")
        // getDeviceSharer rethrows this, and DeviceSharerViewModel catches it.
        continuation.resumeWithException(Exception(response))
    }
}
