/*
 * Fetches the problem list as a suspend call by wrapping an RxJava request in
 * suspendCancellableCoroutine. getProblems first makes sure the shared RetrofitUrlManager global
 * domain matches ServerApi.getBaseHOST(), then builds a JSON body. It subscribes on the IO
 * scheduler and delivers on the main thread. The observer's result callback resumes the coroutine
 * with the response, and its error callback resumes it with an Exception carrying the error text,
 * so callers get either a value or a throw.
 */
package com.kotlin.presenter.problems

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.ProblemsResponse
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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ProblemsModel {

    /**
     * Stays suspended until one of the observer callbacks resumes the continuation; the
     * subscription is bound to owner and cut at its ON_DESTROY.
     */
    suspend fun getProblems(owner: LifecycleOwner) : ProblemsResponse = suspendCancellableCoroutine { continuation ->

        val api: PrilaLixAPI = NetWorkManager.getInstance().getRequestRetrofitService()
        //替换BaseUrl
        val globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain()
        // The global domain is shared with other requests, so it is reset only when it is null or
        // differs from the base host.
        if (globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
        }

        val reportsJson = JSONObject()
        //国际化
        reportsJson["locale"] = Constants.system_language
        // Sends page_no 0 with page_size 100 each time; no further pages are requested here.
        reportsJson["page_no"] = 0
        reportsJson["page_size"] = 100
        // The fastjson map is turned into text by Gson, giving a body such as
        // {"locale":…,"page_no":0,"page_size":100}.
        val bodtJsonString: String = Gson().toJson(reportsJson)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), bodtJsonString)
        LogUtil.i("ProblemsModel","获取问题列表 bodtJsonString : $bodtJsonString")
        api.getProblemList( MNKit.getBaseHeader(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : BaseRapObserver<ProblemsResponse>() {
                override fun result(response: ProblemsResponse) {
                    LogUtil.i("ProblemsModel","获取问题列表 result : ${Gson().toJson(response)}")
                    // Because of observeOn, the continuation is resumed from the main thread.
                    continuation.resume(response)
                }
                override fun error(response: String) {
                    LogUtil.i("ProblemsModel","获取问题列表 error : $response")
                    val e = Exception(response)
                    // The server's error text becomes the exception message, which the caller's
                    // catch receives.
                    continuation.resumeWithException(e)
                }
            })
    }
}
