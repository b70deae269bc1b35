/*
 * Runs the login screen's network requests and hands each result to the UI through its own
 * LiveData field. Most methods launch a coroutine in viewModelScope, call a LoginRepository method
 * and publish what comes back, sending exception messages to the shared loginErrorLiveData. The
 * third-party login and domain lookups instead build OkHttpUtils requests directly and publish
 * from GenericsCallback handlers. getPliData writes its results into AppConfig fields rather than
 * LiveData. Each method is independent, so screens may call them in any order, except that
 * getMNUserbyCodeData expects Constants.code to be set first.
 */
package com.dortavio.camera.activity.enter.login.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.GenericsCallback
import com.dortavio.camera.AppConfig
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.login.repository.LoginRepository
import com.dortavio.camera.activity.enter.login.response.CaptchaResponse
import com.dortavio.camera.activity.enter.login.response.ContentResponse
import com.dortavio.camera.activity.enter.login.response.LoginRegisterResponse
import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse
import com.dortavio.camera.bean.DomainAreaBean
import com.dortavio.camera.presenter.BaseHelper
import com.dortavio.camera.presenter.threelogin.bean.ThirdLoginBean
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserInfoBran
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call

class LoginViewModel : ViewModel() {

    /**
     * Receives the one-click login result; it is posted from an IO thread.
     */
    val loginLiveData = MutableLiveData<LoginRegisterResponse>()
    val loginSmsLiveData = MutableLiveData<LoginBaseResponse>()
    val loginRegisterLiveData = MutableLiveData<LoginRegisterResponse>()

    /**
     * Holds third-party account info, published only when the server answers with code 2000.
     */
    val thirdMNAccountCallLiveData= MutableLiveData<ThirdUserInfoBran>()
    val thirdLoginLivaData= MutableLiveData<ThirdLoginBean>()

    val userDomainedLiveData = MutableLiveData<DomainAreaBean>()

    val loginByUerPwdLiveData = MutableLiveData<LoginRegisterResponse>()

    val contentLiveData = MutableLiveData<ContentResponse?>()
    /**
     * Shared error channel written by most requests, so an observer cannot tell from the value
     * alone which call failed; it is nullable because an exception's message may be null.
     */
    val loginErrorLiveData = MutableLiveData<String?>()
    val loginSendMessageLiveData = MutableLiveData<LoginBaseResponse>()
    val loginCaptchaAppIdLiveData = MutableLiveData<CaptchaResponse>()
    val loginServerFailureLiveData =  MutableLiveData<ServerFailureResponse>()
    val loginPhoneErrorLiveData = MutableLiveData<String>()
    /**
     * Repository owned by this ViewModel and used by every coroutine-based request here.
     */
    private val loginRePo = LoginRepository()

