/*
 * Performs the package-list network call on the IO dispatcher. timingPackage first has
 * LoginRepository point the global Retrofit domain at the base host. It then builds a parameter
 * map with app credentials and the current access token, serializes service type, device id and
 * locale into a JSON body, and returns the TimingPackageBean from LoginRepository's getPackageList
 * call.
 */
package com.dortavio.camera.activity.devconfiguration.paypackage

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.login.api.MNKTApi
import com.dortavio.camera.activity.enter.login.repository.LoginRepository
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class TimingRepository {
    /**
     * withContext(Dispatchers.IO) keeps the blocking work off the main thread, and any exception
     * from the call reaches the caller.
     */
    suspend fun timingPackage(service_type: Int, device_id: String, locale: String): TimingPackageBean = withContext(Dispatchers.IO) {
            LoginRepository.getCurrentDomain()
            val map: MutableMap<String, String> = LinkedHashMap()
            map["app_key"] = "YOUR_APP_KEY"
            map["app_secret"] = "YOUR_APP_SECRET"
            map["access_token"] = Constants.access_token
            val json = JSONObject()
            json["service_type"] = service_type
            json["device_id"] = device_id
            json["locale"] = locale
            val formBody = Gson().toJson(json)
            LogUtil.d("TimingRepository", "getPackageList::$formBody")
            // The JSON string is sent as the raw request body, with a UTF-8 JSON media type.
            val body = formBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            LoginRepository.loginApi.getPackageList(map, body)
        }

    companion object {
        /**
         * Created once, when the companion is first used, from the shared Retrofit instance.
         */
        val loginApi: MNKTApi = NetWorkManager.getInstance().retrofit.create(MNKTApi::class.java)

        //加载系统默认的域名或IP
        fun getCurrentDomain() {
            // Sets the global domain to ServerApi.getBaseHOST() only when none is set or its
            // string form differs, so repeated calls leave a matching domain as it is.
            val url = RetrofitUrlManager.getInstance().globalDomain
            if (null == url || url.toString() != ServerApi.getBaseHOST()) {
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }
        }
    }
}
