/*
 * Runs RenewNowModel.renewNow in a main-thread coroutine and publishes the outcome through
 * renewNowResult, replacing any thrown exception with a BaseKotlinBean whose code is 500.
 */
package com.kotlin.presenter.renewnow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dortavio.camera.bean.BaseKotlinBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RenewNowViewModel: ViewModel() {
    companion object {
        private val renewNowModel = RenewNowModel()
    }
    @JvmField
    val renewNowResult = MutableLiveData<BaseKotlinBean>()
    fun gotoRenewNow(owner: LifecycleOwner,renew_contract_id : String) {
        // MainScope uses the main dispatcher, so setting value directly on the LiveData is
        // allowed; a new scope is created for each call and is not cancelled here.
        MainScope().launch {
            try {
                //需要在协程中调用挂起的请求方法
                val unreadCountResponse = renewNowModel.renewNow(owner,renew_contract_id)
                renewNowResult.value = unreadCountResponse
            } catch (e: Exception) {
                e.printStackTrace()
                val failResponse = BaseKotlinBean()
                failResponse.code = 500
                renewNowResult.value = failResponse
            }
        }
    }
}
