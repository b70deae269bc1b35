/*
 * Wraps two coupon detail requests as suspend functions that bridge an RxJava call into a
 * coroutine. Each call first makes sure the URL manager's global domain matches ServerApi's base
 * host, then posts a JSON body holding the ticket id along with the base headers. The request runs
 * on the io scheduler, its result is delivered on the main thread, and the subscription is bound
 * to the owner's lifecycle until ON_DESTROY. A BaseRapObserver result resumes the coroutine with
 * the bean, and an error string resumes it with an Exception carrying that string.
 */
package com.kotlin.presenter.coupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.bean.DiscountDetailsBean
import com.dortavio.camera.bean.ExchangeDetailsBean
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
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CouponModel {

    /**
     * 获取优惠券详情
     */
    suspend fun getDiscountDetails(
        owner: LifecycleOwner,
        discount_ticket_id: String
    ): DiscountDetailsBean = suspendCancellableCoroutine { continuation ->

        val service: PrilaLixAPI
        // The service is fetched from the NetWorkManager singleton on every call rather than kept
        // in a field.
        service = NetWorkManager.getInstance().requestRetrofitService
        service.let {
            val globalDomain: HttpUrl? =
                RetrofitUrlManager.getInstance().globalDomain
            // Calling toString on a null HttpUrl yields the text "null", not a null value, which
            // is why the check below tests globalDomain itself for null.
            val globalDomainUrl: String? = globalDomain.toString()
            //如果全局的baseUrl和当前的baseUrl不同，
            if (globalDomain == null || globalDomainUrl != ServerApi.getBaseHOST()) {
                //切换全局的baseUrl
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            //构造入参
            val param = JSONObject()
            // The ticket id is sent unchanged under this key; an id of "42" gives the body
            // {"discount_ticket_dtl_id":"42"}.
            param["discount_ticket_dtl_id"] = discount_ticket_id
            val bodtJsonString = Gson().toJson(param)
            val body = bodtJsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            LogUtil.i("CouponModel", "获取优惠卷详情 bodtJsonString : $bodtJsonString")
            // Subscribing starts the request: network work runs on the io scheduler, callbacks
            // arrive on the main thread, and the lifecycle binding ends the stream once the owner
            // reaches ON_DESTROY.
            it.getDiscountDetails(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(object : BaseRapObserver<DiscountDetailsBean>() {
                    // Logs the bean re-serialized as JSON, then resumes the suspended caller with
                    // it.
                    override fun result(response: DiscountDetailsBean) {

                        LogUtil.i(
                            "CouponModel",
                            "获取优惠卷详情 result : ${Gson().toJson(response)}"
                        )
                        //监听完成
                        continuation.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i("CouponModel", "获取优惠卷详情 error : $response")

                        // The caller sees this as a thrown Exception whose message is the error
                        // text, so the suspend call needs a surrounding try/catch.
                        continuation.resumeWithException(Exception(response))
                    }
                })
        }

    }

    /**
     * 获取兑换券详情
     */
    suspend fun getExchangeDetails(
        owner: LifecycleOwner,
        discount_ticket_id: String
    ): ExchangeDetailsBean = suspendCancellableCoroutine { continuation ->
        val service: PrilaLixAPI
        // This follows the same flow as getDiscountDetails; only the endpoint, the log text and
        // the result type differ.
        service = NetWorkManager.getInstance().requestRetrofitService
        service.let {
            val globalDomain: HttpUrl? =
                RetrofitUrlManager.getInstance().globalDomain
            val globalDomainUrl: String? = globalDomain.toString()
            //如果全局的baseUrl和当前的baseUrl不同，
            if (globalDomain == null || globalDomainUrl != ServerApi.getBaseHOST()) {
                //切换全局的baseUrl
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
            //构造入参
            val param = JSONObject()
            // The id is sent under the same discount_ticket_dtl_id key that getDiscountDetails
            // uses.
            param["discount_ticket_dtl_id"] = discount_ticket_id
            val bodtJsonString = Gson().toJson(param)
            val body = bodtJsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            LogUtil.i("CouponModel", "获取兑换券详情 bodtJsonString : $bodtJsonString")
            it.getExchangeDetails(MNKit.getBaseHeader(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(
                    AndroidLifecycle.createLifecycleProvider(owner)
                        .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
                )
                .subscribe(object : BaseRapObserver<ExchangeDetailsBean>() {
                    // Resumes the caller on the main thread with the exchange details bean.
                    override fun result(response: ExchangeDetailsBean) {

                        LogUtil.i(
                            "CouponModel",
                            "获取兑换券详情 result : ${Gson().toJson(response)}"
                        )
                        //监听完成
                        continuation.resume(response)
                    }

                    override fun error(response: String) {
                        LogUtil.i("CouponModel", "获取兑换券详情 error : $response")

                        // As in getDiscountDetails, a failure reaches the caller as an Exception
                        // carrying the error string.
                        continuation.resumeWithException(Exception(response))
                    }
                })
        }


    }
}
