/*
 * Wraps the login-related backend calls as suspend methods that return the server's typed response
 * unchanged. Each method first calls getCurrentDomain so the global Retrofit domain matches the
 * base host reported by ServerApi. It then builds an app_key/app_secret header map (except
 * getServerFailure), packs its arguments into a JSON request body, logs the parameters, and sends
 * both through one shared MNKTApi proxy. Every method except oneClickLogin switches to
 * Dispatchers.IO for the whole call.
 */
package com.dortavio.camera.activity.enter.login.repository

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.login.api.MNKTApi
import com.dortavio.camera.activity.enter.login.response.CaptchaResponse
import com.dortavio.camera.activity.enter.login.response.ContentResponse
import com.dortavio.camera.activity.enter.login.response.LoginRegisterResponse
import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.dortavio.camera.network.NetWorkManager
import com.dortavio.camera.network.retrofiturlmanager.RetrofitUrlManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LoginRepository {

    companion object{
        /**
         * Created once when the companion is first initialized and shared by every LoginRepository
         * instance, so every request goes through the single Retrofit instance held by
         * NetWorkManager.
         */
        val loginApi = NetWorkManager.getInstance().retrofit.create(
            MNKTApi::class.java
        )

        /**
         * Keeps RetrofitUrlManager's global domain in step with ServerApi.getBaseHOST(). It is
         * written only when no domain is set or when the stored one's string form differs. For
         * example, if the stored domain's string differs from the current base host, it is
         * replaced before the next request is built.
         */
        fun getCurrentDomain(){
            //如果域名currentDomain为空
            if (RetrofitUrlManager.getInstance().globalDomain==null){
                // No domain has been set yet, so the current base host is installed.
                RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
            }else{
                //当存储的域名发生变化
                if (RetrofitUrlManager.getInstance().globalDomain.toString() != ServerApi.getBaseHOST()){
                    // Comparison is by string form, so a domain whose toString equals the base
                    // host is left untouched.
                    RetrofitUrlManager.getInstance().setGlobalDomain(ServerApi.getBaseHOST())
                }
            }
        }
    }

    /**
     * 获取一键登录
     */
    suspend fun oneClickLogin(umeng_token:String, app_type:String, area_code:String, uuid:String, app_version:String, system_version:String, model:String) : LoginRegisterResponse {
        // Must run before the API call, or the request could go to a previously stored host.
        getCurrentDomain()
        // A LinkedHashMap keeps insertion order, so the two header entries are passed in the order
        // written.
        val header = LinkedHashMap<String, String>()
        header["app_key"] = "YOUR_APP_KEY"
        header["app_secret"] = "YOUR_APP_SECRET"
        val params = HashMap<String, String>()
        params["umeng_token"] = umeng_token
        params["app_type"] = app_type
        params["area_code"] = area_code
        params["uuid"] = uuid
        params["app_version"] = app_version
        params["system_version"] = system_version
        params["model"] = model
        // Both the log line and the body come from the same params map, so they show the same
        // fields.
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.d("LoginRepository", "oneClickLogin" + Gson().toJson(params))
        // Unlike the other methods, this one has no withContext(Dispatchers.IO), so it runs in the
        // caller's coroutine context until the suspend API call.
        val response = loginApi.oneClickLogin(header, body)
        LogUtil.d("LoginRepository", "oneClickLogin==>" + Gson().toJson(response))
        return response
    }


    /**
     * 获取短信验证码接口
     */
    suspend fun getPhoneSms(phone: String, locale: String, verify_user: Boolean, country_code:String) : LoginBaseResponse? = withContext(Dispatchers.IO){
        // A null result is allowed by the declared return type and is passed on to the caller
        // unchanged.
        getCurrentDomain()
        val header = LinkedHashMap<String, String>()
        header["app_key"] = "YOUR_APP_KEY"
        header["app_secret"] = "YOUR_APP_SECRET"
        // A fastjson JSONObject is a Map, so Gson writes its entries as JSON fields, and
        // verify_user stays a JSON boolean rather than a string.
        val params = JSONObject()
        params["phone"] = phone
        params["locale"] = locale
        params["verify_user"] = verify_user
        params["country_code"] = country_code
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.d("LoginRepository", "oneClickLogin" + Gson().toJson(params))
        LogUtil.d("LoginRepository", "oneClickLogin" + Gson().toJson(params) + Gson().toJson(body))
        return@withContext loginApi.getPhoneSms(header, body)
    }

    /**
     * 登陆注册
     */
    suspend fun loginRegister(phone: String, code:String, country_code: String, app_type: String, app_version: String, system_version: String, model: String, area_code: String, uuid: String) : LoginRegisterResponse = withContext(Dispatchers.IO){
        // Phone-and-code login. Every value is sent as a string, and the result has the same
        // LoginRegisterResponse type as oneClickLogin.
        getCurrentDomain()
        val header = LinkedHashMap<String, String>()
        header["app_key"] = "YOUR_APP_KEY"
        header["app_secret"] = "YOUR_APP_SECRET"
        val params = HashMap<String, String>()
        params["phone"] = phone
        params["code"] = code
        params["country_code"] = country_code
        params["app_type"] = app_type
        params["app_version"] = app_version
        params["system_version"] = system_version
        params["model"] = model
        params["area_code"] = area_code
        params["uuid"] = uuid
        // The body is built from the full map, so the password is sent to the server.
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.d("LoginRepository", "loginRegister" + Gson().toJson(params))
        return@withContext loginApi.loginRegister(header, body)
    }

    /**
     * 登陆用户账号密码登陆
     */
    suspend fun loginByUserPwd(username: String, password: String, app_type: String, app_version: String, system_version: String, model: String, area_code: String, uuid: String) : LoginRegisterResponse = withContext(Dispatchers.IO){
        getCurrentDomain()
        val header = LinkedHashMap<String, String>()
        header["app_key"] = "YOUR_APP_KEY"
        header["app_secret"] = "YOUR_APP_SECRET"
        val params = HashMap<String, String>()
        params["username"] = username
        params["password"] = password
        params["app_type"] = app_type
        params["app_version"] = app_version
        params["system_version"] = system_version
        params["model"] = model
        params["area_code"] = area_code
        params["uuid"] = uuid
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // 日志中不输出密码
        LogUtil.d("LoginRepository", "loginByUserPwd==>" + Gson().toJson(params - "password"))
        // The log line uses params minus "password", a new map without that key. params itself is
        // unchanged, and the body already holds the full map.
        return@withContext loginApi.login(header, body)
    }
    
    
    /**
     * 获取本地化文本
     */
    suspend fun getContent() : ContentResponse = withContext(Dispatchers.IO){
        // Takes no arguments. The locale comes from Constants.system_language at the moment of the
        // call.
        getCurrentDomain()
        val header = LinkedHashMap<String, String>()
        header["app_key"] = "YOUR_APP_KEY"
        header["app_secret"] = "YOUR_APP_SECRET"
        val params = JSONObject()
        params["locale"] = Constants.system_language
        // A Kotlin array serializes as a JSON array of the three type names.
        params["types"] = arrayOf("privacy","tutorials","tutorials_common")
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.d("LoginRepository", "oneClickLogin" + Gson().toJson(params))
        LogUtil.d("LoginRepository", "oneClickLogin" + Gson().toJson(params) + Gson().toJson(body))
        return@withContext loginApi.getContent(header, body)
    }


    /**
     * 获取验证码
     */
    suspend fun sendMessage(phone: String?, email: String?, country_code: String, ticket: String?, rand_str: String?, source_type: Number, bus_type: Number) : LoginBaseResponse = withContext(Dispatchers.IO){
        // Sends a verification-code request by phone, email or both. Optional fields are omitted
        // from the body when null or empty.
        getCurrentDomain()
        val header = LinkedHashMap<String, String>()
        header["app_key"] = "YOUR_APP_KEY"
        header["app_secret"] = "YOUR_APP_SECRET"
        val params = JSONObject()
        if (!TextUtils.isEmpty(phone)){
            params["phone"] = phone
        }
        if (!TextUtils.isEmpty(email)){
            params["email"] = email
        }
        // locale and country_code are always sent, even when both phone and email are left out.
        params["locale"] = Constants.system_language
        params["country_code"] = country_code
        if (!TextUtils.isEmpty(ticket)){
            params["ticket"] = ticket
        }
        if (!TextUtils.isEmpty(rand_str)){
            params["rand_str"] = rand_str
        }
        // Numbers are stored as given, so an Int and a Double keep their own JSON number form.
        params["source_type"] = source_type
        params["bus_type"] = bus_type
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.d("LoginRepository", "sendMessage" + Gson().toJson(params))
        LogUtil.d("LoginRepository", "sendMessage" + Gson().toJson(params) + Gson().toJson(body))
        return@withContext loginApi.sendMessage(header, body)
    }


    /**
     * 获取AppId
     */
    suspend fun getCaptchaAppId() : CaptchaResponse = withContext(Dispatchers.IO){
        getCurrentDomain()
        val header = LinkedHashMap<String, String>()
        header["app_key"] = "YOUR_APP_KEY"
        header["app_secret"] = "YOUR_APP_SECRET"
        val params = JSONObject()
        // The only parameter is a fixed third_party_type, so each call sends the same body.
        params["third_party_type"] = "CAPTCHA_WEB_APP"
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.d("LoginRepository", "getCaptchaAppId" + Gson().toJson(params))
        LogUtil.d("LoginRepository", "getCaptchaAppId" + Gson().toJson(params) + Gson().toJson(body))
        return@withContext loginApi.getCaptchaAppId(header, body)
    }


    /**
     * 获取服务器故障信息
     */
    suspend fun getServerFailure(type: Int, locale: String, username: String, firm_id: String) : ServerFailureResponse = withContext(Dispatchers.IO){
        // Fetches server failure information. It is the only method here that builds no header
        // map, and its API call takes just the body.
        getCurrentDomain()
        val params = JSONObject()
        params["type"] = type
        params["locale"] = locale
        params["username"] = username
        params["firm_id"] = firm_id
        val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        LogUtil.d("LoginRepository", "getServerFailure" + Gson().toJson(params))
        LogUtil.d("LoginRepository", "getServerFailure" + Gson().toJson(params) + Gson().toJson(body))
        // Returns whatever ServerFailureResponse the API yields. Failures thrown by the call
        // propagate to the caller.
        return@withContext loginApi.getServerFailure(body)
    }
}
