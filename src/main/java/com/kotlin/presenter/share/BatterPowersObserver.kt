/*
 * Adapts the BaseRapObserver callbacks to a coroutine continuation: a parsed BatchBatteryBean
 * resumes the waiting getPowers call normally, and an error string resumes it with an Exception
 * whose message is that string.
 */
package com.kotlin.presenter.share

import com.google.gson.Gson
import com.dortavio.camera.bean.BatchBatteryBean
import com.dortavio.camera.network.observer.BaseRapObserver
import com.dortavio.camera.utils.LogUtil

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class BatterPowersObserver(private val continuation: CancellableContinuation<BatchBatteryBean>) : BaseRapObserver<BatchBatteryBean>() {
    override fun result(response: BatchBatteryBean) {
        LogUtil.i("BatterPowersModel", "获取电池电量 result : ${Gson().toJson(response)}")

        continuation.resume(response)
    }

    override fun error(response: String) {
        LogUtil.i("BatterPowersModel", "获取电池电量 error : $response")
        // getPowers rethrows this to its caller, where BatterPowersViewModel catches it.
        continuation.resumeWithException(Exception(response))
    }
}
