/*
 * Runs carrier one-tap phone login through the UMVerify helper, and falls back to other login
 * screens whenever a step fails. onCreate sets up the helper and its token listener, builds the
 * auth-page config, registers LiveData observers on LoginViewModel, then requests a token. A
 * successful token goes to oneClickLogin, and its result comes back through loginLiveData to
 * onGoHome and then goHomeSucc, which stores the session and opens HomeActivity. Request errors go
 * through onErrorResponse to getServerFailure and return through loginServerFailureLiveData, which
 * either opens a server notice screen or LoginByPhoneActivity. A nested listener follows region
 * changes from DisplayDomainUtils to set the country label and the server domain.
 */
package com.dortavio.camera.activity.enter.login

import RENVERA.MNJni
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.login.response.LoginRegisterResponse
import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse
import com.dortavio.camera.activity.enter.login.umengonekey.AuthPageConfig
import com.dortavio.camera.activity.enter.login.umengonekey.BaseUIConfig
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.mvp.phonespecial.PhoneSpecialSocketPresenterImpl
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.base.AppStatusManager
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.databinding.ActivityLoginUmphoneBinding
import com.dortavio.camera.dialog.CoutryOneKeyDiffDialog
import com.dortavio.camera.dialog.SeverUpdatingDialog
import com.dortavio.camera.push.HuaWeiPushClickManager
import com.dortavio.camera.tools.DisplayDomainUtils
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.StatusBarUtil
import com.dortavio.camera.utils.StatusUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet

/**
 * 一键登录界面
 */
