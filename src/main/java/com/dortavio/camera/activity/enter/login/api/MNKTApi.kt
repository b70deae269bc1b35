/*
 * Retrofit service with the same five login paths as LoginApi, plus an outage notice, SMS sending,
 * third-party config, device wake-up, bind-type and package-list calls. Every method is a suspend
 * POST that sends its RequestBody as given. All but getServerFailure also take a per-call header
 * map. Here getPhoneSms is declared nullable, so a reply with no body resolves to null instead of
 * failing the call.
 */
package com.dortavio.camera.activity.enter.login.api

import com.dortavio.camera.activity.adddev.mvp.AddDeviceBean
import com.dortavio.camera.activity.devconfiguration.paypackage.TimingPackageBean
import com.dortavio.camera.activity.enter.login.response.CaptchaResponse
import com.dortavio.camera.activity.enter.login.response.ContentResponse
import com.dortavio.camera.activity.enter.login.response.LoginRegisterResponse
import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.dortavio.camera.base.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MNKTApi {

    /**
     * As in LoginApi, the absolute path means Retrofit keeps only the base URL's host and drops
     * any extra path segment the base URL has.
     */
    @POST("/api/v3/app/content/get")
    suspend fun getContent(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): ContentResponse

    /**
     * 获取公告
     */
    @POST("/api/v3/server_failure/proclamation/get")
    suspend fun getServerFailure(@Body body: RequestBody): ServerFailureResponse


    /**
     * 登录
     */
    @POST("/api/v3/user/login")
    suspend fun login(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): LoginRegisterResponse

    /**
     * 获取短信验证码
     * */
    @POST("/api/v3/user/login/sms")
    suspend fun getPhoneSms(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): LoginBaseResponse?

    /**
     * 登录/注册
     * */
    @POST("/api/v3/user/sms/login_register")
    suspend fun loginRegister(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): LoginRegisterResponse

    /**
     * 发送短信
     * */
    @POST("/api/v3/user/message/send")
    suspend fun sendMessage(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): LoginBaseResponse

    /**
     * It shares LoginRegisterResponse with login and loginRegister, so code that reads the tokens
     * can treat all three replies alike.
     */
    @POST("/api/v3/user/phone/oneClickLogin")
    suspend fun oneClickLogin(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): LoginRegisterResponse

    /**
     * The reply nests an Oauth object holding app_key, app_secret and third_party_type.
     */
    @POST("/api/v3/third_party/config/get")
    suspend fun getCaptchaAppId(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): CaptchaResponse

    /**
     * This is the only method here whose reply is typed as BaseResponse rather than a dedicated
     * response class.
     */
    @POST("/api/v3/device/wakeup")
    suspend fun wakeUp(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): BaseResponse

    /**
     * 绑定设备时，获取设备类型信息
     * **/
    @POST("/api/v3/app/bind_device_type/list")
    suspend fun getBindType(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): AddDeviceBean

    /**
     * 获取设备类型套餐列表
     * **/
    @POST("/api/v3/value_add_type/package/list")
    suspend fun getPackageList(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): TimingPackageBean

}
