/*
 * Sends a renew request for one contract id as a suspend call, bridging the RxJava request into a
 * coroutine with suspendCancellableCoroutine. renewNow aligns the shared global domain with
 * ServerApi.getBaseHOST() and posts a JSON body holding only the contract id. It runs the call on
 * the IO scheduler and handles callbacks on the main thread. Success resumes with the
 * BaseKotlinBean; an error string is wrapped in an Exception and thrown to the caller.
 */
package com.kotlin.presenter.renewnow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.BaseKotlinBean
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.observer.BaseRapObserver
import com.dortavio.camera.network.request.PrilaLixAPI
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.presenter.utils.MNKit
import com.dortavio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class RenewNowModel {

    /**
     * Stays suspended until result or error fires; the stream is bound to owner and ends at its
     * ON_DESTROY.
     */
    suspend fun renewNow(owner: LifecycleOwner, renew_contract_id: String) : BaseKotlinBean = suspendCancellableCoroutine { continuation ->

        val api: PrilaLixAPI = NetWorkManager.getInstance().getRequestRetrofitService()
        //替换BaseUrl
        val globalDomain = RetrofitUrlManager.getInstance().getGlobalDomain()
        // Rewrites the global domain only when it is null or points elsewhere, since other
        // requests read the same RetrofitUrlManager setting.
        if (globalDomain == null || globalDomain.toString() != ServerApi.getBaseHOST()) {
            RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
        }

        val reportsJson = JSONObject()
        reportsJson["renew_contract_id"] = renew_contract_id
        // For an id of "abc" this produces the body {"renew_contract_id":"abc"}; the id is sent
        // exactly as given.
        val bodtJsonString: String = Gson().toJson(reportsJson)
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), bodtJsonString)
        LogUtil.i("RenewNowModel","删除消息卡片 bodtJsonString : $bodtJsonString")
        api.renewNowcontract( MNKit.getBaseHeader(), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe(object : BaseRapObserver<BaseKotlinBean>() {
                override fun result(response: BaseKotlinBean) {
                    // Logs the bean with its toString rather than Gson, unlike the request log
                    // above.
                    LogUtil.i("RenewNowModel","删除消息卡片 result : $response")
                    continuation.resume(response)
                }
                override fun error(response: String) {
                    LogUtil.i("RenewNowModel","删除消息卡片 error : $response")
                    val e = Exception(response)
                    continuation.resumeWithException(e)
                }
            })
    }
}
