/*
 * Runs a login screen where the user signs in with a phone number and an SMS code. Taps go through
 * onClick to LoginViewModel (sendMessage, getUserDomainData, loginRegister), and the view model's
 * LiveData replies come back to observers set up in registersObserve, which hand them to onGoSms,
 * onGetSms, onSuccDomainAreaData, onGoHome or onErrorResponse. A send reply with code 7006 fetches
 * a captcha key and shows LoginCaptchaDialogFragment; its ticket comes back through onDialogSucc,
 * which sends the request again. Before logging in, the account's last server domain may be
 * compared with the stored one, and a dialog lets the user keep the current domain or switch back.
 * A successful login stores tokens in Constants and SharedPreferences, starts native login on a
 * worker thread and opens HomeActivity. The dial code and area label are kept current by country
 * picker results and by a DisplayDomainUtils listener that is registered in onCreate and removed
 * in onDestroy.
 */
package com.dortavio.camera.activity.enter.login

import RENVERA.MNJni
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prilalix.views.ChangeDomainDialog
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.CountryCodeActivity
import com.dortavio.camera.activity.enter.login.response.LoginRegisterResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.bean.DomainAreaBean
import com.dortavio.camera.databinding.ActivityLoginByCodeBinding
import com.dortavio.camera.dialog.CoutryTipDialog
import com.dortavio.camera.dialog.SeverUpdatingDialog
import com.dortavio.camera.push.HuaWeiPushClickManager
import com.dortavio.camera.tools.DisplayDomainUtils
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
import com.dortavio.camera.utils.spannable.ClickLineSpanListener
import com.dortavio.camera.utils.spannable.SpannableStringUtils
import java.util.Locale

/**
 * Implements NoticeDialogListener so the captcha dialog can return its ticket and random string
 * through onDialogSucc.
 */
