/*
 * Exposes four system-notice server calls (status update, detail lookup, paged list and deletion)
 * as suspend functions that a caller can await. Each method follows the same path. It points the
 * shared RetrofitUrlManager at the base host and builds a JSON body from its arguments. It then
 * sends that body with the common header through the RxJava service and hands the observer's
 * success or error back to the suspended coroutine. The state shared across calls is the
 * process-wide global domain in RetrofitUrlManager and the language read from Constants; the class
 * itself keeps nothing between requests, so the methods need no particular call order.
 */
package com.kotlin.presenter.notices

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.BaseKotlinBean
import com.dortavio.camera.bean.notices.SystemNoticeDetailsBeans
import com.dortavio.camera.bean.notices.SystemNoticesBeans
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.observer.BaseRapObserver
import com.dortavio.camera.network.request.PrilaLixAPI
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.presenter.utils.MNKit
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SystemNoticeModel {
    /**
     * Holds the runtime simple class name, used as the log tag for every request and response line
     * below.
     */
    var TAG = this::class.java.simpleName

    /**
     * ids   通知记录id数组
     * status   消息状态
     */
    suspend fun setSysNoticeModify(owner: LifecycleOwner,ids: ArrayList<String>,  status: Int): BaseKotlinBean {
        // Suspends until the observer reports back. The result callback resumes with the parsed
        // bean, and the error callback resumes by throwing, so the caller either gets a
        // BaseKotlinBean or has an Exception raised at the call site.
        return suspendCancellableCoroutine { con ->
            var disposable: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            // The global domain in RetrofitUrlManager applies to every request and may have been
            // changed elsewhere. It is reset only when it is null or its string form differs from
            // the base host, so this call always targets ServerApi.getBaseHOST().
            if (globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()
            ) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }

            // Example: ids ["7","9"] with status 1 produce a body such as
            // {"ids":["7","9"],"status":1}. Gson writes the fastjson map's entries as JSON fields.
            var jsonObject = JSONObject()
            jsonObject["ids"] = ids
            jsonObject["status"] = status
            var bodtJsonString: String = Gson().toJson(jsonObject)
            // The body is sent as UTF-8 JSON; toMediaTypeOrNull yields null only for an unparsable
            // type string, which this fixed literal is not.
            var body: RequestBody = bodtJsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            LogUtil.i(TAG, "  bodtJsonString : ${bodtJsonString}")
            // The request runs on the IO scheduler and its events are delivered on the Android
            // main thread. Binding to the owner's ON_DESTROY event disposes the subscription when
            // that lifecycle is destroyed.
            disposable.setSysNoticeModify(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                    override fun result(response: BaseKotlinBean) {
                        LogUtil.i(TAG, "更新系统消息状态 result : ${Gson().toJson(response)}")
                        con.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i(TAG, "更新系统消息状态 result : ${response}")
                        // Failure text is wrapped in a plain Exception, so callers handle server
                        // or network errors by catching around this suspend call.
                        con.resumeWithException(Exception(response))
                    }
                })
        }
    }

    /**
     * id   string   消息ID
     *
     * locale   string   语言code
     */
    suspend fun getSysNoticeDetails(owner: LifecycleOwner, id: String): SystemNoticeDetailsBeans {
        // Uses the same request pattern as setSysNoticeModify, but the body carries the notice id
        // plus the current locale and the result is a SystemNoticeDetailsBeans.
        return suspendCancellableCoroutine { con ->
            var disposable: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            if (globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()
            ) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }

            var jsonObject = JSONObject()
            jsonObject["id"] = id
            // Constants.system_language is read at call time, so a language change takes effect on
            // the next request.
            jsonObject["locale"] = Constants.system_language
            var bodtJsonString: String = Gson().toJson(jsonObject)
            var body: RequestBody = bodtJsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            LogUtil.i(TAG, "  bodtJsonString : ${bodtJsonString}")
            disposable.getSysNoticeDetails(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(object : BaseRapObserver<SystemNoticeDetailsBeans>() {
                    override fun result(response: SystemNoticeDetailsBeans) {
                        // Success is logged with the response re-serialized by Gson, which shows
                        // the whole parsed bean rather than its toString.
                        LogUtil.i(TAG, "获取某条系统消息详情 result : ${Gson().toJson(response)}")
                        con.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i(TAG, "获取某条系统消息详情 result : ${response}")
                        con.resumeWithException(Exception(response))
                    }
                })
        }
    }

    /**
     * page_no   number   页码
     * page_size   number   每页最大条数
     */
    suspend fun getSysNoticeList(owner: LifecycleOwner, page_no: Int, page_size: Int): SystemNoticesBeans {
        // Builds a paged request. page_no and page_size pass through with no range checks here;
        // for example, page_no 2 with page_size 20 sends {"page_no":2,"page_size":20,"locale":...}
        // together with the current language.
        return suspendCancellableCoroutine { con ->
            var disposable: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            if (globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()
            ) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }

            var jsonObject = JSONObject()
            jsonObject["page_no"] = page_no
            jsonObject["page_size"] = page_size
            jsonObject["locale"] = Constants.system_language


            var bodtJsonString: String = Gson().toJson(jsonObject)
            var body: RequestBody = bodtJsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            // The request body is logged before sending, so the exact page and locale values
            // appear in the log even if the call later fails.
            LogUtil.i(TAG, "获取系统消息 bodtJsonString : ${bodtJsonString}")
            disposable.getSysNoticeList(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(object : BaseRapObserver<SystemNoticesBeans>() {
                    override fun result(response: SystemNoticesBeans) {
                        LogUtil.i(TAG, "获取系统消息 result : ${Gson().toJson(response)}")
                        con.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i(TAG, "获取系统消息 result : ${response}")
                        // Both success and failure are logged under the same message prefix, and
                        // only the resume path tells them apart for the caller.
                        con.resumeWithException(Exception(response))
                    }
                })
        }
    }

    /**
     * alarm_type  number   消息报警类型
     * sub_alarm_type number  子报警消息类型
     */
    suspend fun delSystemNotice(owner: LifecycleOwner, alarm_type: Int, sub_alarm_type: Int): BaseKotlinBean {
        // Deletes by alarm category rather than by record id. alarm_type and sub_alarm_type are
        // sent as given; for example, 3 and 1 give {"alarm_type":3,"sub_alarm_type":1}.
        return suspendCancellableCoroutine { con ->
            var disposable: PrilaLixAPI = NetWorkManager.getInstance().requestRetrofitService
            val globalDomain = RetrofitUrlManager.getInstance().globalDomain
            if (globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()
            ) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }

            var jsonObject = JSONObject()
            jsonObject["alarm_type"] = alarm_type
            jsonObject["sub_alarm_type"] = sub_alarm_type
            var bodtJsonString: String = Gson().toJson(jsonObject)
            var body: RequestBody = bodtJsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            LogUtil.i(TAG, "删除系统消息 bodtJsonString : ${bodtJsonString}")
            // The service method name differs from this function's name, but the header, scheduler
            // and lifecycle wiring match the other three calls.
            disposable.deleteSystemNotice(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                    override fun result(response: BaseKotlinBean) {
                        // Unlike the other success logs, this one prints the bean's toString
                        // instead of its Gson JSON.
                        LogUtil.i(TAG, "删除系统消息 result : ${response}")
                        con.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i(TAG, "删除系统消息 result : ${response}")
                        // As in the other methods, the error text becomes the exception message,
                        // and no partial result is returned.
                        con.resumeWithException(Exception(response))
                    }
                })
        }
    }
}
