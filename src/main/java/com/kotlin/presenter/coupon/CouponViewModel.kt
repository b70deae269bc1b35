/*
 * Loads coupon details and consumable-coupon details into two LiveData fields for observers to
 * watch. Each request launches a coroutine on MainScope, waits for the shared CouponModel, and
 * writes the result to its LiveData. Any exception is replaced by an empty bean whose code is 500,
 * so observers always receive a value and must check code.
 */
package com.kotlin.presenter.coupon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavio.camera.bean.DiscountDetailsBean
import com.dortavio.camera.bean.ExchangeDetailsBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CouponViewModel : ViewModel() {
    /**
     * One CouponModel, held in the companion object, is shared by every instance of this view
     * model.
     */
    companion object {

        //优惠券的逻辑层
        var couponModel = CouponModel()
    }

    //优惠券详情
    val discountDetails = MutableLiveData<DiscountDetailsBean>()

    //耗材类优惠券详情
    val exchangeDetails = MutableLiveData<ExchangeDetailsBean>()

    /**
     * 获取优惠券详情
     */
    fun getDiscountDetails(owner:LifecycleOwner,discount_ticket_id: String) {
        MainScope().launch {
            try {
                // MainScope runs on the main thread, so assigning value directly is allowed here.
                discountDetails.value = couponModel.getDiscountDetails(owner,discount_ticket_id)
            } catch (e: Exception) {
                e.printStackTrace()
                val bean = DiscountDetailsBean()
                bean.code = 500
                discountDetails.value = bean
            }
        }
    }

    /**
     * 获取耗材类优惠券详情
     */
    fun getExchangeDetails(owner:LifecycleOwner,discount_ticket_id: String) {
        MainScope().launch {
            try {
                exchangeDetails.value = couponModel.getExchangeDetails(owner,discount_ticket_id)
            } catch (e: Exception) {
                e.printStackTrace()
                val bean = ExchangeDetailsBean()
                bean.code = 500
                exchangeDetails.value = bean
            }
        }
    }


}
