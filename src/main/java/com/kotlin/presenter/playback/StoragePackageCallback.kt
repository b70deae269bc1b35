/*
 * Bridges an OkHttp generic callback to a suspended coroutine: the serializator turns the body
 * into a CloudValityBean that resumes the caller, while errors and null bodies resume it with an
 * exception.
 */
package com.kotlin.presenter.playback

import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.callback.GenericsCallback
import com.dortavio.camera.bean.CloudValityBean
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StoragePackageCallback (
    private val continuation: CancellableContinuation<CloudValityBean>,
    serializator: JsonGenericsSerializator
) : GenericsCallback<CloudValityBean>(serializator) {
    override fun onError(call: Call, e: Exception, id: Int) {
        // Only the localized message survives; the original exception type and cause are dropped.
        continuation.resumeWithException(Exception(e.localizedMessage))
    }

    override fun onResponse(response: CloudValityBean?, id: Int) {
        if (response == null) continuation.resumeWithException(Exception("response is null"))
        else continuation.resume(response)
    }

}
