/*
 * Sends a reset-password verification request and publishes the result through LiveData for an
 * observing screen. versifyAction builds a JSON body holding the activation code plus either an
 * email or a phone field. It posts that body through the shared Retrofit service on the IO
 * scheduler and handles the reply on the main thread. A success goes to forgotLiveData and a
 * failure message goes to loginErrorLiveData. The subscription is bound to the caller's lifecycle
 * and ends at ON_DESTROY, so no value is set after that event.
 */
package com.dortavio.camera.activity.enter.mvp.forgot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.activity.enter.login.repository.LoginRepository
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.utils.LogUtil
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ForgotViewModel : ViewModel() {

    /**
     * Set on the main thread with the server response for each successful verify call.
     */
    val forgotLiveData: MutableLiveData<LoginBaseResponse> = MutableLiveData()
    /**
     * Set with the throwable's message on a failed call; this can be null when the exception
     * carries no message.
     */
    val loginErrorLiveData: MutableLiveData<String> = MutableLiveData()

    companion object {
        private const val TAG = "ForgotViewModel"
    }

    fun versifyAction(
        lifecycleOwner: LifecycleOwner,
        active_code: String,
        phone: String,
        bus_type: Int
    ) {
        LoginRepository.getCurrentDomain()

        // LinkedHashMap keeps the two credential entries in insertion order when they become
        // request parameters.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["app_key"] = "YOUR_APP_KEY"
        params["app_secret"] = "YOUR_APP_SECRET"

        val json_data = JSONObject()
        json_data["active_code"] = active_code
        if (phone.contains("@")) {
            json_data["email"] = phone
        } else {
            json_data["phone"] = phone
        }

        json_data["bus_type"] = "resetPassword"
        var jsonBody: String? = Gson().toJson(json_data)
        LogUtil.d(TAG, "versifyAction$jsonBody")
        val bodyNameNetLocal =
            jsonBody!!.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // subscribeOn keeps the network call off the main thread, and observeOn lets both
        // callbacks assign LiveData.value directly instead of using postValue.
        NetWorkManager.getInstance().requestRetrofitService.verify(params, bodyNameNetLocal)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                LogUtil.d(TAG, "verify accept::::${Gson().toJson(it)}")
                forgotLiveData.value = it
            }, {
                LogUtil.d(TAG, "verify throwable::::${it.message}")
                loginErrorLiveData.value = it.message
            })

    }

}
