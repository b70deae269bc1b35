/*
 * Wraps the recording-plan server calls as suspending functions, each turning a callback-based
 * request into a coroutine result through suspendCancellableCoroutine. getDurationValidity posts
 * through the OkHttp utility with its own headers and a generic JSON callback. Every other method
 * follows one pattern: reset the Retrofit URL manager's global domain to getBaseHOST() if it
 * differs, build a JSON body, call the matching service method with MNKit's base headers, run on
 * the io scheduler, deliver on the main thread, bind to the owner's lifecycle until ON_DESTROY,
 * and resume from the observer's result or error. The only shared state is that process-wide
 * global domain, and failures reach the caller as thrown exceptions.
 */
package com.kotlin.presenter.durationcloud

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.Callback
import com.prilalix.okhttp.callback.GenericsCallback
import com.dortavio.camera.ServerApi
import com.dortavio.camera.ServerApi.getBaseHOST
import com.dortavio.camera.ServerApi.jsonType
import com.dortavio.camera.bean.BaseKotlinBean
import com.dortavio.camera.bean.durationcloud.DurationPlansBean
import com.dortavio.camera.bean.durationcloud.DurationValidityBean
import com.dortavio.camera.bean.durationcloud.DurationVideosBean
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.observer.BaseRapObserver
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.presenter.utils.MNKit
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 录制计划
 *
 */
class DurationCloudModel {

    /**
     * Resolved from the runtime class, so it is "DurationCloudModel" here and is used as the log
     * tag by every Retrofit-based method, while getDurationValidity logs with a literal tag.
     */
    private val TAG = this.javaClass.simpleName

