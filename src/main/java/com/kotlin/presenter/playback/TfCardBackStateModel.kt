/*
 * Exposes suspend functions that wrap callback-style work as coroutines through
 * suspendCancellableCoroutine. Native device queries go to the shared BaseApplication thread pool
 * as task objects that resume the continuation. The storage package lookup instead posts a JSON
 * request through OkHttpUtils and resumes from its callback. Each call stays suspended until its
 * task or callback resumes it. No cancellation handler is registered, so cancelling the coroutine
 * leaves queued work running.
 */
package com.kotlin.presenter.playback

import com.alibaba.fastjson.JSONObject
import com.dev.config.bean.TFStateConfigBean
import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.CloudValityBean
import com.dortavio.camera.utils.Constants
import kotlinx.coroutines.suspendCancellableCoroutine

class TfCardBackStateModel {
    suspend fun getTfStoreVideoInfo(
        sn: String,
        channelId: Int,
        startTime: String,
        endTime: String
    ): String = suspendCancellableCoroutine { c ->
        BaseApplication.threadPool.execute(
            GetTfStoreVideoInfoTask(sn, channelId, startTime, endTime, c)
        )
    }

    suspend fun getTfCardInfo(sn: String): TFStateConfigBean = suspendCancellableCoroutine { c ->
        BaseApplication.threadPool.execute(
            GetTfCardInfoTask(sn, c)
        )
    }

    suspend fun getStoragePackage(device_id: String): CloudValityBean = suspendCancellableCoroutine { c ->
        val map = JSONObject()
        map["device_id"] = device_id
        map["locale"] = Constants.system_language
        // The body holds the device id and Constants.system_language as locale, and the access
        // token header is read from Constants on each call.
        val build = OkHttpUtils.postString()
            .mediaType(ServerApi.jsonType)
            .url(ServerApi.CLOUD_VALITY)
            .addHeader("app_key", "YOUR_APP_KEY")
            .addHeader("app_secret", "YOUR_APP_SECRET")
            .addHeader(
                "access_token",
                Constants.access_token
            )
            .content(map.toJSONString())
            .build()

        val serializator = JsonGenericsSerializator()
        build.execute(StoragePackageCallback(c, serializator))
    }

    suspend fun getDeviceLinkStatus(device_sn: String): Int = suspendCancellableCoroutine { c ->
        BaseApplication.threadPool.execute(
            GetDeviceLinkStatusTask(device_sn, c)
        )
    }
}
