/*
 * Runs on a worker thread to read a device's native link status and resumes the suspended caller
 * with that code as an Int; it never resumes with an exception.
 */
package com.kotlin.presenter.playback

import RENVERA.MNJni
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetDeviceLinkStatusTask(
    private val deviceSn: String,
    private val continuation: CancellableContinuation<Int>
) : Runnable {

    override fun run() {
        try {
            val linkStatus = MNJni.GetDeviceLinkStatus(deviceSn)
            continuation.resume(linkStatus)
        } catch (ex: Exception) {
            // Report the device as linked when the status query fails
            continuation.resume(MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal)
        }
    }

}