class LoginUMPhoneActivity : AppCompatActivity(), View.OnClickListener,
    LoadingDialog.OnTimerOutListener {
    /**
     * Dial code saved as the ac when initServer takes its first-login branch; it starts at "86"
     * and is replaced by onAcAndNcChanged.
     */
    var acName: String = "86"
    /**
     * Built in onCreate from the helper; it is released on most fallback paths before another
     * login screen opens, and it is told about onResume.
     */
    private var mUIConfig: AuthPageConfig? = null
    /**
     * Assigned in sdkInit; every use is null-safe, so calls made before that assignment are
     * skipped.
     */
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    private var mTokenResultListener: UMTokenResultListener? = null
    private var sdkAvailable = true
    /**
     * Read from the intent under the key held in comeType, with a default of 0; a value of 2 or 4
     * turns on the last-account comparison in onGoHome.
     */
    var intExtra = 0
    /**
     * Holds only the newest dialog from showLoadingDialog, and hideLoadingDialog and onDestroy act
     * on that one alone.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var mViewModel: LoginViewModel
    /**
     * Built once, on the first account mismatch, and then reused; its callbacks keep the response
     * and last user captured at that moment.
     */
    var accountDialog: CoutryOneKeyDiffDialog? = null
    /**
     * Registered with DisplayDomainUtils in onCreate and removed in onPause.
     */
    var mBaseDomainlistener: BaseDomainChangeListener = BaseDomainChangeListener()
    var severUpdatingDialog: SeverUpdatingDialog? = null
    private lateinit var binding: ActivityLoginUmphoneBinding
    /**
     * Assigned only when the phoneSpecial flag is false in initLoginSeverDada.
     */
    private lateinit var phoneSpecialSocketPresenter: PhoneSpecialSocketPresenterImpl

    /**
     * 登入后者是登出后，初始化账号名称
     */
    var comeType: String = "comeType"


    /**
     * sdkInit must run before BaseUIConfig.init, because the config receives
     * mPhoneNumberAuthHelper. registersObserve must run before getLoginToken, because a successful
     * token calls mViewModel, a lateinit that throws if it is still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginUmphoneBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        LogUtil.i("LoginPageManager", "LoginUMPhoneActivity")
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusBarUtil.setPaddingSmart(this, binding.ivBackground)
        AppStatusManager.getInstance().setAppStatus(2)
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        DisplayDomainUtils.getInstance()
            .registerListener(mBaseDomainlistener)
        initListener()
        initView()
        sdkInit()
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper)
        registersObserve()
        // Uses the same 10000 value as the loading-dialog timeout in showLoadingDialog.
        getLoginToken(10000)
    }

    private fun initView() {
        if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
            binding.loginQq.visibility = View.GONE
        } else {
            binding.loginQq.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty("")) {
            binding.loginWechat.visibility = View.GONE
        } else {
            binding.loginWechat.visibility = View.VISIBLE
        }
        Constants.pageType = 1
        // The entry type is copied into Constants.intExtraForAutoError, a shared static field, on
        // the next line.
        intExtra = intent.getIntExtra(comeType, 0)
        Constants.intExtraForAutoError = intExtra
    }

    fun initListener() {
        binding.loginPhonePwd.setOnClickListener(this)
        binding.loginPhoneSms.setOnClickListener(this)
    }

    /**
     * 注册LiveData接收观察者
     */
    private fun registersObserve() {
        // Scoped to this activity, so the same LoginViewModel survives configuration changes.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mViewModel.loginLiveData.observe(
            this,
            Observer<LoginRegisterResponse?> { loginRegisterResponse: LoginRegisterResponse? ->
                LogUtil.d(
                    TAG,
                    "LoginRepository loginLiveData===>$loginRegisterResponse"
                )
                // A null value is only logged and causes no navigation.
                if (loginRegisterResponse != null) {
                    onGoHome(loginRegisterResponse)
                }
            })
        mViewModel.loginErrorLiveData.observe(
            this,
            Observer<String?> { msg: String? ->
                LogUtil.d(
                    TAG,
                    "LoginRepository loginErrorLiveData===>$msg"
                )
                // Every error string, even null, starts a server-failure lookup whose answer
                // arrives in the loginServerFailureLiveData observer below.
                onErrorResponse(msg)
            }
        )
        mViewModel.loginServerFailureLiveData.observe(
            this,
            Observer<ServerFailureResponse?> { serverFailureResponse: ServerFailureResponse? ->
                try {
                    if (serverFailureResponse != null) {
                        // Both loaders are hidden first on every non-exception path of this
                        // observer.
                        hideLoadingDialog()
                        mPhoneNumberAuthHelper?.hideLoginLoading()
                        // Only code 2000 with non-empty proclamation content opens the notice
                        // screen. For example, code 2000 with empty content, or code 500, ends in
                        // the toast and the LoginByPhoneActivity fallback.
                        if (serverFailureResponse.code == 2000) {
                            val proclamation = serverFailureResponse.proclamation
                            if (proclamation != null) {
                                val content = proclamation.content
                                if (!TextUtils.isEmpty(content)) {
                                    val intent =
                                        Intent(
                                            this@LoginUMPhoneActivity,
                                            LoginServerErrorEmptyActivity::class.java
                                        )
                                    intent.putExtra("serverContent", content)
                                    // This branch neither releases mUIConfig nor opens the phone
                                    // login screen.
                                    startActivity(intent)
                                } else {
                                    mUIConfig?.release()
                                    ToastUtils.MyToastCenter(
                                        getString(R.string.net_noperfect)
                                    )
                                    goNextActivity(
                                        LoginByPhoneActivity::class.java
                                    )
                                }
                            } else {
                                mUIConfig?.release()
                                ToastUtils.MyToastCenter(
                                    getString(R.string.net_noperfect)
                                )
                                goNextActivity(
                                    LoginByPhoneActivity::class.java
                                )
                            }
                        } else {
                            mUIConfig?.release()
                            ToastUtils.MyToastCenter(
                                getString(R.string.net_noperfect)
                            )
                            goNextActivity(
                                LoginByPhoneActivity::class.java
                            )
                        }
                    } else {
                        hideLoadingDialog()
                        mPhoneNumberAuthHelper?.hideLoginLoading()
                        mUIConfig?.release()
                        ToastUtils.MyToastCenter(
                            getString(R.string.net_noperfect)
                        )
                        goNextActivity(LoginByPhoneActivity::class.java)
                    }
                } catch (e: Exception) {
                    // Any exception while handling the failure ends in the same fallback as a
                    // non-2000 code.
                    e.printStackTrace()
                    hideLoadingDialog()
                    mPhoneNumberAuthHelper?.hideLoginLoading()
                    mUIConfig?.release()
                    ToastUtils.MyToastCenter(
                        getString(R.string.net_noperfect)
                    )
                    goNextActivity(LoginByPhoneActivity::class.java)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        mUIConfig?.onResume()
    }

    /**
     * 在oncreate中调用 sdk初始化，配置秘钥，设置监听器
     */
    fun sdkInit() {
        mTokenResultListener = object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String) {
                LogUtil.e(TAG, "onTokenSuccess")
                try {
                    val tokenRet = UMTokenRet.fromJson(ret)
                    // The two code checks are separate ifs, so a success event that matches
                    // neither is ignored, and the loading dialog stays up until its timeout.
                    if ("600001" == tokenRet.code) {
                        //1唤起授权页成功
                        hideLoadingDialog()
                        LogUtil.d(TAG, "唤起授权页成功：$ret")
                    }
                    if ("600000" == tokenRet.code) {
                        //2获取token成功
                        LogUtil.d(TAG, "获取token成功")
                        // The token reaches the server only through getResultWithToken and
                        // oneClickLogin.
                        getResultWithToken(tokenRet.token)
                    }
                } catch (e: Exception) {
                    // A parse error from fromJson lands here and sends the user to phone login.
                    e.printStackTrace()
                    LogUtil.d(TAG, "Exception Exception  Exception" + e.message)
                    goNextActivity(LoginByPhoneActivity::class.java)
                    mUIConfig?.release()
                }
            }

            override fun onTokenFailed(ret: String) {
                LogUtil.e(TAG, "获取token失败：$ret")
                // The loading dialog is hidden before parsing, so it closes even when parsing
                // throws.
                hideLoadingDialog()
                try {
                    val tokenRet = UMTokenRet.fromJson(ret)
                    // Because of tokenRet?.code, a null result falls to the else branch just like
                    // any other failure code.
                    if ("700000" == tokenRet?.code) {
                        //用户点击返回按钮，从授权页返回
                        finish()
                    } else {
                        LogUtil.e(TAG, "授权一键登录失败切换到其他登录方式")
                        goNextActivity(LoginByPhoneActivity::class.java)
                        // The auth page is closed after phone login is started, and then the
                        // config is released.
                        mPhoneNumberAuthHelper?.quitLoginPage()
                        mUIConfig?.release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure gets the same fallback as an unknown failure code.
                    goNextActivity(LoginByPhoneActivity::class.java)
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    mUIConfig?.release()
                }
            }
        }

        //获取授权页实例
        mPhoneNumberAuthHelper =
            UMVerifyHelper.getInstance(
                this, mTokenResultListener
            )
        // 设置授权信息
        mPhoneNumberAuthHelper?.setAuthSDKInfo("YOUR_UMENG_AUTH_SDK_INFO")
        // 设置日志开关
        mPhoneNumberAuthHelper?.setLoggerEnable(false)
        //打印当前运营商名称
        LogUtil.d(
            TAG,
            "currentCarrierName: $" + mPhoneNumberAuthHelper?.getCurrentCarrierName()
        )
    }

    /**
     * 配置授权页，开启加载动画，并获取登录token
     * @param timeOut int 请求的时间
     */
    fun getLoginToken(timeOut: Int) {
        // The page is configured and the loading dialog shown before the request starts; the
        // dialog is hidden on the page-opened code, on failure, or by its timeout.
        mUIConfig?.configAuthPage()
        showLoadingDialog()
        mPhoneNumberAuthHelper?.getLoginToken(this, timeOut)
    }

    /**
     * 开启加载动画
     */
    fun showLoadingDialog() {
        // Each call makes a new dialog and replaces the reference held in loadingDialog.
        loadingDialog = LoadingDialog(this)
        // When this timeout fires, OnReqTimerOut opens phone login and finishes this screen.
        loadingDialog!!.setTimeOut(10000)
        loadingDialog!!.show()
        loadingDialog!!.setReqTimeOutLintener(this)
        // The user cannot cancel it, so it ends only through dismiss, dismissDestroy or the
        // timeout.
        loadingDialog!!.setCancelEnable(false)
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }


    /**
     * 获取token  并进行请求接口动作
     * @param result token
     */
    fun getResultWithToken(result: String?) {
        // With a null token nothing is sent, and the loading dialog stays until its timeout.
        if (result != null) {
            // logincode falls back to Constants.NC when none is stored.
            val logincode =
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
            val uniqueDeviceID: String = Utils.getUniqueDeviceID()
            val osVersion = Build.VERSION.RELEASE
            val deviceType = "Android"
            val androidVersion = "5.1.1"
            // Brand and model joined by one space, sent as the device name.
            val deviceName = Build.BRAND + " " + Build.MODEL
            mViewModel.oneClickLogin(
                result,
                deviceType,
                logincode,
                uniqueDeviceID,
                androidVersion,
                osVersion,
                deviceName
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The only place where the domain listener is removed.
        DisplayDomainUtils.getInstance().unregisterListener(mBaseDomainlistener)
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁时关闭加载框并退出授权页
        if (loadingDialog != null) {
            // dismissDestroy is used here instead of the dismiss called by hideLoadingDialog.
            loadingDialog!!.dismissDestroy()
        }
        // Closes the auth page whenever this activity is destroyed.
        mPhoneNumberAuthHelper?.quitLoginPage()
    }


    /**
     * 接口请求失败处理
     * @param msg String 失败信息
     */
    fun onErrorResponse(msg: String?) {
        try {
            // Reads the same user0 key that goHomeSucc writes.
            val lastUser = SharedPreferUtils.read(
                "Info_Login", "user0", ""
            )
            val system_language = SharedPreferUtils.read(
                "Info_Login",
                "system_language",
                Constants.system_language
            )
            // The answer comes back asynchronously through loginServerFailureLiveData, which is
            // handled in registersObserve.
            mViewModel.getServerFailure(
                1,
                system_language,
                lastUser,
                "1343839526040397056"
            )
        } catch (e: Exception) {
            // Failures are only printed, so no fallback screen opens from this method.
            e.printStackTrace()
        }
    }

    /**
     * 初始化国家区号并且请求服务器域名
     * @param areasBean AreasBean 域名与区号
     */
    private fun initServer(areasBean: CountryCodeBean.AreasBean) {
        // A non-empty stored logincounty means a region was saved before, so only the cached name
        // is shown and no domain change is made.
        if (("" != SharedPreferUtils.read(
                Constants.LOGINFILENAME,
                "logincounty", ""
            ))
        ) {
            // Picks the Chinese or the English cached name key by Constants.system_language.
            if (("zh_CN" == Constants.system_language)) {
                initCountryTip("logincnname")
            } else {
                initCountryTip("loginenname")
            }
            LogUtil.d(TAG, "取缓存:" + ServerApi.HOST)
        } else {
            //第一次登录使用
            LogUtil.d(TAG, "第一次")
            val domain = areasBean.domain
            val NC = areasBean.nc
            val cn_name = areasBean.cn_name
            val en_name = areasBean.en_name
            // Passes acName instead of the bean's own ac, so the latest value from
            // onAcAndNcChanged is what gets saved.
            initLoginSeverDada(domain, NC, cn_name, en_name, acName)
        }
    }

    /**
     * 初始化国家地区
     */
    private fun initCountryTip(name: String) {
        val areaName = SharedPreferUtils.read(Constants.LOGINFILENAME, name, "")
        LogUtil.d(TAG, "initCountryTip==>$areaName")
        // Updates both the visible label and the shared areaCountry.
        if ((areaName != null)) {
            binding.loginAreaCountry.text = areaName
            areaCountry = areaName
        }
    }

    /**
     * 保存区号与域名信息并切换服务器域名
     * @param domain String 域名
     * @param NC String nc号码
     * @param cn_name String cn_name
     * @param en_name String en_name
     * @param ac String ac
     */
    private fun initLoginSeverDada(
        domain: String,
        NC: String,
        cn_name: String,
        en_name: String,
        ac: String
    ) {
        // Builds a new AreasBean from the parts and hands it to DisplayDomainUtils.domainChanged;
        // the log below prints ServerApi.HOST after the change.
        val payload = CountryCodeBean.AreasBean()
        payload.domain = domain
        payload.ac = ac
        payload.cn_name = cn_name
        payload.en_name = en_name
        payload.nc = NC
        DisplayDomainUtils.getInstance().domainChanged(payload)
        if (("zh_CN" == Constants.system_language)) {
            binding.loginAreaCountry.text = cn_name
            areaCountry = cn_name
        } else {
            binding.loginAreaCountry.text = en_name
            areaCountry = en_name
        }
        LogUtil.i(TAG, "  第一次ServerApi.setHost():" + ServerApi.HOST)
        // When phoneSpecial is true, socket mode 1 is set on every model except the three listed;
        // when it is false, the presenter is created and asked for the special-phone data instead.
        if (SharedPreferUtils.read_bool(
                "Info_Login",
                "phoneSpecial"
            )
        ) {
            if (!("M2011K2C" == Build.MODEL) && !("M2011J18C" == Build.MODEL) && !("M2012K11C" == Build.MODEL)) {
                MNJni.SetSocketMode(1)
            }
        } else {
            phoneSpecialSocketPresenter = PhoneSpecialSocketPresenterImpl()
            phoneSpecialSocketPresenter.getSpecialPhone()
        }
    }

    /**
     * 处理一键登录的返回结果，成功后进入主页或提示账号不一致
     * @param response LoginRegisterResponse 登录的返回信息
     */
    private fun onGoHome(response: LoginRegisterResponse?) {
        val code = response?.code
        // A null response or any code other than 2000 shows the code as a toast and opens phone
        // login. For example, a null response shows "null", and code 500 shows "500".
        if (!(response != null && (code == 2000))) {
            mPhoneNumberAuthHelper?.hideLoginLoading()
            ToastUtils.MyToastCenter("" + response?.code)
            goNextActivity(LoginByPhoneActivity::class.java)
        } else {
            //读取最近一次登录的账号
            val mUser = SharedPreferUtils.read(
                "Info_Login", "user0", ""
            )
            LogUtil.i(TAG, "LoginRepository mUser===>$mUser,,phone==>${response.phone}")
            // The comparison needs a stored user, a returned phone, and entry type 2 or 4. With
            // entry type 0, for example, the flow always goes straight to goHomeSucc.
            if (!TextUtils.isEmpty(mUser) && !TextUtils.isEmpty(response.phone) && ((intExtra == 2) || (intExtra == 4))) {
                if (mUser != response.phone) {
                    mPhoneNumberAuthHelper?.hideLoginLoading()
                    LogUtil.i(
                        TAG,
                        "LoginRepository mUser22222===>$mUser,,phone==>${response.phone}"
                    )
                    // The auth page is closed and its config released before the choice dialog
                    // appears.
                    mPhoneNumberAuthHelper?.quitLoginPage()
                    mUIConfig?.release()
                    if (accountDialog == null) {
                        accountDialog =
                            CoutryOneKeyDiffDialog(
                                this@LoginUMPhoneActivity,
                                object : CoutryOneKeyDiffDialog.OnCallback {
                                    override fun onCurrentAccount() {
                                        goHomeSucc(response)
                                    }

                                    override fun onLastAccount() {
                                        // A stored user containing "@" opens
                                        // LoginByOverSeaActivity; any other stored user opens
                                        // phone login.
                                        if ((mUser.contains("@"))) {
                                            goNextActivity(
                                                LoginByOverSeaActivity::class.java
                                            )
                                        } else {
                                            goNextActivity(
                                                LoginByPhoneActivity::class.java
                                            )
                                        }
                                    }
                                })
                    }
                    accountDialog?.show()
                    // Touch-outside and back are both blocked, so the dialog ends only through one
                    // of its two callbacks.
                    accountDialog?.setCanceledOnTouchOutside(false)
                    accountDialog?.setCancelable(false)
                    // The shown pair is refreshed on every show, even when the dialog is reused.
                    accountDialog?.setAccount(mUser, response.phone)
                } else {
                    goHomeSucc(response)
                }
            } else {
                goHomeSucc(response)
            }
        }
    }


    /**
     * 当登录成功后，缓存数据，并进入到HomeActivity主页面
     * @param response LoginRegisterResponse
     */
    private fun goHomeSucc(response: LoginRegisterResponse) {
        val idm_token = response.idm_token
        val refresh_code = response.refresh_code
        val refresh_id = response.refresh_id
        val access_token = response.access_token
        val user_id = response.user_id
        // Session values go into the static Constants first, because the thread below reads
        // USER_ID and idm_token from there.
        Constants.access_token = access_token
        Constants.idm_token = idm_token
        Constants.USER_ID = user_id
        Constants.userid = user_id
        Constants.LOGOUTTIME = response.logout_time
        Constants.userName = response.phone
        // MNJni.Login runs on its own thread, so HomeActivity may start before it returns.
        Thread {
            MNJni.Login(
                Constants.USER_ID,
                Constants.idm_token,
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
            )
        }.start()
        val sharedPreferences =
            SharedPreferUtils.getEditor("Info_Login")
        sharedPreferences.putString("idm_token", idm_token)
        sharedPreferences.putString("access_token", access_token)
        sharedPreferences.putString("user_id", user_id)
        sharedPreferences.putString("USER_ID", user_id)
        sharedPreferences.putString("refresh_id", refresh_id)
        sharedPreferences.putString("refresh_code", refresh_code)
        // user0 is read back as the last user by onGoHome and onErrorResponse.
        sharedPreferences.putString("user0", Constants.userName)
        // The phone is also stored as its own key, with the same phone as its value.
        sharedPreferences.putString(response.phone, Constants.userName)
        // commit writes synchronously, so the values are on disk before HomeActivity starts.
        sharedPreferences.commit()
        hideLoadingDialog()
        LoginPageManager.setLoginRememberType(1)
        HuaWeiPushClickManager.getInstance().notAotulogin()
        mPhoneNumberAuthHelper?.hideLoginLoading()
        // This activity is not finished after the home screen opens.
        goNextActivity(HomeActivity::class.java)
    }

    private fun goNextActivity(c: Class<*>) {
        // Only starts the target; each caller decides whether to finish.
        val intent = Intent(this@LoginUMPhoneActivity, c)
        startActivity(intent)
    }

    override fun onClick(v: View) {
        // Both buttons open their screen and then finish this one.
        if (v === binding.loginPhonePwd) {
            goNextActivity(LoginByPwdActivity::class.java)
            finish()
        } else if (v === binding.loginPhoneSms) {
            goNextActivity(LoginByCodeActivity::class.java)
            finish()
        }
    }


    /**
     * 区域域名变化的监听
     */
    inner class BaseDomainChangeListener : DisplayDomainUtils.DomainChangeListener {
        override fun onDomainChanged(areasBean: CountryCodeBean.AreasBean) {
            if (("zh_CN" == Constants.system_language)) {
                // The label is set from the new bean first, and initServer may then overwrite it
                // with the cached name.
                binding.loginAreaCountry.text = areasBean.cn_name
            } else {
                binding.loginAreaCountry.text = areasBean.en_name
            }
            LogUtil.d(TAG, "LoginUMPhoneActivity initServer  initServer ")
            initServer(areasBean)
        }

        override fun onAcAndNcChanged(ac: String, nc: String) {
            // Only ac is kept; nc is not stored.
            acName = ac
        }
    }

    /**
     * areaCountry lives here, so its value is shared by every instance of this activity and
     * outlives any single one.
     */
    companion object {
        private const val TAG = "LoginUMPhoneActivity"

        /**
         * 登入后者是登出后，初始化账号名称key
         */
        const val intType: String = "intype"

        /**
         * 国家
         */
        private var areaCountry = "中国"
    }

    override fun OnReqTimerOut() {
        // Called by the loading dialog after its timeout; it opens phone login and finishes this
        // screen.
        LogUtil.d(TAG, "OnReqTimerOut")
        goNextActivity(LoginByPhoneActivity::class.java)
        finish()
    }
}
