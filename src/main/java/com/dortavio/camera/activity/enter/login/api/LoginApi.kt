/*
 * Retrofit declarations for the login requests: each suspend method POSTs a RequestBody that the
 * caller has already built, adds the given header map to that one request, and returns the reply
 * body converted to its response class. login, loginRegister and oneClickLogin all share
 * LoginRegisterResponse, so callers can read their tokens the same way.
 */
package com.dortavio.camera.activity.enter.login.api

import com.dortavio.camera.activity.enter.login.response.ContentResponse
import com.dortavio.camera.activity.enter.login.response.LoginRegisterResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface LoginApi {

    /**
     * The leading "/" makes Retrofit keep only the host of the base URL, so any path segment in
     * the base URL is dropped for these calls.
     */
    @POST("/api/v3/app/content/get")
    suspend fun getContent(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): ContentResponse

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
    ): LoginBaseResponse

    /**
     * 登录/注册
     * */
    @POST("/api/v3/user/sms/login_register")
    suspend fun loginRegister(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): LoginRegisterResponse

    @POST("/api/v3/user/phone/oneClickLogin")
    suspend fun oneClickLogin(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): LoginRegisterResponse

}
