/*
 * Wraps the device-group server endpoints as suspend functions, so callers can await each request
 * without handling callbacks. Most methods first point the shared RetrofitUrlManager global domain
 * at ServerApi.getBaseHOST(). They then send a string map or a JSON body through the Retrofit
 * service from NetWorkManager and bridge the RxJava result into a coroutine with
 * suspendCancellableCoroutine, resuming on the Android main thread. The last two methods instead
 * post a JSON string through OkHttpUtils with explicit key and token headers, and parse the reply
 * with fastjson. The class keeps no state of its own; the shared state it uses is the global
 * domain and the access token read from Constants.
 */
package com.kotlin.presenter.labels

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.GenericsCallback
import com.prilalix.okhttp.request.RequestCall
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.DevListSortBean
import com.dortavio.camera.bean.devgroup.AddGroupsBean
import com.dortavio.camera.bean.devgroup.DelGroupsBean
import com.dortavio.camera.bean.devgroup.DevGroupsBean
import com.dortavio.camera.bean.devgroup.DeviceForGroupBean
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.request.PrilaLixAPI
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.presenter.BaseHelper
import com.dortavio.camera.presenter.utils.MNKit
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no fields, so one instance can serve any number of concurrent calls; each method builds
 * its own request and its own continuation.
 */
class DevGroupModel {
    //query devgroup list
    suspend fun getDevGroups(): DevGroupsBean {
        // The coroutine suspends here until one of the two subscribe callbacks below resumes it,
        // so the caller gets either the parsed bean or a thrown exception.
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            // The domain is a process-wide setting on the RetrofitUrlManager singleton that other
            // code may have switched, so it is checked before each request to send the group
            // endpoints to the base host.
            val url = RetrofitUrlManager.getInstance().globalDomain
            // The check compares text, so a domain whose string already equals the base host skips
            // the reset, while a null domain always forces it.
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                // Setting the domain here changes it for every later Retrofit request in the
                // process, not just this one.
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            // Fixed paging: the first page, starting at 0, with at most 200 groups; any groups
            // past that size are not fetched by this call.
            var maps = HashMap<String, String>()
            maps.put("page_start", "0")
            maps.put("page_size", "200")
            // The network work runs on the RxJava io scheduler and results are observed on the
            // main thread, so the resume calls below run there.
            api
                .getDevGroupList(MNKit.getBaseHeader(), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devGroupsBean: DevGroupsBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "getDevGroups accept::::" + Gson().toJson(devGroupsBean)
                    )
                    // The bean is logged as Gson JSON before resuming, so the full reply shows up
                    // in debug logs.
                    continuation.resume(devGroupsBean)
                }, { throwable: Throwable ->

                    LogUtil.d("DevGroupModel", "getDevGroups throwable::::" + throwable.message)
                    // Wrapping keeps the original failure as the cause, so a caller that catches
                    // this has to read cause to see the underlying network or parse error.
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }


    /**
     * Creates a group named group_name; the name goes into the string map unchanged, with no check
     * here for empty or duplicate names.
     */
    suspend fun createDevGroups(group_name: String): AddGroupsBean {
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            // Repeats the same domain check as getDevGroups, so this method works no matter which
            // call ran first.
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            var maps = HashMap<String, String>()
            maps.put("group_name", group_name)
            api
                .addDevGroup(MNKit.getBaseHeader(), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addGroupsBean: AddGroupsBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "addDevGroup accept::::" + Gson().toJson(addGroupsBean)
                    )
                    continuation.resume(addGroupsBean)
                }, { throwable: Throwable ->

                    LogUtil.d("DevGroupModel", "addDevGroup throwable::::" + throwable.message)
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }

    /**
     * Deletes the group with the given id and returns the server's reply as DelGroupsBean.
     */
    suspend fun deleteDevGroups(group_id: String): DelGroupsBean {
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            var maps = HashMap<String, String>()
            maps.put("group_id", group_id)
            api
                .deleteDevGroup(MNKit.getBaseHeader(), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ delGroupsBean: DelGroupsBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "deleteDevGroups accept::::" + Gson().toJson(delGroupsBean)
                    )
                    continuation.resume(delGroupsBean)
                }, { throwable: Throwable ->
                    LogUtil.d(
                        "DevGroupModel",
                        "deleteDevGroups throwable::::" + throwable.message
                    )
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }

    /**
     * Sends the whole ordered list of group ids as a JSON body and reads the reply as
     * DelGroupsBean, the same type deleteDevGroups uses.
     */
    suspend fun sortDevGroups(group_ids: ArrayList<String>): DelGroupsBean {
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            // The value type is Any because this map holds a list rather than a string.
            var maps = HashMap<String, Any>()
            maps.put("group_ids", group_ids)
            // For ids ["g1","g2"], Gson produces {"group_ids":["g1","g2"]}; an empty list gives
            // {"group_ids":[]}.
            val jsonParams = Gson().toJson(maps)
            val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
            // The body is built from the JSON string and the media type rather than as form
            // fields, so the endpoint receives raw JSON.
            val requestBody: RequestBody = jsonParams.toRequestBody(mediaType);

            // Logs the exact payload before sending, since the reply bean alone does not show
            // which order was requested.
            LogUtil.d("DevGroupModel", "sortDevGroups 参数::::" + jsonParams)
            api
                .sortDevGroups(MNKit.getBaseHeader(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ delGroupsBean: DelGroupsBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "sortDevGroups accept::::" + Gson().toJson(delGroupsBean)
                    )
                    continuation.resume(delGroupsBean)
                }, { throwable: Throwable ->
                    LogUtil.d(
                        "DevGroupModel",
                        "sortDevGroups throwable::::" + throwable.message
                    )
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }

    /**
     * Renames a group by sending the id and the new name together in one JSON body, for example
     * {"group_id":"g1","group_name":"Home"}, and reads the reply as DevGroupsBean.
     */
    suspend fun modifyDevGroupName(group_id: String, group_name: String): DevGroupsBean {
        //修改设备组名称
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            var maps = HashMap<String, Any>()
            maps.put("group_id", group_id)
            maps.put("group_name", group_name)
            // Key order in a JSON object carries no meaning, so the HashMap's ordering of the two
            // keys does not change what the body says.
            val jsonParams = Gson().toJson(maps)
            val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
            val requestBody: RequestBody = jsonParams.toRequestBody(mediaType);

            api
                .modifyDevGroupName(MNKit.getBaseHeader(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devGroupsBean: DevGroupsBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "modifyDevGroupName accept::::" + Gson().toJson(devGroupsBean)
                    )
                    continuation.resume(devGroupsBean)
                }, { throwable: Throwable ->
                    LogUtil.d(
                        "DevGroupModel",
                        "modifyDevGroupName throwable::::" + throwable.message
                    )
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }

    /**
     * Adds devices to a group by sending the group id, the device ids and the sort value in one
     * fastjson body.
     */
    suspend fun setDevIntoGroup(
        group_id: String,
        device_ids: ArrayList<String>,
        sort: Int
    ): DevGroupsBean {
        //新增设备组下设备
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            // fastjson's JSONObject writes the ArrayList as a JSON array, so group g1, devices d1
            // and d2 and sort 3 give a body with "group_id":"g1", "device_ids":["d1","d2"] and
            // "sort":3.
            var body = JSONObject()
            body.put("group_id", group_id)
            body.put("device_ids", device_ids)
            // sort is put as an Int, so it goes out as a JSON number rather than a quoted string.
            body.put("sort", sort)
            var requestBody: RequestBody =
                body.toJSONString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Calls toJSONString again for the log, which produces the same text as the body just
            // built.
            LogUtil.d("DevGroupModel", "setDevIntoGroup 参数::::" + body.toJSONString())
            api
                .addDevForGroup(MNKit.getBaseHeader(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devGroupsBean: DevGroupsBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "setDevIntoGroup accept::::" + Gson().toJson(devGroupsBean)
                    )
                    continuation.resume(devGroupsBean)
                }, { throwable: Throwable ->

                    LogUtil.d("DevGroupModel", "setDevIntoGroup throwable::::" + throwable.message)
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }

    /**
     * Lists the devices in one group by asking for the first page of up to 500; devices past that
     * size are not returned by this request.
     */
    suspend fun getDevsForGroup(group_id: String): DeviceForGroupBean {
        //获取设备组下设备列表
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            var maps = HashMap<String, String>()
            maps.put("group_id", group_id)
            maps.put("page_start", "0")
            maps.put("page_size", "500")
            api
                .getDevsForGroup(MNKit.getBaseHeader(), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deviceForGroupBean: DeviceForGroupBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "getDevsForGroup accept::::" + Gson().toJson(deviceForGroupBean)
                    )
                    // The reply arrives as DeviceForGroupBean, a different type from the
                    // group-list beans the other methods return.
                    continuation.resume(deviceForGroupBean)
                }, { throwable: Throwable ->

                    LogUtil.d("DevGroupModel", "getDevsForGroup throwable::::" + throwable.message)
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }

    /**
     * Removes the listed devices from a group, using the same fastjson body shape as
     * setDevIntoGroup but without the sort field.
     */
    suspend fun deleteDevForGroups(group_id: String, device_ids: ArrayList<String>): DevGroupsBean {
        //删除设备组下设备列表
        return suspendCancellableCoroutine { continuation ->
            val api: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (url == null || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            var body = JSONObject()
            body.put("group_id", group_id)
            body.put("device_ids", device_ids)
            var requestBody: RequestBody =
                body.toJSONString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Logs the payload so a failed removal can be matched against the ids that were
            // actually sent.
            LogUtil.d("DevGroupModel", "deleteDevForGroups 参数 ::::" + body.toJSONString())
            api
                .deleteDevForGroup(MNKit.getBaseHeader(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devGroupsBean: DevGroupsBean ->
                    LogUtil.d(
                        "DevGroupModel",
                        "deleteDevForGroups accept::::" + Gson().toJson(devGroupsBean)
                    )
                    continuation.resume(devGroupsBean)
                }, { throwable: Throwable ->

                    LogUtil.d(
                        "DevGroupModel",
                        "deleteDevForGroups throwable::::" + throwable.message
                    )
                    val exception = Exception(throwable)
                    continuation.resumeWithException(exception)
                })
        }
    }

    /**
     * Fetches all devices arranged by group through OkHttpUtils rather than the Retrofit service,
     * so the global domain step does not apply here; the full URL comes from
     * ServerApi.GET_DEV_sort_list.
     */
    suspend fun getAllDevByGroups(): DevListSortBean {
        return suspendCancellableCoroutine { continuation ->
            val json = JSONObject()
            // An empty fastjson object serialises to {}, so the request carries an empty JSON body
            // with no filters or paging.
            val json_str = json.toJSONString()
            // Constants.access_token is read when the request is built, so a token changed later
            // only affects calls made after the change.
            val requestCall: RequestCall = OkHttpUtils.postString().mediaType(BaseHelper.jsonType)
                .url(ServerApi.GET_DEV_sort_list)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(json_str)
                .build()
            val serializator = JsonGenericsSerializator()
            // The callback is typed for String, so onResponse receives the raw reply text and
            // parses it itself.
            requestCall.execute(object : GenericsCallback<String>(serializator) {
                // The caller receives the original exception directly, not wrapped in a new
                // Exception as in the Retrofit-based methods.
                override fun onError(call: Call, e: Exception, id: Int) {
                    val devLit = DevListSortBean()
                    devLit.setMsg(e.getLocalizedMessage())
                    continuation.resumeWithException(e)
                }

                override fun onResponse(response: String, id: Int) {
                    // fastjson maps the reply text onto DevListSortBean by matching field names.
                    val respDev = JSON.parseObject(response, DevListSortBean::class.java)
                    continuation.resume(respDev)
                }
            })
        }
    }

    /**
     * Uses the same request pattern as getAllDevByGroups, but against
     * GET_LLIST_OF_LIGHTWEIGHT_DEVICES with a body of {"page_start":0}; the nullable return type
     * lets a null parse result pass through to the caller.
     */
    suspend fun getListOfLightWeightDevices(): DevListSortBean? {
        return suspendCancellableCoroutine { continuation ->
            val json = JSONObject()
            // Only the start index is sent and no page size, so the number of devices per page is
            // whatever the server applies.
            json.put("page_start", 0)
            val json_str = json.toJSONString()
            val requestCall: RequestCall = OkHttpUtils.postString().mediaType(BaseHelper.jsonType)
                .url(ServerApi.GET_LLIST_OF_LIGHTWEIGHT_DEVICES)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addHeader("access_token", Constants.access_token)
                .content(json_str)
                .build()
            val serializator = JsonGenericsSerializator()
            requestCall.execute(object : GenericsCallback<String>(serializator) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    val devLit = DevListSortBean()
                    devLit.setMsg(e.getLocalizedMessage())
                    // As in getAllDevByGroups, the exception from OkHttpUtils is passed on as it
                    // is.
                    continuation.resumeWithException(e)
                }

                override fun onResponse(response: String, id: Int) {
                    val respDev =
                        JSON.parseObject(response, DevListSortBean::class.java)
                    // Resumes with whatever parseObject produced, including null, which the return
                    // type allows.
                    continuation.resume(respDev)
                }
            })
        }
    }
}
