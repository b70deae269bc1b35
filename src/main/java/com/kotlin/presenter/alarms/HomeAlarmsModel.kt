/*
 * Suspending network calls for the alarms screen. They cover the face-group list, unread alarm
 * status for several devices, alarm cards grouped by type (list, pin, mark read, delete) and
 * whether each day has alarms. Most calls fill a fastjson JSONObject, turn it into a JSON body
 * through Gson, and hand the Retrofit observable from service() to request(), which turns the
 * RxJava result into a coroutine result. service() first points the shared Retrofit URL manager at
 * the current base host. The face-group call goes through OkHttpUtils with a generic callback
 * instead, and caches a successful result.
 */
package com.kotlin.presenter.alarms

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.AlarmExistBean
import com.dortavio.camera.bean.AlarmExistStatusBean
import com.dortavio.camera.bean.AlarmTypeBean
import com.dortavio.camera.bean.AlarmTypeClassifyAllBean
import com.dortavio.camera.bean.BaseBean
import com.dortavio.camera.bean.BaseKotlinBean
import com.dortavio.camera.bean.RequestDeviceBean
import com.dortavio.camera.bean.face.FaceGroupsBean
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.observer.BaseRapObserver
import com.dortavio.camera.network.request.PrilaLixAPI
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.presenter.utils.MNKit
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.GenericsCallback
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 首页消息(报警)页的网络请求: 人脸库, 报警未读状态, 报警分类卡片(列表/置顶/已读/删除), 按天的报警.
 */
class HomeAlarmsModel {
    /**
     * Log tag taken from the runtime class name.
     */
    var TAG = this::class.java.simpleName

    /**
     * Resets the global domain only when it is unset or differs from ServerApi.getBaseHOST(), so a
     * changed host is used by the next request.
     */
    private fun service(): PrilaLixAPI {
        val globalDomain = RetrofitUrlManager.getInstance().globalDomain
        if (globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
        }
        return NetWorkManager.getInstance().requestRetrofitService
    }

