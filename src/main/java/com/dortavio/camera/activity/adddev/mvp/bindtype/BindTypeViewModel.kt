/*
 * Fetches bind-type options for the current locale and hands the result to observers through
 * bindTypeLiveData. Each getBindType call first checks the shared Retrofit global domain. It then
 * sends a credential map and a JSON body through the shared api on the IO dispatcher. A failed
 * call becomes an AddDeviceBean with code 404, so observers get a value either way.
 */
package com.dortavio.camera.activity.adddev.mvp.bindtype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.adddev.mvp.AddDeviceBean
import com.dortavio.camera.activity.enter.login.api.MNKTApi
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class BindTypeViewModel : ViewModel() {

    /**
     * Receives either the server reply or the 404 error bean; it is set from the collector, not
     * from the IO dispatcher.
     */
    val bindTypeLiveData = MutableLiveData<AddDeviceBean>()

    companion object {
        // Created once when the class loads and shared by every instance.
        val api: MNKTApi =
            NetWorkManager.getInstance().retrofit.create<MNKTApi>(MNKTApi::class.java)

        // Points the global domain at ServerApi.getBaseHOST() when it is unset or its string form
        // differs, and leaves it alone otherwise.
        fun getCurrentDomain() {
            val baseUrlNow = RetrofitUrlManager.getInstance().globalDomain
            if (null == baseUrlNow) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            } else if (baseUrlNow.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
        }

    }

    fun getBindType() {
        viewModelScope.launch {
            flow<AddDeviceBean> {
                // Runs inside the flow, so the domain check happens on the IO dispatcher before
                // each request.
                getCurrentDomain()
                // Credentials sent as request parameters
                val map: MutableMap<String, String> = mutableMapOf()

                map["app_key"] = "YOUR_APP_KEY"
                map["app_secret"] =
                    "YOUR_APP_SECRET"
                map["access_token"] = Constants.access_token

                // Gson turns this into a one-key body such as {"locale":"en"}.
                val jsonObject = JSONObject()
                jsonObject["locale"] = Constants.system_language
                val paramStr = Gson().toJson(jsonObject)
                LogUtil.d("HJZ", "getBindType::::: "+paramStr)
                val requestBody = paramStr
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                try {
                    val apiService = api.getBindType(map, requestBody)
                    emit(apiService)
                } catch (e: java.lang.Exception) {
                    LogUtil.d("HJZ", "getBindType Exception::::: "+e.message)
                    val addDeviceBean= AddDeviceBean()
                    addDeviceBean.setMsg(e.message)
                    addDeviceBean.setCode(404)
                    emit(addDeviceBean)
                }
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    LogUtil.i("HJZ", "getBindType catch::::: " + e.localizedMessage)
                }.collect { coinDetailResponseModel ->
                    LogUtil.debugLongInfo(
                        "HJZ",
                        "getBindType   SUCC:" + Gson().toJson(coinDetailResponseModel)
                    )
                    // flowOn moves only the upstream, so this assignment runs on viewModelScope's
                    // dispatcher.
                    bindTypeLiveData.value = coinDetailResponseModel
                }


        }
    }
}