    /**
     * 设备是否开通录制计划和套餐信息
     */
    suspend fun getDurationValidity(device_id: String): DurationValidityBean =
        suspendCancellableCoroutine { continuation ->
            val jsonObject = JSONObject()
            // The body carries only the device id, serialized by fastjson's toJSONString below,
            // unlike the other methods, which serialize with Gson.
            jsonObject.put("device_id", device_id)
            // Uses the OkHttp utility rather than the Retrofit service, so the global-domain check
            // done elsewhere does not apply; the URL comes straight from
            // ServerApi.DURATION_VALIDITY and the app key, secret and current access token are
            // sent as headers.
            val durationValidityCall = OkHttpUtils
                .postString()
                .mediaType(jsonType)
                .url(ServerApi.DURATION_VALIDITY)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(jsonObject.toJSONString())
                .build()

            // JsonGenericsSerializator parses the response body into DurationValidityBean using
            // the callback's type argument; a body that parses to null is handled in onResponse.
            val durationValidityBeanCallback: Callback<DurationValidityBean> =
                object : GenericsCallback<DurationValidityBean>(JsonGenericsSerializator()) {
                    // Network and parse failures arrive here with the library's request id, which
                    // is ignored.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        LogUtil.i("DurationCloudModel", "getDevServices  onError==" + e.message)
                        // Rethrows the original exception at the suspension point of
                        // getDurationValidity.
                        continuation.resumeWithException(e)
                    }

                    // The log message still says getDevServices, so grep for that text, not for
                    // the method name, when reading logs of this call.
                    override fun onResponse(response: DurationValidityBean?, id: Int) {
                        LogUtil.i(
                            "DurationCloudModel",
                            "getDevServices  onResponse==" + Gson().toJson(response)
                        )
                        // A null parse result is turned into an exception so the non-null return
                        // type of getDurationValidity holds.
                        if (response == null) continuation.resumeWithException(Exception("response is null"))
                        else continuation.resume(response)
                    }
                }
            // execute with a callback starts the request asynchronously; the coroutine stays
            // suspended until onError or onResponse resumes it.
            durationValidityCall.execute(durationValidityBeanCallback)
        }

    /**
     * 获取录制计划列表
     */
    suspend fun getDurationPlanList(
        owner: LifecycleOwner,
        device_id: String,
        state: Int,
        page_no: Int
    ): DurationPlansBean = suspendCancellableCoroutine { continuation ->
        val service = NetWorkManager.getInstance().requestRetrofitService
        // RetrofitUrlManager keeps one global domain for all Retrofit requests, so another part of
        // the app may have pointed it elsewhere.
        val globalDomain = RetrofitUrlManager.getInstance().globalDomain
        // Compares the string form with getBaseHOST() and rewrites the domain only when it is
        // unset or different, so repeated calls with the same host leave it unchanged.
        if (globalDomain == null || globalDomain.toString() != getBaseHOST()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(getBaseHOST())
        }

        // fastjson's JSONObject is a map, so the bracket assignments below become plain key-value
        // pairs of the body.
        val postBody = JSONObject()
        postBody["device_id"] = device_id
        postBody["state"] = state
        postBody["page_no"] = page_no
        // The page size is fixed at 50; callers choose only page_no, so page_no 2 asks for the
        // second block of up to 50 plans.
        postBody["page_size"] = 50
        // Gson serializes the map into the JSON string that is both logged and sent, so the log
        // shows the exact request body.
        val bodtJsonString = Gson().toJson(postBody)

        // The JSON text is wrapped in an OkHttp request body with a UTF-8 JSON media type;
        // toMediaTypeOrNull yields null only for a malformed type string, which this literal is
        // not.
        val body = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.i(TAG, "获取录制计划列表 bodtJsonString : $bodtJsonString")
        // The request runs on the io scheduler, its result is observed on the main thread, and the
        // subscription is disposed when the owner reaches ON_DESTROY.
        service.getDurationPlanList(MNKit.getBaseHeader(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<DurationPlansBean>(
                AndroidLifecycle.createLifecycleProvider(owner)
                    .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
            )
            .subscribe(object : BaseRapObserver<DurationPlansBean>() {
                // BaseRapObserver decides what counts as success; only its result callback resumes
                // the coroutine with a value.
                override fun result(response: DurationPlansBean) {
                    LogUtil.i(TAG, "获取录制计划列表 result : ${Gson().toJson(response)}")
                    continuation.resume(response)
                }

                // The observer reports failures as a message string, which is wrapped in a plain
                // Exception, so callers get the message but not the original error type.
                override fun error(response: String) {
                    LogUtil.i(TAG, "获取录制计划列表 error : $response")
                    continuation.resumeWithException(Exception(response))
                }
            })
    }

    /**
     * 录制计划-设置
     */
    suspend fun setDurationPlan(
        owner: LifecycleOwner,
        device_id: String,
        start_time: Long,
        record_duration: Long,
        timezone_seconds: Long,
    ): BaseKotlinBean = suspendCancellableCoroutine { continuation ->
        val service = NetWorkManager.getInstance().requestRetrofitService
        // Same global-domain check as in getDurationPlanList; it must run before the service call
        // so the request goes to getBaseHOST().
        val globalDomain = RetrofitUrlManager.getInstance().globalDomain
        if (globalDomain == null || globalDomain.toString() != getBaseHOST()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(getBaseHOST())
        }

        val postBody = JSONObject()
        postBody["device_id"] = device_id
        // start_time, record_duration and timezone_seconds are sent as given, in whatever units
        // the caller uses; nothing here converts or validates them.
        postBody["start_time"] = start_time
        postBody["record_duration"] = record_duration
        // The timezone offset travels separately in seconds, so the server receives start_time and
        // the zone offset as two fields rather than one local time.
        postBody["timezone_seconds"] = timezone_seconds
        val bodtJsonString = Gson().toJson(postBody)

        val body = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.i(TAG, "录制计划-设置 bodtJsonString : $bodtJsonString")
        service.setDurationPlan(MNKit.getBaseHeader(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<BaseKotlinBean>(
                AndroidLifecycle.createLifecycleProvider(owner)
                    .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
            )
            .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                override fun result(response: BaseKotlinBean) {
                    LogUtil.i(TAG, "录制计划-设置 result : ${Gson().toJson(response)}")
                    continuation.resume(response)
                }

                override fun error(response: String) {
                    LogUtil.i(TAG, "录制计划-设置 error : $response")
                    continuation.resumeWithException(Exception(response))
                }
            })
    }

    /**
     * 录制计划-删除
     */
    suspend fun deleteDurationPlan(owner: LifecycleOwner, id: String): BaseKotlinBean =
        suspendCancellableCoroutine { continuation ->
            val service = NetWorkManager.getInstance().requestRetrofitService
            // Repeats the domain check because each method may be called alone and the global
            // domain may have changed since the last call.
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            if (globalDomain == null || globalDomain.toString() != getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(getBaseHOST())
            }

            val postBody = JSONObject()
            // Delete, stop, recover and finish all send a body with only the plan id and differ
            // just in the service method they call.
            postBody["id"] = id
            val bodtJsonString = Gson().toJson(postBody)

            val body = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            LogUtil.i(TAG, "录制计划-删除 bodtJsonString : $bodtJsonString")
            service.deleteDurationPlan(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseKotlinBean>(
                    AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                    override fun result(response: BaseKotlinBean) {
                        LogUtil.i(TAG, "录制计划-删除 result : ${Gson().toJson(response)}")
                        continuation.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i(TAG, "录制计划-删除 error : $response")
                        continuation.resumeWithException(Exception(response))
                    }
                })
        }

    /**
     * 录制计划-停止
     */
    suspend fun stopDurationPlan(owner: LifecycleOwner, id: String): BaseKotlinBean =
        suspendCancellableCoroutine { continuation ->
            val service = NetWorkManager.getInstance().requestRetrofitService
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            if (globalDomain == null || globalDomain.toString() != getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(getBaseHOST())
            }

            // Same single-field body as deleteDurationPlan; only the endpoint chosen by
            // stopDurationPlan below changes what the server does.
            val postBody = JSONObject()
            postBody["id"] = id
            val bodtJsonString = Gson().toJson(postBody)

            val body = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            LogUtil.i(TAG, "录制计划-停止 bodtJsonString : $bodtJsonString")
            // Succeeds or fails through the same observer contract, so a stop rejected by the
            // server surfaces as an Exception carrying the server message.
            service.stopDurationPlan(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseKotlinBean>(
                    AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                    override fun result(response: BaseKotlinBean) {
                        LogUtil.i(TAG, "录制计划-停止 result : ${Gson().toJson(response)}")
                        continuation.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i(TAG, "录制计划-停止 error : $response")
                        continuation.resumeWithException(Exception(response))
                    }
                })
        }

    /**
     * 录制计划-恢复
     */
    suspend fun recoverDurationPlan(owner: LifecycleOwner, id: String): BaseKotlinBean =
        suspendCancellableCoroutine { continuation ->
            val service = NetWorkManager.getInstance().requestRetrofitService
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            if (globalDomain == null || globalDomain.toString() != getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(getBaseHOST())
            }

            // The body is identical to stop; the recover endpoint on the next calls decides the
            // effect.
            val postBody = JSONObject()
            postBody["id"] = id
            val bodtJsonString = Gson().toJson(postBody)

            val body = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            LogUtil.i(TAG, "录制计划-恢复 bodtJsonString : $bodtJsonString")
            service.recoverDurationPlan(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseKotlinBean>(
                    AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                    override fun result(response: BaseKotlinBean) {
                        LogUtil.i(TAG, "录制计划-恢复 result : ${Gson().toJson(response)}")
                        continuation.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i(TAG, "录制计划-恢复 error : $response")
                        continuation.resumeWithException(Exception(response))
                    }
                })
        }

    /**
     * 录制计划-列表
     */
    suspend fun getDurationVideolist(
        owner: LifecycleOwner,
        plan_id: String,
        page_start: Int,
        page_size: Int
    ): DurationVideosBean = suspendCancellableCoroutine { continuation ->
        val service = NetWorkManager.getInstance().requestRetrofitService
        // Video listing uses the same global domain as the plan calls, so both reach
        // getBaseHOST().
        val globalDomain = RetrofitUrlManager.getInstance().globalDomain
        if (globalDomain == null || globalDomain.toString() != getBaseHOST()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(getBaseHOST())
        }

        val postBody = JSONObject()
        postBody["plan_id"] = plan_id
        // Unlike getDurationPlanList, paging here is fully caller-controlled: page_start and
        // page_size are passed through unchanged, so page_start 0 with page_size 20 asks for the
        // first 20 videos.
        postBody["page_start"] = page_start
        postBody["page_size"] = page_size
        val bodtJsonString = Gson().toJson(postBody)

        val body = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.i(TAG, "录制计划-列表 bodtJsonString : $bodtJsonString")
        // The service method called is durationAlarmVideos, and its response is typed as
        // DurationVideosBean for the caller.
        service.durationAlarmVideos(MNKit.getBaseHeader(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<DurationVideosBean>(
                AndroidLifecycle.createLifecycleProvider(owner)
                    .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
            )
            .subscribe(object : BaseRapObserver<DurationVideosBean>() {
                override fun result(response: DurationVideosBean) {
                    LogUtil.i(TAG, "录制计划-列表 result : ${Gson().toJson(response)}")
                    continuation.resume(response)
                }

                override fun error(response: String) {
                    LogUtil.i(TAG, "录制计划-列表 error : $response")
                    continuation.resumeWithException(Exception(response))
                }
            })
    }

    /**
     * 录制计划-提前结束
     */
    suspend fun finishRecordingPlan(owner: LifecycleOwner, id: String): BaseKotlinBean =
        suspendCancellableCoroutine { continuation ->
            val service = NetWorkManager.getInstance().requestRetrofitService
            // Same domain check as the other plan actions, run before building the finish request.
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            if (globalDomain == null || globalDomain.toString() != getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(getBaseHOST())
            }

            val postBody = JSONObject()
            postBody["id"] = id
            val bodtJsonString = Gson().toJson(postBody)

            val body = bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            LogUtil.i(TAG, "录制计划-提前结束 bodtJsonString : $bodtJsonString")
            // Calls finishDurationPlan, whose result type is the base response bean like the other
            // plan actions, so callers read success from that bean.
            service.finishDurationPlan(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseKotlinBean>(
                    AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                    // Logs the full response with Gson before resuming, on the main thread chosen
                    // by observeOn.
                    override fun result(response: BaseKotlinBean) {
                        LogUtil.i(TAG, "录制计划-提前结束 result : ${Gson().toJson(response)}")
                        continuation.resume(response)
                    }

                    // As elsewhere, the string error becomes an Exception thrown from
                    // finishRecordingPlan at its suspension point.
                    override fun error(response: String) {
                        LogUtil.i(TAG, "录制计划-提前结束 error : $response")
                        continuation.resumeWithException(Exception(response))
                    }
                })
        }
}