class LoginByCodeActivity : AppCompatActivity(), View.OnClickListener,
    LoginCaptchaDialogFragment.NoticeDialogListener {
    companion object {
        private const val TAG = "LoginByCodeActivity"
        /**
         * Holds the same key, "intype", that the picker intents in onClick write as a literal.
         */
        const val intType = "intype"
    }

    private var country: String? = null

    /**
     * Always equals the "on"/"off" tag of registerCheck. While it is false, both the send-code tap
     * and the login tap stop with the agree-to-terms toast.
     */
    private var isCheck = false;//用户协议是否选中
    private var countryID = ""

    private var isFromRingActivity = false

    /**
     * Set on each login tap to the phone text with spaces removed and trimmed.
     */
    var user = ""
    var cn_name = ""
    var en_name = ""
    /**
     * Dial code without the leading plus. It starts at "86" and is replaced by picker results, by
     * onAcAndNcChanged and by initLoginSeverDada.
     */
    var ac = "86"
    lateinit var binding: ActivityLoginByCodeBinding
    private lateinit var mViewModel: LoginViewModel
    private var loadingDialog: LoadingDialog? = null

    /**
     * Counts title taps made while the phone field reads "stage" or "Stage". When it reaches 6,
     * ChangeDomainDialog opens and the count goes back to 0. Taps on either picker also reset it.
     */
    private var tipCount = 0
    /**
     * The order matters: views must be inflated before StatusUtils pads them, the domain listener
     * must be registered before a domain change can happen, and registersObserve must create
     * mViewModel before any click handler uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Puts this screen on the app's activity stack; onDestroy removes it again.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding.loginAreaCountry)
        StatusUtils.setPaddingSmart(this, binding.title)
        StatusUtils.setPaddingSmart(this, binding.back)
        loadingDialog = LoadingDialog(this)
        DisplayDomainUtils.getInstance().registerListener(mBaseDomainlistener)
        initLanguage()
        initListener()
        registersObserve()
    }

    /**
     * Saves the language resource string both in Constants and in "Info_Login". Label code
     * compares it with "zh_CN" to choose Chinese or English names, and onErrorResponse reads the
     * saved copy back.
     */
    private fun initLanguage() {
        Constants.system_language = getString(R.string.app_language)
        SharedPreferUtils.write("Info_Login", "system_language", Constants.system_language)
    }

    private fun initListener() {
        // Uses content type 0 for "+86" and -1 for any other code. The same test runs again
        // wherever the dial code label changes.
        if (binding.loginCode.text == "+86") {
            binding.etPhone.setContentType(0)
        } else {
            binding.etPhone.setContentType(-1)
        }
        binding.back.setOnClickListener(this)
        binding.loginByCode.setOnClickListener(this)
        binding.loginGo.setOnClickListener(this)
        binding.loginPhoneHint.setOnClickListener(this)

        binding.title.setOnClickListener(this)

        binding.loginCode.setOnClickListener(this)
        binding.loginAreaCountry.setOnClickListener(this)

        //用户协议
        binding.registerCheck.setOnClickListener(this)
        // The clear button (loginPhoneHint) is shown only while the field has focus and holds
        // non-space text. Losing focus always hides it.
        binding.etPhone.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) { // 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(binding.etPhone.text.toString().replace(" ", ""))) {
                        binding.loginPhoneHint.visibility = View.GONE
                    } else {
                        binding.loginPhoneHint.visibility = View.VISIBLE
                    }
                } else { // 此处为失去焦点时的处理内容
                    binding.loginPhoneHint.visibility = View.GONE
                }
            }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Spaces are stripped before the empty test, so a field holding only "  " counts
                // as empty and the clear button is hidden.
                if ("" == binding.etPhone.text.toString()
                        .replace(" ", "")
                ) {

                    binding.loginPhoneHint.visibility = View.GONE
                } else {
                    binding.loginPhoneHint.visibility = View.VISIBLE
                }


                // Login is enabled only when the number (spaces removed) and the code are both
                // non-empty. The code field's watcher repeats this test, so editing either field
                // re-evaluates the button.
                if (binding.etPhone.text.toString()
                        .replace(" ", "").isNotEmpty() && binding.etVn.text.toString()
                        .isNotEmpty()
                ) {
                    binding.loginGo.setEnabled(true);
                    binding.loginGo.background = ContextCompat.getDrawable(
                        this@LoginByCodeActivity,
                        R.drawable.button_selector
                    )
                } else {
                    binding.loginGo.setEnabled(false);
                    binding.loginGo.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Emptying the number also empties the code field. That fires the code watcher,
                // which disables the login button.
                if (s.toString() == "") {
                    binding.loginPhoneHint.visibility = View.GONE
                    binding.etVn.setText("")

                }
            }

        })
        // Mirrors the phone watcher's enable rule, so the button state does not depend on which
        // field was edited last.
        binding.etVn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.etPhone.text.toString().replace(" ", "").isNotEmpty() && binding.etVn.text.toString().isNotEmpty()) {
                    binding.loginGo.setEnabled(true);
                    binding.loginGo.background = ContextCompat.getDrawable(
                        this@LoginByCodeActivity,
                        R.drawable.button_selector
                    )
                } else {
                    binding.loginGo.setEnabled(false);
                    binding.loginGo.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // LinkMovementMethod is needed for taps on the ClickLineSpan phrases to reach their
        // listener.
        binding.tvUsePrivacyPolicy.text = usePrivacyPolicy
        binding.tvUsePrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds the consent sentence with the two linked phrases. The listener receives the tapped
     * phrase text: an exact match with the user-agreement string opens the terms of service, and
     * any other phrase opens the privacy policy.
     */
    val usePrivacyPolicy: SpannableString
        get() {
            val agreePolicyTips = getString(R.string.tv_login_agree_policy)
            val userAgreement = getString(R.string.tv_user_agreement)
            val privacyPolicy = getString(R.string.tv_privacy_policy)
            return SpannableStringUtils()
                .formatSpannable(
                    ClickLineSpan(
                        ContextCompat.getColor(this, R.color.style_blue_2_color),
                        false,
                        object : ClickLineSpanListener {
                            override fun ClickLineSpan(widget: View, context: String) {
                                if (userAgreement == context) {
                                    ShopH5Activity.gotoTermsOfService(this@LoginByCodeActivity)
                                } else {
                                    ShopH5Activity.gotoPrivacyPolicy(this@LoginByCodeActivity)
                                }
                            }
                        }),
                    agreePolicyTips,
                    userAgreement,
                    privacyPolicy
                ).build()
        }

    /**
     * Observers are tied to this activity's lifecycle. Most of them dismiss the loading dialog
     * before passing the reply on, so the spinner shown by a tap is closed by whichever stream
     * answers.
     */
    private fun registersObserve() {
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mViewModel.loginSendMessageLiveData.observe(this) { baseBaseResponse ->
            LogUtil.d(
                TAG,
                "LoginRepository loginSendMessageLiveData===>" + baseBaseResponse?.msg + "," + baseBaseResponse?.code
            )
            closePro()
            onGoSms(baseBaseResponse)
        }
        // Replies on this stream go to onGetSms, which has no captcha branch for 7006.
        mViewModel.loginSmsLiveData
            .observe(
                this
            ) { smsResponse ->
                LogUtil.d(
                    TAG,
                    "LoginRepository loginSmsLiveData===>" + smsResponse?.msg + "," + smsResponse?.code
                )
                closePro()
                onGetSms(smsResponse)
            }
        // The loading dialog is not closed here because onGoHome closes it in each of its
        // branches.
        mViewModel.loginRegisterLiveData
            .observe(
                this
            ) { gobackbean ->
                LogUtil.d(
                    TAG,
                    "LoginRepository loginRegisterLiveData===>" + gobackbean?.msg + "," + gobackbean?.code
                )
                onGoHome(gobackbean)
            }
        // This stream carries the account's domain lookup, which a login tap requests while
        // Constants.isCountryClick is false.
        mViewModel.userDomainedLiveData
            .observe(
                this
            ) { DomainAreaBean ->
                LogUtil.d(
                    TAG,
                    "LoginRepository userDomainedLiveData===>" + DomainAreaBean?.msg + "," + DomainAreaBean?.code
                )
                onSuccDomainAreaData(DomainAreaBean)
            }
        // Any error on this stream starts a server-status query. Its reply arrives on
        // loginServerFailureLiveData.
        mViewModel.loginErrorLiveData.observe(this
        ) { msg ->
            LogUtil.d(TAG, "LoginRepository loginErrorLiveData===>" + msg)
            onErrorResponse(msg)
        }

        mViewModel.loginCaptchaAppIdLiveData.observe(
            this
        ) { captchaBean ->

            LogUtil.i(
                TAG,
                "LoginRepository loginCaptchaAppIdLiveData===>" + captchaBean?.msg + "," + captchaBean?.code
            )
            // Only code 2000 opens the captcha dialog. The key is null when oauth is missing. The
            // send button is re-enabled so the request can be tried again after the dialog.
            if (captchaBean != null && captchaBean.code == 2000) {
                closePro()
                binding.loginByCode.setEnabled(true)
                val createKey = captchaBean.oauth?.app_key
                LoginCaptchaDialogFragment.newInstance()
                    .showDialog(supportFragmentManager, createKey)
            } else {
                ToastUtils.MyToastCenter(captchaBean?.msg + "" + captchaBean?.code)
            }
        }


        // A code-2000 status reply with non-empty proclamation content shows the maintenance
        // dialog. Every other non-null reply shows the network toast, and a null reply is ignored.
        mViewModel.loginServerFailureLiveData.observe(this
        ) { failureResponse ->
            if (failureResponse != null) {
                try {
                    closePro()
                    if (failureResponse.code == 2000) {
                        val proclamation = failureResponse.proclamation
                        if (proclamation != null) {
                            val proMessage = proclamation.content
                            if (!TextUtils.isEmpty(proMessage)) {
                                // The dialog is built on the first notice and reused after that,
                                // so its text stays the message it was built with.
                                if (severUpdatingDialog == null) {
                                    severUpdatingDialog =
                                        SeverUpdatingDialog(this@LoginByCodeActivity,
                                            proMessage
                                        ) {
                                        }
                                }
                                if (severUpdatingDialog != null) {
                                    severUpdatingDialog?.show()
                                }
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                            }
                        } else {
                            ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                        }
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The payload is ignored; this stream always shows the generic network error.
        mViewModel.loginPhoneErrorLiveData
            .observe(this
            ) { s ->
                closePro()
                ToastUtils.MyToastCenter(getString(R.string.net_err))
            }
    }

    /**
     * Code 2000 locks the send button and starts the 60-second countdown. Code 7006 requests the
     * captcha app id, which leads to the captcha dialog. Any other code re-enables the button and
     * appends the code to the message, so 5001 shows the SMS error text followed by "5001".
     */
    private fun onGoSms(it: LoginBaseResponse?) {
        when (it?.code) {
            2000 -> {
                LogUtil.d(TAG, "LoginRepository loginSendMessageLiveData===>2000")
                binding.loginByCode.setEnabled(false)
                countDownTimer.start()
                ToastUtils.MyToastCenter(getString(R.string.code_send))
            }

            7006 -> {
                mViewModel.getCaptchaAppId()
            }

            else -> {
                binding.loginByCode.setEnabled(true)
                ToastUtils.MyToastCenter(getString(R.string.login_error_sms) + it?.code)
            }
        }
    }

    /**
     * Handles the second send stream. Success behaves like onGoSms; any failure re-enables the
     * button and shows the message without a code.
     */
    private fun onGetSms(it: LoginBaseResponse?) {
        when (it?.code) {
            2000 -> {
                binding.loginByCode.setEnabled(false)
                countDownTimer.start()
                ToastUtils.MyToastCenter(getString(R.string.code_send))
            }

            else -> {
                binding.loginByCode.setEnabled(true)
                ToastUtils.MyToastCenter(getString(R.string.login_error_sms))
            }
        }
    }

    /**
     * Code 2000 completes the login; 5002 means a wrong code; any other code shows the server's
     * msg with the code appended.
     */
    private fun onGoHome(it: LoginRegisterResponse?) {
        when (it?.code) {
            2000 -> {
                val idmToken = it?.idm_token
                val refreshCode = it?.refresh_code
                val refreshId = it?.refresh_id
                val accessToken = it?.access_token
                val userId = it?.user_id
                // Tokens go into process-wide Constants for later requests, and the same values
                // are also saved to preferences below.
                Constants.access_token = accessToken
                Constants.idm_token = idmToken
                Constants.USER_ID = userId
                Constants.userid = userId
                Constants.LOGOUTTIME = it?.logout_time!!
                Constants.userName = binding.etPhone.text.toString().replace(" ", "").trim()
                // Native login runs on its own thread with the user id, the idm token, the stored
                // domain (default SEVERDOMAIN) and the stored country code (default NC). Nothing
                // waits for it, so it overlaps with the preference writes and the screen switch.
                Thread { // jni认证
                    MNJni.Login(
                        Constants.USER_ID,
                        Constants.idm_token,
                        SharedPreferUtils.read(
                            Constants.LOGINFILENAME,
                            "logincounty",
                            Constants.SEVERDOMAIN
                        ),
                        SharedPreferUtils.read(
                            Constants.LOGINFILENAME,
                            "logincode",
                            Constants.NC
                        )
                    )
                }.start()
                // Besides the named token keys, the number is also saved under a key equal to the
                // number itself. "user0" holds the latest user name, which onErrorResponse reads.
                // commit writes synchronously, before HomeActivity starts.
                val editor = SharedPreferUtils.getEditor("Info_Login")
                editor.putString("idm_token", idmToken)
                editor.putString("access_token", accessToken)
                editor.putString("user_id", userId)
                editor.putString("USER_ID", userId)
                editor.putString("refresh_id", refreshId)
                editor.putString("refresh_code", refreshCode)
                editor.putString("user0", Constants.userName)
                editor.putString(
                    binding.etPhone.text.toString().replace(" ", "").trim(),
                    Constants.userName
                )
                editor.commit()
                closePro()
                LoginPageManager.setLoginRememberType(2)
                HuaWeiPushClickManager.getInstance().notAotulogin()
                // Opens HomeActivity, passes the LoginByOverSeaActivity class name to
                // isNeedFinishActivity, then finishes this screen.
                goNextActivity(HomeActivity::class.java)
                BaseApplication.getInstance().mCropActivityStack
                    .isNeedFinishActivity(LoginByOverSeaActivity::class.java.name)
                finish()
            }

            5002 -> {
                closePro()
                ToastUtils.MyToastCenter(getString(R.string.login_error_code))
            }

            else -> {
                closePro()
                ToastUtils.MyToastCenter(it?.msg + "" + it?.code)
            }
        }
    }

    /**
     * Decides whether to log in now or ask first. A null or non-2000 reply, an empty last domain,
     * or a last domain equal to the stored "logincounty" value goes straight to initGoLogin. For
     * example, stored "a" and last "b" closes the spinner and shows the dialog instead.
     */
    fun onSuccDomainAreaData(domainAreaBean: DomainAreaBean?) {
        if (domainAreaBean != null && domainAreaBean.code == 2000) {
            val lastDomainName = domainAreaBean.last_domain_name
            if (lastDomainName.isNullOrEmpty()) {
                LogUtil.d(TAG, "上次域名：null")
                initGoLogin()
            } else {
                val currentDomain = SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincounty",
                    Constants.SEVERDOMAIN
                )
                LogUtil.d(TAG, "当前域名:" + currentDomain + "上次域名：" + lastDomainName)
                if (lastDomainName == currentDomain) {
                    initGoLogin()
                } else {
                    closePro()
                    // Dialog type 2. onSucc does nothing; onLoginDomainSucc keeps the current
                    // domain and logs in.
                    val coutryTipDialog = CoutryTipDialog(
                        this,
                        2,
                        object : CoutryTipDialog.OnSuccCallback {
                            override fun onSucc(selectBean: CountryCodeBean.AreasBean) {}
                            override fun onLoginDomainSucc() {
                                loadingDialog?.show()
                                initGoLogin()
                            }

                            // Switches back to the account's previous domain before logging in.
                            // When domainAreaBean.area is null, its fields are left unset.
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
                    // Names are filled in only when the reply has an area. The local side is read
                    // from preferences and falls back to the coun_china string.
                    if (domainAreaBean.area != null) {
                        if ("zh_CN" == Constants.system_language) {
                            coutryTipDialog.setSeverDataLogin(
                                domainAreaBean.area.cn_name, SharedPreferUtils.read(
                                    Constants.LOGINFILENAME,
                                    "logincnname", getString(R.string.coun_china)
                                )
                            )
                        } else {
                            coutryTipDialog.setSeverDataLogin(
                                domainAreaBean.area.en_name, SharedPreferUtils.read(
                                    Constants.LOGINFILENAME,
                                    "loginenname", getString(R.string.coun_china)
                                )
                            )
                        }
                    }
                }
            }
        } else {
            initGoLogin()
        }
    }

    /**
     * Collects the inputs for loginRegister: the number without spaces, the trimmed code, the dial
     * code without its first character ("+86" becomes "86"), platform "Android", the fixed string
     * "5.1.1", the OS release, brand plus model, the stored country code and the device id. The
     * reply arrives on loginRegisterLiveData and goes to onGoHome.
     */
    private fun initGoLogin() {
        val user = binding.etPhone.text.toString().replace(" ", "").trim()
        val pwd = binding.etVn.text.toString().trim()
        val area = binding.loginCode.text.subSequence(1, binding.loginCode.text.length).toString()
        val systemVersion = Build.VERSION.RELEASE
        val model = Build.BRAND + " " + Build.MODEL
        val countryNc = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
        val deviceCode = Utils.getUniqueDeviceID()
        mViewModel.loginRegister(
            user,
            pwd,
            area,
            "Android",
            "5.1.1",
            systemVersion,
            model,
            countryNc,
            deviceCode
        )
    }

    /**
     * msg is not used. The method asks for server status with mode 1, the saved language and the
     * last user name (empty when none is stored). Exceptions are printed and swallowed.
     */
    fun onErrorResponse(msg: String?) {
        try {
            val system_language = SharedPreferUtils.read(
                "Info_Login",
                "system_language",
                Constants.system_language
            )
            mViewModel.getServerFailure(
                1,
                system_language,
                SharedPreferUtils.read("Info_Login", "user0", ""),
                "APP_ID_PLACEHOLDER"
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the target screen, then passes LoginByPwdActivity's class name to the activity
     * stack's isNeedFinishActivity.
     */
    private fun goNextActivity(c: Class<*>) {
        startActivity(Intent(this, c))
        BaseApplication.getInstance().mCropActivityStack
            .isNeedFinishActivity(LoginByPwdActivity::class.java.name)
    }

    private fun closePro() {
        loadingDialog?.dismiss()
    }

    /**
     * Taps that Utils.isFastClick reports as too fast are dropped. The remaining taps are matched
     * to views by identity.
     */
    override fun onClick(v: View) {
        if (Utils.isFastClick()) {
            return
        }
        if (v == binding.back) {
            finish()
        } else if (v === binding.loginByCode) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            // codeValid shows its own toast when it rejects the number, so this branch only
            // proceeds on a valid mobile number.
            if (codeValid()) {
                loadingDialog?.show()
                val user = binding.etPhone.textWithoutSpace
                val area = binding.loginCode.text.subSequence(1, binding.loginCode.text.length)
                    .toString()
                // The ticket and random string are null on the first attempt; onDialogSucc sends
                // the same request again with them filled in.
                mViewModel.sendMessage(user, null, area, null, null, 0, 1)
            }
        } else if (v === binding.loginGo) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            user = binding.etPhone.text.toString().replace(" ", "").trim()
            val pwd = binding.etVn.text.toString().trim()
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
                if (!SystemLocale.isNetworkAvailable(this)) {
                    ToastUtils.MyToastCenter(getResources().getString(R.string.Err_NetConnect))
                    return
                }
                loadingDialog?.show()
                // When isCountryClick is true, the server domain check is skipped and login starts
                // directly. onDestroy clears the flag.
                if (!Constants.isCountryClick) {
                    mViewModel.getUserDomainData(user)
                } else {
                    initGoLogin()
                }
            } else {
                ToastUtils.MyToastCenter(getResources().getString(R.string.Err_USER_NULL))
            }
        } else if (v === binding.loginPhoneHint) {
            binding.etPhone.setText("")
        } else if (v === binding.title) {
            // Hidden domain switch: the phone field must read "stage" (either case of the first
            // letter) on each of six title taps.
            val keName = binding.etPhone.text.toString().replace(" ", "")
            val name = keName.trim { it <= ' ' }
            if ("stage" == name || "Stage" == name) {
                tipCount++
            }
            if (tipCount == 6) {
                val currentDomain = SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincode",
                    ""
                )
                // A picked name such as "dev" gives nc "DEV", names "<app name>-DEV", the
                // lowercase name plus a fixed suffix as the domain, and dial code "86".
                ChangeDomainDialog(this, currentDomain) { selectDomainName: String ->
                    val changeFormatDomainName = selectDomainName.lowercase(Locale.getDefault()) +
                            ".camera-cloud.example"
                    val cn_name = getString(R.string.app_mn_name) + "-" +
                            selectDomainName.uppercase(Locale.getDefault())
                    val en_name = cn_name
                    val nc = selectDomainName.uppercase(Locale.getDefault())
                    initLoginSeverDada(changeFormatDomainName, nc, cn_name, en_name, "86")
                }.show()
                tipCount = 0
            }
        } else if (v === binding.loginAreaCountry) {
            // Both pickers open CountryCodeActivity, using the request code both as the result
            // code and as the "intype" extra. onActivityResult tells the results apart by that
            // code.
            tipCount = 0
            val intent = Intent(this, CountryCodeActivity::class.java)
            intent.putExtra("intype", areaInt)
            startActivityForResult(intent, areaInt)
        } else if (v === binding.loginCode) {
            tipCount = 0
            val intent = Intent(this, CountryCodeActivity::class.java)
            intent.putExtra("intype", codeInt)
            startActivityForResult(intent, codeInt)
        } else if (v === binding.registerCheck) {
            // The tag is read as a String; anything other than "on" counts as unchecked. Each tap
            // flips the tag, isCheck and the icon together.
            val checkState = binding.registerCheck.tag as String
            if (("on" == checkState)) {
                isCheck = false
                binding.registerCheck.tag = "off"
                binding.registerCheck.setImageResource(R.mipmap.login_btn_check)
            } else {
                isCheck = true
                binding.registerCheck.tag = "on"
                binding.registerCheck.setImageResource(R.mipmap.login_btn_check_pre)
            }
        }

    }

    /**
     * Builds an area bean and publishes it through domainChanged, which also reaches the
     * registered listener. It then sets the labels directly. The dial code is replaced only when
     * local_ac is non-empty. The log shows ServerApi.HOST after the change.
     */
    private fun initLoginSeverDada(
        location_domain: String,
        local_nc: String,
        local_cn_name: String,
        local_en_name: String,
        local_ac: String
    ) {
        val selectBean = CountryCodeBean.AreasBean()
        selectBean.domain = location_domain
        selectBean.ac = local_ac
        selectBean.cn_name = local_cn_name
        selectBean.en_name = local_en_name
        selectBean.nc = local_nc
        DisplayDomainUtils.getInstance().domainChanged(selectBean)
        if ("zh_CN" == Constants.system_language) {
            binding.loginAreaCountry.text = local_cn_name
        } else {
            binding.loginAreaCountry.text = local_en_name
        }

        if (!TextUtils.isEmpty(local_ac)) {
            binding.loginCode.text = "+" + local_ac
            ac = local_ac
        }
        LogUtil.i(
            TAG,
            "  " + "第一次ServerApi.setHost():" + (ServerApi.HOST)
        )
    }

    /**
     * Returns true only for a non-empty number, spaces removed, with no "@" that passes
     * verifyMobile. Input containing "@" gets the same invalid-number toast as a failed pattern
     * check, and an empty field gets the empty-phone toast.
     */
    private fun codeValid(): Boolean {
        val repAccount = binding.etPhone.text.toString().replace(" ", "")
        val phone = repAccount.trim { it <= ' ' }
        if (phone.contains("@")) {
            ToastUtils.MyToastCenter(
                getResources().getString(R.string.registe_nona)
            )
        } else if (!TextUtils.isEmpty(phone)) {
            if (PatternVerify.verifyMobile(phone)) {
                return true
            } else {
                ToastUtils.MyToastCenter(
                    getResources().getString(R.string.registe_nona)
                )
            }
        } else {
            ToastUtils.MyToastCenter(
                getResources().getString(R.string.register_phoneempty)
            )
        }
        return false
    }

    /**
     * Counts down 60 seconds in one-second ticks. At 59000 ms left the send button reads "59s".
     * Once the activity is finishing, ticks stop updating the label and cancel the timer. onFinish
     * re-enables the button and restores its text.
     */
    private val countDownTimer = object : CountDownTimerUtils(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            //计时过程中可以改写一些东西
            if (!this@LoginByCodeActivity.isFinishing) {
                binding.loginByCode.text = "${millisUntilFinished / 1000}s"
            }

            if (this@LoginByCodeActivity.isFinishing) {
                cancel()//页面销毁，计时器销毁
            }
        }

        override fun onFinish() {
            binding.loginByCode.setEnabled(true)
            binding.loginByCode.text =
                this@LoginByCodeActivity.resources.getString(R.string.rister_getcall)
            //计时完成后需要做的操作
        }
    }
    /**
     * Request codes for CountryCodeActivity. onActivityResult handles pwdInt the same way as
     * areaInt.
     */
    private val areaInt = 1
    private val pwdInt = 2
    private val codeInt = 9

    /**
     * A null data intent, for example when the picker is closed without a choice, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) {
            return
        }
        when (requestCode) {
            areaInt -> {
                val cns_name = data.getStringExtra("cns_name")
                val ens_name = data.getStringExtra("ens_name")
                LogUtil.d(
                    TAG,
                    "切换数据中心返回: cns_name==>" + cns_name + ",ens_name==>" + ens_name
                )
                if ("zh_CN" == Constants.system_language) {
                    binding.loginAreaCountry.text = cns_name
                } else {
                    binding.loginAreaCountry.text = ens_name
                }
            }

            pwdInt -> {
                val cns_name = data.getStringExtra("cns_name")
                val ens_name = data.getStringExtra("ens_name")
                LogUtil.d(
                    TAG,
                    "切换数据中心返回: cns_name==>" + cns_name + ",ens_name==>" + ens_name
                )
                if ("zh_CN" == Constants.system_language) {
                    binding.loginAreaCountry.text = cns_name
                } else {
                    binding.loginAreaCountry.text = ens_name
                }
            }

            codeInt -> {
                // The returned "ac" carries a leading character that is dropped, so "+44" is
                // stored as "44" and shown again as "+44".
                ac = data.getStringExtra("ac").toString()
                ac = ac.substring(1, ac.length)
                LogUtil.d(TAG, "切换数据中心返回: acName==>" + ac)
                binding.loginCode.text = "+" + ac
                if (binding.loginCode.text == "+86") {
                    binding.etPhone.setContentType(0)
                } else {
                    binding.etPhone.setContentType(-1)
                }
            }
        }
    }

    /**
     * Clearing isCountryClick makes the next login screen run the domain check again.
     * Unregistering the listener stops DisplayDomainUtils from calling into this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            loadingDialog!!.dismissDestroy()
        }
        Constants.isCountryClick = false
        DisplayDomainUtils.getInstance().unregisterListener(mBaseDomainlistener)
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    private var severUpdatingDialog: SeverUpdatingDialog? = null

    /**
     * The resend runs inside runOnUiThread because it touches views and the loading dialog. It
     * happens only when both ticket and randstr are non-empty; otherwise the callback does
     * nothing.
     */
    override fun onDialogSucc(ticket: String?, randstr: String?) {
        try {
            Log.i(
                TAG, "loginSendMessageLiveData LoginCaptchaDialog ::onDialogSucc ==> "
                        + ticket + "," + ","
            )
            runOnUiThread {
                if (!TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randstr)) {
                    loadingDialog?.show()
                    val user = binding.etPhone.textWithoutSpace
                    val area = binding.loginCode.text.subSequence(1, binding.loginCode.text.length)
                        .toString()
                    mViewModel.sendMessage(user, null, area, ticket, randstr, 0, 1)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var mBaseDomainlistener: BaseDomainChangeListener = BaseDomainChangeListener()
    /**
     * An inner class, so it can update binding and ac on this activity. A domain change switches
     * the area label by language. A dial-code change updates ac, the "+code" label and the phone
     * content type; nc is not used.
     */
    open inner class BaseDomainChangeListener : DisplayDomainUtils.DomainChangeListener {
        override fun onDomainChanged(selectBean: CountryCodeBean.AreasBean) {
            if ("zh_CN" == Constants.system_language) {
                binding.loginAreaCountry.text = selectBean.cn_name
            } else {
                binding.loginAreaCountry.text = selectBean.en_name
            }
        }

        override fun onAcAndNcChanged(local_ac: String, nc: String) {
            ac = local_ac
            binding.loginCode.text = "+$local_ac"
            if (binding.loginCode.text == "+86") {
                binding.etPhone.setContentType(0)
            } else {
                binding.etPhone.setContentType(-1)
            }
        }
    }
}
