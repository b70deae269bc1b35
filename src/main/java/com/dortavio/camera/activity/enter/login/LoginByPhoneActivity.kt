/*
 * Drives phone-number login with SMS codes, plus QQ and WeChat sign-in; LoginViewModel results
 * come back through the LiveData observers set up in registersObserve. Sending a code goes through
 * sendMessage to onGoSms. There, code 7006 fetches a captcha key, LoginCaptchaDialogFragment is
 * shown, and onDialogSucc resends with the ticket. Logging in runs initGoLogin either directly or
 * after getUserDomainData and onSuccDomainAreaData, which may ask the user to switch data center;
 * loginRegister then lands in onGoHome. QQ sign-in runs loginListener, onMNAccountByThirdResponse,
 * goThirdLogin and finally onSuccLoginData. A successful login writes tokens into Constants and
 * the Info_Login preferences and starts MNJni.Login on a worker thread before opening
 * HomeActivity; data-center changes reach the labels through BaseDomainChangeListener.
 */
package com.dortavio.camera.activity.enter.login

import RENVERA.MNJni
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.activity.enter.ClientCheckActivity
import com.dortavio.camera.activity.enter.CountryCodeActivity
import com.dortavio.camera.activity.enter.ThreeInputCodeActivity
import com.dortavio.camera.activity.enter.login.response.LoginRegisterResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.bean.DomainAreaBean
import com.dortavio.camera.databinding.ActivityLoginByPhoneBinding
import com.dortavio.camera.dialog.CoutryOneKeyDiffDialog
import com.dortavio.camera.dialog.CoutryTipDialog
import com.dortavio.camera.dialog.SeverUpdatingDialog
import com.dortavio.camera.presenter.threelogin.bean.ThirdLoginBean
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserInfoBran
import com.dortavio.camera.push.HuaWeiPushClickManager
import com.dortavio.camera.push.MyPreferences
import com.dortavio.camera.tools.DisplayDomainUtils
import com.dortavio.camera.tools.ThirdLoginManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.CountDownTimerUtils
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.PatternVerify
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.StatusUtils
import com.dortavio.camera.utils.SystemLocale
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.utils.spannable.ClickLineSpan
import com.dortavio.camera.utils.spannable.SpannableStringUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * 国内登录页: 手机号 + 短信验证码 登录(未注册自动注册), 可切换密码登录, 微信/QQ 登录
 */
