/*
 * Queries storage card alarm records for one channel between the start and end time strings on a
 * worker thread, resuming the caller with the native result string.
 */
package com.kotlin.presenter.playback

import RENVERA.MNJni
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GetTfStoreVideoInfoTask(
    private val sn: String,
    private val channelId: Int,
    private val startTime: String,
    private val endTime: String,
    private val continuation: CancellableContinuation<String>
) : Runnable {

    override fun run() {
        try {
            val info = MNJni.QueryMicroSDCardAlarms(
                sn,
                channelId,
                0,
                0,
                startTime,
                endTime
            )
            continuation.resume(info)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Only the message is passed on, so the caller loses the original stack trace.
            continuation.resumeWithException(Exception(ex.message))
        }
    }

}