    private fun body(jsonObject: JSONObject): RequestBody {
        // Gson writes the fastjson map as a plain JSON object. The string is logged before it is
        // sent.
        val bodtJsonString: String = Gson().toJson(jsonObject)
        LogUtil.i(TAG, "  bodtJsonString : ${bodtJsonString}")
        return bodtJsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Suspends until the observable delivers a result or an error. The request runs on an IO
     * thread and the observer is called on the main thread. A result from BaseRapObserver becomes
     * the return value, and its error string is thrown as an Exception.
     */
    private suspend fun <T : BaseBean<*>> request(owner: LifecycleOwner?, name: String, observable: Observable<T>): T {
        return suspendCancellableCoroutine { con ->
            var ob = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            if (owner != null) {
                // When an owner is given, the subscription ends when the owner reaches ON_DESTROY.
                // When the owner is null, it runs until the observable finishes.
                ob = ob.compose(AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            }
            ob.subscribe(object : BaseRapObserver<T>() {
                override fun result(response: T) {
                    LogUtil.i(TAG, "$name result : ${Gson().toJson(response)}")
                    con.resume(response)
                }

                override fun error(response: String) {
                    LogUtil.i(TAG, "$name error : ${response}")
                    con.resumeWithException(Exception(response))
                }
            })
        }
    }

    /**
     * 人脸库列表
     */
    suspend fun getFaceGroupList(group_id: String?, type: Int): FaceGroupsBean {
        // Uses an OkHttpUtils JSON post instead of request(), so the outcome arrives through
        // GenericsCallback on the main thread.
        return suspendCancellableCoroutine { con ->
            val json = JSONObject()
            json["app_key"] = "YOUR_APP_KEY"
            json["app_secret"] = "YOUR_APP_SECRET"
            json["access_token"] = Constants.access_token
            json["group_id"] = group_id
            json["type"] = type
            OkHttpUtils.postString()
                .mediaType(ServerApi.jsonType)
                .url(ServerApi.FACE_GROUP_LIST)
                .content(json.toJSONString())
                .build()
                .execute(object : GenericsCallback<FaceGroupsBean>(JsonGenericsSerializator()) {
                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        // A null exception is replaced by a generic one, so a failure always
                        // resumes the coroutine with an exception.
                        con.resumeWithException(e ?: Exception("face group list"))
                    }

                    override fun onResponse(response: FaceGroupsBean?, id: Int) {
                        if (response == null) {
                            con.resumeWithException(Exception("face group list"))
                            return
                        }
                        // Only a response with code 2000 is written to the local cache. Any
                        // non-null response is returned, so callers check the code themselves.
                        if (response.code == 2000) {
                            FaceGroupsBean.writeSerializableObject(response)
                        }
                        con.resume(response)
                    }
                })
        }
    }

    /**
     * 多个设备在时间段内的报警(未读)状态
     */
    suspend fun getAlarmsExistStatus(owner: LifecycleOwner, deviceSns: ArrayList<String>, startTime: Long,
                                     endTime: Long, status: Int): AlarmExistStatusBean {
        val jsonObject = JSONObject()
        // The device list is written into the body as a JSON array alongside the time range and
        // status.
        jsonObject["deviceSns"] = deviceSns
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = endTime
        jsonObject["status"] = status
        return request(owner, "报警状态", service().getAlarmsExistStatus(MNKit.getBaseHeader(), body(jsonObject)))
    }

    /**
     * 按报警类型归类的设备报警消息(卡片), pageStart 从 1 开始
     */
    suspend fun getAlarmsClassifyList(owner: LifecycleOwner, devs: ArrayList<RequestDeviceBean>,
                                      alarmTypes: ArrayList<AlarmTypeBean>?, pageStart: Int,
                                      pageSize: Int): AlarmTypeClassifyAllBean {
        val jsonObject = JSONObject()
        jsonObject["devices"] = devs
        // When alarmTypes is null the key is left out of the body entirely, rather than sent as
        // null.
        if (alarmTypes != null) {
            jsonObject["alarmTypes"] = alarmTypes
        }
        // pageStart counts from 1.
        jsonObject["pageStart"] = pageStart
        jsonObject["pageSize"] = pageSize
        return request(owner, "报警分类列表", service().getAlarmsClassifyList(MNKit.getBaseHeader(), body(jsonObject)))
    }

    /**
     * 报警分类置顶(1)/取消置顶(0)
     */
    suspend fun setTopAlarmsClassify(owner: LifecycleOwner, id: String, topType: Int): BaseKotlinBean {
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        // topType 1 pins the card and 0 unpins it.
        jsonObject["top"] = topType
        return request(owner, "报警分类置顶", service().setTopAlarmsClassify(MNKit.getBaseHeader(), body(jsonObject)))
    }

    /**
     * 更新报警分类状态(0 已读)
     */
    suspend fun setClassifyStatus(owner: LifecycleOwner, id: String, status: Int): BaseKotlinBean {
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        // Status 0 marks the card as read.
        jsonObject["status"] = status
        return request(owner, "报警分类状态", service().setClassifyStatus(MNKit.getBaseHeader(), body(jsonObject)))
    }

    /**
     * 删除报警分类卡片
     */
    suspend fun deleteClassifyCard(owner: LifecycleOwner, id: String, sn: String): BaseKotlinBean {
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        // Sends both the card id and the device serial number.
        jsonObject["device_sn"] = sn
        return request(owner, "删除报警分类", service().deleteAlarmsClassify(MNKit.getBaseHeader(), body(jsonObject)))
    }

    /**
     * 时间段内每天是否有报警
     */
    suspend fun getAlarmExistByTime(deviceSns: ArrayList<String>, startTime: Long, endTime: Long): AlarmExistBean {
        val jsonObject = JSONObject()
        jsonObject["deviceSns"] = deviceSns
        jsonObject["startTime"] = startTime
        jsonObject["endTime"] = endTime
        // Passes no owner, so this request is not bound to any lifecycle and runs until it ends.
        return request(null, "报警日期", service().getAlarmsExistDays(MNKit.getBaseHeader(), body(jsonObject)))
    }
}