class LoginByPhoneActivity : AppCompatActivity(), View.OnClickListener,
    LoginCaptchaDialogFragment.NoticeDialogListener {
    companion object {
        private const val TAG = "LoginByPhoneActivity"
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        private const val WECHAT_APP_ID = ""
        /**
         * Used both as the intype sent to CountryCodeActivity and as the request code, so
         * onActivityResult can tell the two pickers apart. With 1 the picker also switches the
         * data center; with 9 it only returns the ac value.
         */
        private const val areaInt = 1
        private const val codeInt = 9
    }

    lateinit var binding: ActivityLoginByPhoneBinding
    lateinit var mViewModel: LoginViewModel
    private var loadingDialog: LoadingDialog? = null
    private var severUpdatingDialog: SeverUpdatingDialog? = null
    /**
     * Toggled by registerCheck. It gates code sending, login and both third-party buttons.
     */
    private var isCheck = false //用户协议是否选中
    /**
     * Account for the current attempt. It is set from the phone field on login, or from the
     * third-party account's phone, email or saved user0. goThirdLogin compares it with the saved
     * user0.
     */
    var user = ""
    /**
     * Held as digits without the leading +, for example 86. Updated by the ac picker result and by
     * onAcAndNcChanged.
     */
    var ac = "86"
    /**
     * Filled from the area list in initDiffDominMNCount; these keep their previous values when no
     * area matches.
     */
    var cn_name = ""
    var en_name = ""
    /**
     * comeType extra. The account prompt in goThirdLogin can only appear when it is 2 or 4.
     */
    var intExtra = 0
    /**
     * Sent with the third-party lookups and to ThreeInputCodeActivity. loginListener sets it to QQ
     * and the WeChat button sets it to WeChat.
     */
    var thirdPartyType: String = "QQ"
    var mTencent: Tencent? = null
    /**
     * Equals 1 between onPause and onResume; WeChat and QQ taps are ignored while it is 1.
     */
    var wechatTip = 0
    private var wxapi: IWXAPI? = null
    /**
     * Registered in onCreate and unregistered in onDestroy, so label updates only reach a live
     * page.
     */
    var mBaseDomainlistener: BaseDomainChangeListener = BaseDomainChangeListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding.loginAreaCountry)
        StatusUtils.setPaddingSmart(this, binding.title)
        loadingDialog = LoadingDialog(this)
        // Cached in Constants and persisted, so onErrorResponse can read it back from Info_Login.
        Constants.system_language = getString(R.string.app_language)
        SharedPreferUtils.write("Info_Login", "system_language", Constants.system_language)
        intExtra = intent.getIntExtra("comeType", 0)
        Constants.pageType = 2
        // The click handlers use mViewModel, which registersObserve assigns right after. Both run
        // before any click can arrive.
        initListener()
        registersObserve()
        DisplayDomainUtils.getInstance().registerListener(mBaseDomainlistener)
        // 闭锁状态 第三方登录按钮不可见
        if (LoginPageManager.isSuccessCloseLock) {
            binding.loginQq.visibility = View.GONE
            binding.loginWechat.visibility = View.GONE
            binding.loginFb.visibility = View.GONE
            binding.loginTiktok.visibility = View.GONE
        } else {
            initThreeVisible()
        }
    }

    private fun initListener() {
        binding.loginByCode.setOnClickListener(this)
        binding.loginGo.setOnClickListener(this)
        binding.loginPhoneHint.setOnClickListener(this)
        binding.loginCode.setOnClickListener(this)
        binding.loginAreaCountry.setOnClickListener(this)
        binding.loginPhonePwd.setOnClickListener(this)
        binding.registerCheck.setOnClickListener(this)
        binding.loginWechat.setOnClickListener(this)
        binding.loginQq.setOnClickListener(this)
        binding.loginFb.setOnClickListener(this)
        binding.loginTiktok.setOnClickListener(this)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both fields share this watcher, so an edit to either re-checks the state. The
                // clear icon follows the phone text with spaces removed. loginGo is enabled only
                // when both fields are non-empty; a phone of only spaces counts as empty.
                val phone = binding.etPhone.text.toString().replace(" ", "")
                binding.loginPhoneHint.visibility = if (phone.isEmpty()) View.GONE else View.VISIBLE
                if (phone.isNotEmpty() && binding.etVn.text.toString().isNotEmpty()) {
                    binding.loginGo.isEnabled = true
                    binding.loginGo.background = ContextCompat.getDrawable(this@LoginByPhoneActivity, R.drawable.button_selector)
                } else {
                    binding.loginGo.isEnabled = false
                    binding.loginGo.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.etPhone.addTextChangedListener(watcher)
        binding.etVn.addTextChangedListener(watcher)
        val userAgreement = getString(R.string.tv_user_agreement)
        binding.tvUsePrivacyPolicy.text = SpannableStringUtils().formatSpannable(
            ClickLineSpan(
                ContextCompat.getColor(this, R.color.style_blue_2_color), false,
                LoginByPhonePrivacyPolicyClickListener(userAgreement, this)
            ),
            getString(R.string.tv_login_agree_policy), userAgreement, getString(R.string.tv_privacy_policy)
        ).build()
        // Lets the clickable span in the agreement text react to taps.
        binding.tvUsePrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun registersObserve() {
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Each observer sends one ViewModel result to its handler. Most close the loading dialog
        // first, because the action that started the request opened it.
        mViewModel.loginSendMessageLiveData.observe(this) {
            closePro()
            onGoSms(it)
        }
        mViewModel.loginRegisterLiveData.observe(this) { onGoHome(it) }
        mViewModel.userDomainedLiveData.observe(this) { onSuccDomainAreaData(it) }
        mViewModel.loginErrorLiveData.observe(this) { onErrorResponse(it) }
        mViewModel.loginCaptchaAppIdLiveData.observe(this) { captchaBean ->
            if (captchaBean != null && captchaBean.code == 2000) {
                closePro()
                binding.loginByCode.isEnabled = true
                LoginCaptchaDialogFragment.newInstance().showDialog(supportFragmentManager, captchaBean.oauth?.app_key)
            } else {
                ToastUtils.MyToastCenter(captchaBean?.msg + "" + captchaBean?.code)
            }
        }
        mViewModel.loginServerFailureLiveData.observe(this) { failureResponse ->
            closePro()
            val content = failureResponse?.proclamation?.content
            // The announcement dialog appears only for code 2000 with non-empty proclamation
            // content. Anything else, including a null response, shows the generic network toast.
            if (failureResponse != null && failureResponse.code == 2000 && !TextUtils.isEmpty(content)) {
                // Created once per activity and shown again on later failures.
                if (severUpdatingDialog == null) {
                    severUpdatingDialog = SeverUpdatingDialog(this, content) {}
                }
                severUpdatingDialog?.show()
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
            }
        }
        mViewModel.loginPhoneErrorLiveData.observe(this) {
            closePro()
            ToastUtils.MyToastCenter(getString(R.string.net_err))
        }
        //第三方登录的相关数据
        mViewModel.thirdMNAccountCallLiveData.observe(this) { onMNAccountByThirdResponse(it) }
        //第三方登录成功后数据
        mViewModel.thirdLoginLivaData.observe(this) { onSuccLoginData(it) }
    }

    private fun onGoSms(it: LoginBaseResponse?) {
        when (it?.code) {
            2000 -> {
                // Stays disabled until the countdown's onFinish re-enables it.
                binding.loginByCode.isEnabled = false
                countDownTimer.start()
                ToastUtils.MyToastCenter(getString(R.string.code_send))
            }
            // 需要人机验证, 通过后 onDialogSucc 重新发送
            7006 -> mViewModel.getCaptchaAppId()
            else -> {
                // Any other code, including a null response, re-enables sending and appends the
                // code to the error text.
                binding.loginByCode.isEnabled = true
                ToastUtils.MyToastCenter(getString(R.string.login_error_sms) + it?.code)
            }
        }
    }

    private fun onGoHome(it: LoginRegisterResponse?) {
        closePro()
        when (it?.code) {
            2000 -> {
                // Tokens go to Constants for the running session and to Info_Login for later
                // starts. commit writes synchronously before the activity finishes.
                Constants.access_token = it.access_token
                Constants.idm_token = it.idm_token
                Constants.USER_ID = it.user_id
                Constants.userid = it.user_id
                Constants.LOGOUTTIME = it.logout_time
                Constants.userName = binding.etPhone.text.toString().replace(" ", "").trim()
                // MNJni.Login runs on its own thread with the stored logincounty and logincode,
                // falling back to Constants.SEVERDOMAIN and Constants.NC.
                Thread { // jni认证
                    MNJni.Login(
                        Constants.USER_ID, Constants.idm_token,
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
                    )
                }.start()
                val editor = SharedPreferUtils.getEditor("Info_Login")
                editor.putString("idm_token", it.idm_token)
                editor.putString("access_token", it.access_token)
                editor.putString("user_id", it.user_id)
                editor.putString("USER_ID", it.user_id)
                editor.putString("refresh_id", it.refresh_id)
                editor.putString("refresh_code", it.refresh_code)
                editor.putString("user0", Constants.userName)
                editor.commit()
                // 2 marks a phone-code login; onSuccLoginData stores 4 for third-party logins.
                LoginPageManager.setLoginRememberType(2)
                HuaWeiPushClickManager.getInstance().notAotulogin()
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
            5002 -> ToastUtils.MyToastCenter(getString(R.string.login_error_code))
            // Passes the phone number to ClientCheckActivity; this page stays open underneath.
            5005 -> {
                val intent = Intent(this, ClientCheckActivity::class.java)
                intent.putExtra("user0", binding.etPhone.text.toString().replace(" ", "").trim())
                startActivity(intent)
            }
            else -> ToastUtils.MyToastCenter(it?.msg + "" + it?.code)
        }
    }

    fun onSuccDomainAreaData(domainAreaBean: DomainAreaBean?) {
        val lastDomainName = domainAreaBean?.last_domain_name
        val currentDomain = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN)
        // Logs in at once when the lookup failed, returned no last domain, or matched the stored
        // logincounty. Only a different non-empty last_domain_name leads to the dialog.
        if (domainAreaBean == null || domainAreaBean.code != 2000 || lastDomainName.isNullOrEmpty()
            || lastDomainName == currentDomain) {
            initGoLogin()
            return
        }
        // 账号上次的数据中心与当前不同, 由用户选择
        closePro()
        val coutryTipDialog = CoutryTipDialog(this, 2, object : CoutryTipDialog.OnSuccCallback {
            override fun onSucc(selectBean: CountryCodeBean.AreasBean) {}
            // Keeps the current data center and logs in.
            override fun onLoginDomainSucc() {
                loadingDialog?.show()
                initGoLogin()
            }

            // Switches to the account's last data center, built from the response's area and
            // last_area_code, then logs in there.
            override fun onOldLoginDomainSate() {
                loadingDialog?.show()
                val selectBean = CountryCodeBean.AreasBean()
                selectBean.domain = lastDomainName
                selectBean.ac = domainAreaBean.area?.ac
                selectBean.cn_name = domainAreaBean.area?.cn_name
                selectBean.en_name = domainAreaBean.area?.en_name
                selectBean.nc = domainAreaBean.last_area_code
                DisplayDomainUtils.getInstance().domainChanged(selectBean)
                initGoLogin()
            }
        })
        coutryTipDialog.show()
        coutryTipDialog.setBtnTxt()
        // The dialog shows the account's area name next to the stored current name, both in the
        // language chosen by system_language. The stored name falls back to coun_china.
        if (domainAreaBean.area != null) {
            if ("zh_CN" == Constants.system_language) {
                coutryTipDialog.setSeverDataLogin(domainAreaBean.area.cn_name,
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china)))
            } else {
                coutryTipDialog.setSeverDataLogin(domainAreaBean.area.en_name,
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string.coun_china)))
            }
        }
    }

    private fun initGoLogin() {
        val user = binding.etPhone.text.toString().replace(" ", "").trim()
        val code = binding.etVn.text.toString().trim()
        // Drops the first character of the ac label, for example +86 becomes 86. It expects the
        // label to start with +, as onActivityResult and onAcAndNcChanged set it.
        val area = binding.loginCode.text.subSequence(1, binding.loginCode.text.length).toString()
        // The data center code sent is the stored logincode, falling back to Constants.NC.
        mViewModel.loginRegister(
            user, code, area, "Android", "5.1.1", Build.VERSION.RELEASE, Build.BRAND + " " + Build.MODEL,
            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC), Utils.getUniqueDeviceID()
        )
    }

    /**
     * 登录出错时查询服务器公告
     */
    fun onErrorResponse(msg: String?) {
        LogUtil.d(TAG, "onErrorResponse $msg")
        // Requests the server announcement with the saved language and user0. The answer arrives
        // in the loginServerFailureLiveData observer.
        mViewModel.getServerFailure(
            1, SharedPreferUtils.read("Info_Login", "system_language", Constants.system_language),
            SharedPreferUtils.read("Info_Login", "user0", ""), "APP_ID_PLACEHOLDER"
        )
    }

    /**
     * 第三方账号对应的云账号
     */
    private fun onMNAccountByThirdResponse(userInfo: ThirdUserInfoBran?) {
        val data = userInfo?.data
        // open_id is written before any branch, even when it is null.
        SharedPreferUtils.writeApply("Info_Login", "open_id", data?.open_id)
        Constants.OPENID = data?.open_id
        // No last domain means no linked cloud account, so the binding page opens. A null response
        // or null data also takes this path.
        if (data?.last_domain_name.isNullOrEmpty()) {
            // 未绑定云账号: 输入手机号/邮箱绑定
            closePro()
            val intent = Intent(this, ThreeInputCodeActivity::class.java)
            intent.putExtra("third_party_type", thirdPartyType)
            startActivity(intent)
            return
        }
        // The account to compare is the phone first, then the email, then the saved user0.
        user = if (!TextUtils.isEmpty(data?.phone)) data?.phone.toString()
        else if (!TextUtils.isEmpty(data?.email)) data?.email.toString()
        else SharedPreferUtils.read("Info_Login", "user0", "")
        // Same data center as the stored one: log in directly. Otherwise the user is asked which
        // data center to use.
        if (SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "") == data?.last_domain_name) {
            goThirdLogin(LoginByPhoneLoginDomainAccountCallback(this))
        } else {
            closePro()
            initDiffDominMNCount(data)
        }
    }

    /**
     * 上次登录的账号不同时先询问
     */
    private fun goThirdLogin(callback: CoutryOneKeyDiffDialog.OnCallback) {
        val userId = SharedPreferUtils.read("Info_Login", "user0", "")
        // && binds tighter than ||. So the prompt appears only when comeType is 2 or 4 and both
        // the saved and current accounts are non-empty and different. Every other case requests
        // the login directly.
        if (intExtra != 2 && intExtra != 4 || TextUtils.isEmpty(userId) || TextUtils.isEmpty(user) || userId == user) {
            mViewModel.getMNUserbyCodeData(thirdPartyType)
        } else {
            val dialog = CoutryOneKeyDiffDialog(this, callback)
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setAccount(userId, user)
        }
    }

    private fun initDiffDominMNCount(dataBean: ThirdUserInfoBran.DataBean?) {
        val areas = DisplayDomainUtils.getInstance().readAllCountryCode()?.areas
        // Finds the area whose nc equals the account's last_area_code. With no match, cn_name,
        // en_name and ac keep what they held.
        areas?.firstOrNull { it.nc == dataBean?.last_area_code }?.let {
            cn_name = it.cn_name
            en_name = it.en_name
            ac = it.ac
        }
        val dialog = CoutryTipDialog(this, 2, object : CoutryTipDialog.OnSuccCallback {
            // Stays on the current data center.
            override fun onLoginDomainSucc() {
                goThirdLogin(LoginByPhoneLoginDomainAccountCallback(this@LoginByPhoneActivity))
            }

            // Switches to the account's previous data center before logging in, and uses a
            // different callback for the account prompt.
            override fun onOldLoginDomainSate() {
                val lastArea = CountryCodeBean.AreasBean()
                lastArea.domain = dataBean?.last_domain_name
                lastArea.ac = ac
                lastArea.cn_name = cn_name
                lastArea.en_name = en_name
                lastArea.nc = dataBean?.last_area_code
                DisplayDomainUtils.getInstance().domainChanged(lastArea)
                goThirdLogin(LoginByPhoneOldLoginDomainAccountCallback(this@LoginByPhoneActivity))
            }

            override fun onSucc(bean: CountryCodeBean.AreasBean) {}
        })
        dialog.show()
        dialog.setBtnTxt()
        // The dialog cannot be dismissed, so the flow continues only through one of its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (Constants.system_language == "zh_CN") {
            dialog.setSeverDataLogin(cn_name,
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china)))
        } else {
            dialog.setSeverDataLogin(en_name,
                SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string.coun_china)))
        }
    }

    private fun onSuccLoginData(thirdLoginBean: ThirdLoginBean?) {
        // A null result is ignored.
        thirdLoginBean ?: return
        closePro()
        when (thirdLoginBean.code) {
            3003 -> ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded_qq))
            5000 -> ToastUtils.MyToastCenter(getString(R.string.enter_code))
            5006 -> ToastUtils.MyToastCenter(getString(R.string.tv_user_does_not_exist))
            // Sends the resolved account to ClientCheckActivity.
            5005 -> {
                val intent = Intent(this, ClientCheckActivity::class.java)
                intent.putExtra("user0", user)
                startActivity(intent)
            }
            2000 -> {
                val data = thirdLoginBean.data
                Constants.access_token = data.access_token
                Constants.idm_token = data.idm_token
                Constants.USER_ID = data.user_id
                Constants.userid = data.user_id
                Constants.userName = user
                Constants.LOGOUTTIME = data.logout_time
                Thread {
                    MNJni.Login(
                        Constants.USER_ID, Constants.idm_token,
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
                    )
                }.start()
                val editor = SharedPreferUtils.getEditor("Info_Login")
                editor.putString("idm_token", data.idm_token)
                editor.putString("access_token", data.access_token)
                editor.putString("user_id", data.user_id)
                editor.putString("USER_ID", data.user_id)
                // Third-party logins clear refresh_id and the saved password, and remember type 4
                // marks this login kind.
                editor.putString("refresh_id", "")
                editor.putString("refresh_code", data.refresh_code)
                editor.putString("user0", user)
                editor.putString("pwd0", "")
                editor.commit()
                LoginPageManager.setLoginRememberType(4)
                HuaWeiPushClickManager.getInstance().notAotulogin()
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
            else -> ToastUtils.MyToastCenter("error" + thirdLoginBean.code)
        }
    }

    private fun initThreeVisible() {
        //qq登录
        if (QQ_APP_ID != "" && ThirdLoginManager.hadQQ() && MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            Tencent.setIsPermissionGranted(true)
            mTencent = Tencent.createInstance(QQ_APP_ID, applicationContext, "com.dortavio.camera.fileprovider")
            binding.loginQq.visibility = View.VISIBLE
        } else {
            binding.loginQq.visibility = View.GONE
        }
        //微信登录
        if (WECHAT_APP_ID != "" && ThirdLoginManager.hadWechat() && MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            // WeChat follows the same three conditions; the API object is created and registered
            // only when the button is shown.
            wxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)
            wxapi?.registerApp(WECHAT_APP_ID)
            binding.loginWechat.visibility = View.VISIBLE
        } else {
            binding.loginWechat.visibility = View.GONE
        }
        // 国内页面无 Facebook / TikTok
        binding.loginFb.visibility = View.GONE
        binding.loginTiktok.visibility = View.GONE
    }

    /**
     * QQ login callback, also passed to Tencent.onActivityResultData. On success it keeps the
     * token and open id, then asks the server which cloud account the QQ account maps to; the
     * answer reaches onMNAccountByThirdResponse.
     */
    var loginListener: IUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any) {
            ToastUtils.MyToastCenter(getString(R.string.third_code_succ))
            thirdPartyType = "QQ"
            // A response that is not a JSONObject, or one missing a key, throws here. The
            // exception is only logged, and the flow stops before the loading dialog opens.
            try {
                val jsonObject = response as JSONObject
                val token = jsonObject.getString("access_token")
                val expires = jsonObject.getString("expires_in")
                val openId = jsonObject.getString("openid")
                mTencent?.setAccessToken(token, expires)
                mTencent?.openId = openId
                SharedPreferUtils.writeApply("Info_Login", "qq_open_id", openId)
                // The QQ access token is kept in Constants.code.
                Constants.code = token
                loadingDialog?.show()
                mViewModel.getThirdMNUserInfo("QQ", token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(uiError: UiError) {
            ToastUtils.MyToastCenter("onCancel" + uiError.errorMessage)
        }

        override fun onCancel() {
            ToastUtils.MyToastCenter(getString(R.string.third_code_cancel))
        }

        override fun onWarning(warningCode: Int) {}
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped before any branch runs.
        if (Utils.isFastClick()) {
            return
        }
        if (v === binding.loginByCode) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            if (codeValid()) {
                loadingDialog?.show()
                val area = binding.loginCode.text.subSequence(1, binding.loginCode.text.length).toString()
                // The third argument is the ac digits from the label. The captcha fields are null
                // on the first attempt; onDialogSucc fills them on retry.
                mViewModel.sendMessage(binding.etPhone.textWithoutSpace, null, area, null, null, 0, 1)
            }
        } else if (v === binding.loginGo) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            user = binding.etPhone.text.toString().replace(" ", "").trim()
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(binding.etVn.text.toString().trim())) {
                ToastUtils.MyToastCenter(getString(R.string.Err_USER_NULL))
                return
            }
            if (!SystemLocale.isNetworkAvailable(this)) {
                ToastUtils.MyToastCenter(getString(R.string.Err_NetConnect))
                return
            }
            loadingDialog?.show()
            // 手动选过数据中心时不再按账号查询域名
            if (!Constants.isCountryClick) {
                // The result is handled in onSuccDomainAreaData, which ends in initGoLogin.
                mViewModel.getUserDomainData(user)
            } else {
                initGoLogin()
            }
        } else if (v === binding.loginPhoneHint) {
            binding.etPhone.setText("")
        } else if (v === binding.loginAreaCountry) {
            val intent = Intent(this, CountryCodeActivity::class.java)
            intent.putExtra("intype", areaInt)
            startActivityForResult(intent, areaInt)
        } else if (v === binding.loginCode) {
            val intent = Intent(this, CountryCodeActivity::class.java)
            intent.putExtra("intype", codeInt)
            startActivityForResult(intent, codeInt)
        } else if (v === binding.loginPhonePwd) {
            startActivity(Intent(this, LoginByPwdActivity::class.java))
        } else if (v === binding.registerCheck) {
            // The tag starts unset, so the first tap reads null, sets isCheck to true and the tag
            // to on. Later taps alternate.
            isCheck = "on" != binding.registerCheck.tag
            binding.registerCheck.tag = if (isCheck) "on" else "off"
            binding.registerCheck.setImageResource(if (isCheck) R.mipmap.login_btn_check_pre else R.mipmap.login_btn_check)
        } else if (v === binding.loginWechat) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            if (wechatTip == 1) return
            if (wxapi?.isWXAppInstalled == true) {
                ToastUtils.MyToastCenter(getString(R.string.third_code_startwechat))
                thirdPartyType = "WeChat"
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "example_wechat_sdk_callback"
                wxapi?.sendReq(req)
            } else {
                ToastUtils.MyToastCenter(getString(R.string.third_code_nowechat))
            }
        } else if (v === binding.loginQq) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            if (wechatTip == 1) return
            // With no Tencent instance this check is false, and the not-installed toast shows.
            if (mTencent?.isQQInstalled(this) == true) {
                ToastUtils.MyToastCenter(getString(R.string.third_code_startqq))
                mTencent?.login(this, "all", loginListener)
            } else {
                ToastUtils.MyToastCenter(getString(R.string.third_code_noqq))
            }
        }
    }

    private fun codeValid(): Boolean {
        val phone = binding.etPhone.text.toString().replace(" ", "").trim()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.MyToastCenter(getString(R.string.register_phoneempty))
        } else if (!phone.contains("@") && PatternVerify.verifyMobile(phone)) {
            return true
        } else {
            ToastUtils.MyToastCenter(getString(R.string.registe_nona))
        }
        return false
    }

    /**
     * 60-second countdown with 1-second ticks, started by onGoSms on code 2000. The label shows
     * whole seconds, for example 42500 ms left gives 42s.
     */
    private val countDownTimer = object : CountDownTimerUtils(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Cancels itself once the activity is finishing, so later ticks no longer update
            // views.
            if (isFinishing) {
                cancel()//页面销毁，计时器销毁
            } else {
                binding.loginByCode.text = "${millisUntilFinished / 1000}s"
            }
        }

        override fun onFinish() {
            binding.loginByCode.isEnabled = true
            binding.loginByCode.text = getString(R.string.rister_getcall)
        }
    }

    override fun onDialogSucc(ticket: String?, randstr: String?) {
        // Posted to the main thread because it touches views and the loading dialog, whichever
        // thread the dialog calls from.
        runOnUiThread {
            // Without both ticket and randstr, nothing is resent.
            if (!TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randstr)) {
                loadingDialog?.show()
                val area = binding.loginCode.text.subSequence(1, binding.loginCode.text.length).toString()
                mViewModel.sendMessage(binding.etPhone.textWithoutSpace, null, area, ticket, randstr, 0, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ results are forwarded before the null-data check, so the SDK receives them even when
        // data is null.
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
            return
        }
        // A picker closed without a choice returns null data and changes nothing.
        if (data == null) return
        when (requestCode) {
            areaInt -> binding.loginAreaCountry.text =
                if ("zh_CN" == Constants.system_language) data.getStringExtra("cns_name") else data.getStringExtra("ens_name")
            codeInt -> {
                val code = data.getStringExtra("ac")
                if (!TextUtils.isEmpty(code)) {
                    // Strips the +, for example +852 becomes 852. Only +86 selects content type 0.
                    ac = code!!.substring(1)
                    binding.loginCode.text = code
                    binding.etPhone.setContentType(if (code == "+86") 0 else -1)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Set while paused, so a QQ or WeChat tap during the switch to the other app is ignored.
        wechatTip = 1
    }

    override fun onResume() {
        super.onResume()
        wechatTip = 0
    }

    private fun closePro() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        loadingDialog?.dismissDestroy()
        // Resets the manual pick, so the next login page looks up the account's domain again.
        Constants.isCountryClick = false
        DisplayDomainUtils.getInstance().unregisterListener(mBaseDomainlistener)
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    /**
     * 跟随数据中心与区号变化
     */
    open inner class BaseDomainChangeListener : DisplayDomainUtils.DomainChangeListener {
        /**
         * Shows the new data center name in the language chosen by system_language.
         */
        override fun onDomainChanged(selectBean: CountryCodeBean.AreasBean) {
            binding.loginAreaCountry.text =
                if ("zh_CN" == Constants.system_language) selectBean.cn_name else selectBean.en_name
        }

        override fun onAcAndNcChanged(local_ac: String, nc: String) {
            // ac is kept without the + and the label with it, for example 852 becomes +852. Only
            // 86 selects content type 0.
            ac = local_ac
            binding.loginCode.text = "+$local_ac"
            binding.etPhone.setContentType(if (local_ac == "86") 0 else -1)
        }
    }
}