    /**
     * 一键登陆
     */
    fun oneClickLogin(umeng_token: String, app_type: String, area_code: String, uuid: String, app_version: String, system_version: String, model: String) {
        // Runs on Dispatchers.IO, so the result must go through postValue; setting value off the
        // main thread makes LiveData throw.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val login = loginRePo.oneClickLogin(umeng_token, app_type, area_code, uuid, app_version, system_version, model)
                loginLiveData.postValue(login)
            } catch (e: Exception) {
                loginErrorLiveData.postValue(e.message)
            }
        }
    }

    /**
     * 获取短信验证码
     */
    fun getPhoneSms(phone: String, locale: String, verify_user: Boolean, country_code: String) {
        // viewModelScope defaults to the main dispatcher, which is why the value setter can be
        // used directly here and in the similar methods below.
        viewModelScope.launch {
            try {
                val sms = loginRePo.getPhoneSms(phone, locale, verify_user, country_code)
                loginSmsLiveData.value = sms
            } catch (e: Exception) {
                loginErrorLiveData.value = e.message
            }
        }
    }

    /**
     * 验证码登陆or注册
     */
    fun loginRegister(phone: String, code: String, country_code: String, app_type: String, app_version: String, system_version: String, model: String, area_code: String, uuid: String) {
        viewModelScope.launch {
            try {
                val register = loginRePo.loginRegister(phone, code, country_code, app_type, app_version, system_version, model, area_code, uuid)
                loginRegisterLiveData.value = register
            } catch (e: Exception) {
                loginErrorLiveData.value = e.message
            }
        }
    }


    /**
     * Username and password login publishes to its own LiveData, separate from loginLiveData, even
     * though both carry LoginRegisterResponse.
     */
    fun loginByUerPwd(username: String, password: String, app_type: String, app_version: String, system_version: String, model: String, area_code: String, uuid: String) {
        viewModelScope.launch {
            try {
                val login = loginRePo.loginByUserPwd(username, password, app_type, app_version, system_version, model, area_code, uuid)
                loginByUerPwdLiveData.value = login
            } catch (e: Exception) {
                loginErrorLiveData.value = e.message
            }
        }
    }

    /**
     * Exchanges a third-party authorization code for account info, sending the saved area code
     * (Constants.NC when none is stored). The request is issued directly from the caller, without
     * a coroutine, and its outcome arrives in the callback below.
     */
    fun getThirdMNUserInfo(third_party_type: String?, code: String?) {
        val paramsC = JSONObject()
        paramsC.put("third_party_type", third_party_type)
        paramsC.put("code", code)
        paramsC.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC))
        val paramsJson = paramsC.toJSONString();
        OkHttpUtils.postString()
            .mediaType(BaseHelper.jsonType)
            .url(ServerApi.THIRD_GET_MNUSER_INFO)
            .addHeader("app_key", "YOUR_APP_KEY")
            .addHeader("app_secret", "YOUR_APP_SECRET")
            .content(paramsJson)
            .build()
            .execute(object : GenericsCallback<ThirdUserInfoBran?>(JsonGenericsSerializator()) {
                override fun onResponse(response: ThirdUserInfoBran?, id: Int) {
                    if (response != null) {
                        LogUtil.d("LoginRepository", "getThirdMNUserInfo onResponse===>" + Gson().toJson(response))
                        // Only code 2000 counts as success; any other code just shows the number
                        // in a toast and posts nothing. A null response produces neither a value
                        // nor an error.
                        if (response.code == 2000) {
                            // The user name is written to preferences before the response is
                            // posted, so observers can read it back as soon as they are notified.
                            if (response.data?.userName != null) {
                                conKeyUser(response.data?.userName)
                            } else if (response.data?.phone != null) {
                            } else if (response.data?.email != null) {
                            }
                            // postValue accepts calls from any thread.
                            thirdMNAccountCallLiveData.postValue(response)
                        } else {
                            ToastUtils.MyToastCenter("" + response.code)
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtil.d("LoginRepository", "onError===>" + e.message)
                    loginErrorLiveData.postValue(e.message)
                }

                // Each call overwrites the single "user0" entry in the "Info_Login" preferences
                // file.
                private fun conKeyUser(userName: String?) {
                    SharedPreferUtils.write("Info_Login", "user0", userName)
                }
            })
    }


    /**
     * Performs the third-party login itself. The authorization code comes from the global
     * Constants.code rather than a parameter, so it must already be set. Device fields are
     * gathered the same way as in the other login calls, with model sent as brand and model joined
     * by a space.
     */
    fun getMNUserbyCodeData(third_party_type: String?) {
        val paramsC = JSONObject()
        paramsC.put("third_party_type", third_party_type)
        paramsC.put("area_code", SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC))
        paramsC.put("code", Constants.code)
        paramsC.put("app_type", "Android")
        paramsC.put("app_version", "5.1.1")
        paramsC.put("system_version", Build.VERSION.RELEASE)
        paramsC.put("model", Build.BRAND + " " + Build.MODEL)
        paramsC.put("uuid", Utils.getUniqueDeviceID())
        // The JSON body is built on the calling thread before the coroutine starts, so the request
        // uses the preference and Constants values as they were at call time.
        val paramsJson = paramsC.toJSONString()
        viewModelScope.launch {
            OkHttpUtils.postString()
                .mediaType(BaseHelper.jsonType)
                .url(ServerApi.THIRD_PARTY_LOGIN)
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .content(paramsJson)
                .build()
                .execute(object : GenericsCallback<ThirdLoginBean?>(JsonGenericsSerializator()) {
                    override fun onResponse(response: ThirdLoginBean?, id: Int) {
                        LogUtil.d("LoginViewModel", "onResponse===>" + Gson().toJson(response))
                        // A null response is dropped, so thirdLoginLivaData observers get no
                        // notification and loginErrorLiveData is not set.
                        if (response != null) {
                            thirdLoginLivaData.value = response!!
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        LogUtil.d("LoginViewModel", "onError===>" + e.message)
                        loginErrorLiveData.value = e.message
                    }
                })
        }
    }

    /**
     * Looks up the user's domain area with a GET request that sends the name as a query parameter.
     * The path is appended straight after getBaseHOST(), so that base has to end with a slash.
     */
    fun getUserDomainData(username:String) {
        LogUtil.i("DomainAreaHelper", " username:"+username+"host:"+ ServerApi.HOST)
        viewModelScope.launch {
            OkHttpUtils.get()
                .url("" + ServerApi.getBaseHOST() + "api/v3/user/domain_area")
                .addHeader("app_key", "YOUR_APP_KEY")
                .addHeader("app_secret", "YOUR_APP_SECRET")
                .addParams("name", username)
                .build()
                .execute(object : GenericsCallback<DomainAreaBean?>(JsonGenericsSerializator()) {
                    override fun onResponse(response: DomainAreaBean?, id: Int) {
                        // Unlike the third-party login, a null response is published as is, so
                        // observers must handle null.
                        userDomainedLiveData.value = response
                    }

                    override fun onError(call: okhttp3.Call, e: Exception, id: Int) {
                        loginErrorLiveData.value = e.message
                    }
                })
        }
    }


    /**
     * Loads content links and stores them in AppConfig globals. They are applied only when the
     * response is non-null, has code 2000 and has a non-null list; if the call fails, the earlier
     * values stay in place.
     */
    fun getPliData(locale: String) {
        viewModelScope.launch {
            try {
                val contents = loginRePo.getContent()
                if (contents != null) {
                    if (contents.code == 2000) {
                        val resultList = contents.contents
                        if (resultList != null) {
                            for (resultItem in resultList) {
                                // Entries of any other type are ignored. "tutorials" and
                                // "tutorials_common" both set video_url, so the later entry in the
                                // list wins: for [tutorials A, tutorials_common B] the result is
                                // B.
                                when (resultItem.type) {
                                    "privacy" -> {
                                        LogUtil.d("getPliData", "privacy url=====>" + resultItem.url)
                                        AppConfig.OneKey_Privacy = resultItem.url
                                    }
                                    "tutorials" -> {
                                        LogUtil.d("getPliData", "tutorials url=====>" + resultItem.url)
                                        AppConfig.video_url = resultItem.url
                                    }
                                    "tutorials_common" -> {
                                        LogUtil.d("getPliData", "tutorials_common url=====>" + resultItem.url)
                                        AppConfig.video_url = resultItem.url
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Requests a verification message by phone or email, with both nullable, and passes the
     * captcha ticket and rand_str obtained after getCaptchaAppId. Results and errors both use
     * postValue.
     */
    fun sendMessage(phone: String?, email: String?, country_code: String, ticket: String?, rand_str: String?, source_type: Number, bus_type: Number) {
        viewModelScope.launch {
            try {
                val sendMessage = loginRePo.sendMessage(phone, email, country_code, ticket, rand_str, source_type, bus_type)
                loginSendMessageLiveData.postValue(sendMessage)
            } catch (e: Exception) {
                LogUtil.i("loginSendMessageLiveData", "sendMessage Exception=====>" + e.localizedMessage)
                loginErrorLiveData.postValue(e.message)
            }
        }
    }


    /**
     * Fetches the captcha app id, which the captcha step needs before sendMessage can supply a
     * ticket and rand_str.
     */
    fun getCaptchaAppId() {
        viewModelScope.launch {
            try {
                val captchaAppId = loginRePo.getCaptchaAppId()
                loginCaptchaAppIdLiveData.postValue(captchaAppId)
            } catch (e: Exception) {
                LogUtil.i("loginCaptchaAppIdLiveData", "getCaptchaAppId Exception=====>" + e.localizedMessage)
                loginErrorLiveData.value = e.message
            }
        }
    }

    /**
     * A null username is sent as an empty string. Failures go to loginPhoneErrorLiveData instead
     * of loginErrorLiveData, so a screen that watches only the shared error channel will not see
     * them.
     */
    fun getServerFailure(type: Int, locale: String, username: String?, firm_id: String) {
        viewModelScope.launch {
            try {
                val serverFailure = loginRePo.getServerFailure(type, locale, username ?: "", firm_id)
                loginServerFailureLiveData.postValue(serverFailure)
            } catch (e: Exception) {
                loginPhoneErrorLiveData.postValue(e.message)
            }
        }
    }

}
