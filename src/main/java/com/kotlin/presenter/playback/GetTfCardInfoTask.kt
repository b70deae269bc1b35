/*
 * Reads the storage card state from the native library on a worker thread, parses the JSON reply
 * with Gson into a TFStateConfigBean and resumes the waiting coroutine with it.
 */
package com.kotlin.presenter.playback

import RENVERA.MNJni
import android.text.TextUtils
import com.dev.config.bean.TFStateConfigBean
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GetTfCardInfoTask(
    private val sn: String,
    private val continuation: CancellableContinuation<TFStateConfigBean>
) : Runnable {
    override fun run() {
        try {
            val optionsResult = MNJni.GetTFState(sn, 25)
            // TextUtils.isEmpty treats null and zero-length replies alike, so both resume with an
            // exception before trim() is reached.
            if (!TextUtils.isEmpty(optionsResult)) {
                val gson = Gson()
                val bean =
                    gson.fromJson(optionsResult.trim(), TFStateConfigBean::class.java)
                continuation.resume(bean)
            } else {
                continuation.resumeWithException(Exception("GetTFState() result is null"))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            continuation.resumeWithException(Exception("GetTFState() result is null"))
        }
    }

}
