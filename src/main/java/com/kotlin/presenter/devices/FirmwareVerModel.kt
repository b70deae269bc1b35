/*
 * Requests a device's firmware version information from the server and exposes it as a suspend
 * function. The callback-based OkHttpUtils request is wrapped in suspendCancellableCoroutine,
 * which resumes with the parsed bean or throws the error, so callers handle failure with
 * try/catch. Each request sends the app key, the secret and the current access token from
 * Constants as headers, with sn, lang, pal and max_size of 1 as parameters.
 */
package com.kotlin.presenter.devices

import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.GenericsCallback
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.FirmwareVerBean
import com.dortavio.camera.utils.Constants
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call

class FirmwareVerModel {

    suspend fun getFirmwareVer(sn: String, pal: String, lang: String): FirmwareVerBean {
        return suspendCancellableCoroutine { continuation ->
            val call = OkHttpUtils.get().url(ServerApi.HOST + "/api/v3/devices/firmware")
                .addHeader(
                    "app_key",
                    "YOUR_APP_KEY"
                )
                .addHeader(
                    "app_secret",
                    "YOUR_APP_SECRET"
                )
                .addHeader(
                    "access_token",
                    Constants.access_token
                )
                .addParams("sn", sn)
                .addParams("lang", lang)
                .addParams("pal", pal)
                .addParams("max_size", "1")
                .build()
            call.execute(object : GenericsCallback<FirmwareVerBean>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(response: FirmwareVerBean?, id: Int) {
                    // A null response is turned into an exception so the function can return a
                    // non-null bean.
                    if (response == null) continuation.resumeWithException(Exception("response is null"))
                    else continuation.resume(response)
                }

            })
        }
    }

}
