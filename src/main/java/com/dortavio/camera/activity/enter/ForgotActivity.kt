/*
 * Runs the forgot-password and change-password screen: the user enters a phone number or email,
 * requests a verification code, has the code checked, and then sets a new password. Clicks go
 * through onClick, which calls LoginViewModel.sendMessage for the code,
 * ForgotViewModel.versifyAction for the check, and ResetPswHelper.resetPsw for the new password.
 * Server replies come back through the LiveData observers set up in onCreate and through the
 * helper view callbacks. A reply code of 7006 opens a captcha dialog, and onDialogSucc then
 * resends the request with the ticket. The isMeTo intent extra switches to a mode for the stored
 * account, whose follow-up login callbacks save tokens, start MNJni.Login on a worker thread, or
 * fall back to goLoginNext.
 */
package com.dortavio.camera.activity.enter

import RENVERA.MNJni
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.alibaba.fastjson.JSONObject
import com.prilalix.okhttp.JsonGenericsSerializator
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.Callback
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.SdkLogin
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity
import com.dortavio.camera.activity.enter.login.LoginCaptchaDialogFragment
import com.dortavio.camera.activity.enter.login.response.CaptchaResponse
import com.dortavio.camera.activity.enter.login.response.ServerFailureResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.mvp.forgot.ForgotViewModel
import com.dortavio.camera.base.BaseActivity
import com.dortavio.camera.bean.AutoRefreshBean
import com.dortavio.camera.bean.BaseBean
import com.dortavio.camera.bean.LoginBeanInfo
import com.dortavio.camera.databinding.ActivityForgotBinding
import com.dortavio.camera.dialog.SeverUpdatingDialog
import com.dortavio.camera.presenter.FindPwdHelper
import com.dortavio.camera.presenter.ForgotNewHelper
import com.dortavio.camera.presenter.LoginHelper
import com.dortavio.camera.presenter.ResetPswHelper
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView
import com.dortavio.camera.presenter.viewinface.FindPwdView
import com.dortavio.camera.presenter.viewinface.ForgotNewView
import com.dortavio.camera.presenter.viewinface.LoginView
import com.dortavio.camera.presenter.viewinface.ResetPswView
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.CountDownTimerUtils
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.PatternVerify
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.StatusUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.utils.Validate
import okhttp3.Call
import okhttp3.Response

/**
 * 忘记密码  找回密码
 */
class ForgotActivity :BaseActivity(), FindPwdView, ResetPswView, ForgotNewView,
    SdkLogin.OnSdkLogoutListener, AutoRefreshToLoginView, LoginView,
    View.OnClickListener,
    LoginCaptchaDialogFragment.NoticeDialogListener {
    /**
     * View binding inflated in onCreate; every handler reads views through it, so no handler may
     * run before onCreate assigns it.
     */
    private lateinit var bind : ActivityForgotBinding
    /**
     * Trimmed contents of forgotPhone, assigned by codeValid and veriafyResetPwd. The
     * forgot_getCode branch reads it only after codeValid has set it, and onResetPswSuc stores it
     * as the saved account.
     */
    private lateinit var userName: String
    /**
     * Assigned only in veriafyResetPwd after every check passes, and read back in onResetPswSuc to
     * store the new saved password.
     */
    private lateinit var password: String
    private lateinit var mViewModel:LoginViewModel
    private lateinit var forgotViewModel:ForgotViewModel
    /**
     * Saved language setting, loaded by getLan. onCreate compares it with "zh_CN" exactly, while
     * onActivityResult only checks whether it contains "zh".
     */
    private lateinit var locale:String
    private var findPwdHelper: FindPwdHelper? = null
    private var resetPswHelper: ResetPswHelper? = null
    private var forgotNewHelper: ForgotNewHelper? = null
    /**
     * Trimmed verification code from forgotCode, refreshed by codeValid and veriafyResetPwd before
     * it is sent with resetPsw.
     */
    private var active_code:String = ""
    /**
     * Shown in onDialogSucc and dismissed in onSucc through null-checked calls, so those steps do
     * nothing while it is null.
     */
    var loadingDialog: LoadingDialog? = null
    private var severUpdatingDialog: SeverUpdatingDialog? = null
    private var loginHelper: LoginHelper? = null
    /**
     * True while the new-password panel replaces the verification panel. onKeyDown uses it to step
     * back one panel instead of closing the screen.
     */
    private var isSetPwd = false
    /**
     * Read from the intent extra "isMeTo". It decides which field gates the confirm button, locks
     * the phone field, and picks what happens after a successful reset.
     */
    private var isMeTo = false
    /**
     * Created in onCreate and set to null in onDestroy. The non-null-asserted show calls in
     * onClick and veriafyResetPwd would throw after onDestroy, while the safe-call dismiss calls
     * would not.
     */
    private var progressHUD: LoadingDialog? = null
    /**
     * Dial code digits with no leading sign, such as "86". It starts from the saved "loginac"
     * value and is replaced when a country is picked in onActivityResult.
     */
    private var _mCountryCode = "86"
    /**
     * Tracks whether restPwds1 and restPwds2 currently show plain text; each click on the matching
     * eye icon flips it.
     */
    private var isEye1 = false
    private var isEye2 = false
    /**
     * 倒计时对象
     */
    private val countDownTimer: CountDownTimerUtils = object : CountDownTimerUtils(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Once the activity is finishing, the label is no longer touched and the timer cancels
            // itself, so no further ticks reach the views.
            if (!isFinishing) {
                bind.forgotGetCode.setText((millisUntilFinished / 1000).toString() + "s")
            }
            if (isFinishing) {
                cancel()
            }
        }

        // Puts back the "get code" text and turns the button on again so the user can ask for
        // another code.
        override fun onFinish() {
            bind.forgotGetCode.isEnabled = true
            bind.forgotGetCode.text = resources.getString(R.string.rister_getcall)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityForgotBinding.inflate(layoutInflater)
        setContentView(bind.getRoot())
        ButterKnife.bind(this)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, bind.setpwdTop)
        // Each helper receives this activity, which implements the matching view interface, so its
        // results come back as onFindPwdSuc, onResetPswSuc, onSuccNew and similar calls. All of
        // them are released in onDestroy.
        findPwdHelper = FindPwdHelper(this)
        resetPswHelper = ResetPswHelper(this)
        forgotNewHelper = ForgotNewHelper(this)
        progressHUD = LoadingDialog(this)
        progressHUD!!.setLoadingAVColor(R.color.style_blue_2_color)
        // Must run before the locale comparison below, because locale is lateinit and reading it
        // earlier would throw.
        getLan()
        _mCountryCode = SharedPreferUtils.read(Constants.LOGINFILENAME, "loginac", "86")
        LogUtil.i("logincode", "forgot:::" + _mCountryCode)
        // Only the exact value "zh_CN" shows the saved Chinese country name. Any other language
        // shows the saved English name, with "China" as the default.
        if (locale == "zh_CN") {
            val cnName = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", "中国")
            bind.forgotCountyname.setText(cnName)
        } else {
            val enName = SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", "China")
            bind.forgotCountyname.setText(enName)
        }

        // Turns on veriafyOk only when the code has at least 6 characters and the account field is
        // not empty. In isMeTo mode that field is the masked inputNumber; otherwise it is
        // forgotPhone. For example, "12345" keeps the button off, while "123456" with a phone
        // entered turns it on. Only edits to the code field run this check.
        bind.forgotCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isMeTo) {

                    if (bind.forgotCode.getText().toString().length > 5) {
                        if (bind.inputNumber.getText().toString().length > 0) {
                            bind.veriafyOk.isEnabled = true
                            bind.veriafyOk.setBackgroundResource(R.mipmap.btn_normal)
                        } else {
                            bind.veriafyOk.isEnabled = false
                            bind.veriafyOk.setBackgroundResource(R.mipmap.btn_cannot)
                        }
                    } else {
                        bind.veriafyOk.isEnabled = false
                        bind.veriafyOk.setBackgroundResource(R.mipmap.btn_cannot)
                    }
                } else {
                    if (bind.forgotCode.getText().toString().length > 5) {
                        if (bind.forgotPhone.getText().toString().length > 0) {
                            bind.veriafyOk.isEnabled = true
                            bind.veriafyOk.setBackgroundResource(R.mipmap.btn_normal)
                        } else {
                            bind.veriafyOk.isEnabled = false
                            bind.veriafyOk.setBackgroundResource(R.mipmap.btn_cannot)
                        }
                    } else {
                        bind.veriafyOk.isEnabled = false
                        bind.veriafyOk.setBackgroundResource(R.mipmap.btn_cannot)
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // Shows the clear button whenever the phone field holds anything besides whitespace.
        bind.forgotPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!bind.forgotPhone.getText().toString().trim { it <= ' ' }.isEmpty()) {
                    bind.forgotClear.visibility = View.VISIBLE
                } else {
                    bind.forgotClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // Turns on the password confirm button when the second password has at least 6 characters
        // and the first is not empty. Only edits to the second field run this check; the full
        // rules are enforced later in veriafyResetPwd.
        bind.restPwds2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (bind.restPwds2.getText().toString().length > 5) {
                    if (bind.restPwds1.getText().toString().length > 0) {
                        bind.forgotVeriafyOk.isEnabled = true
                        bind.forgotVeriafyOk.setBackgroundResource(R.mipmap.btn_normal)
                    } else {
                        bind.forgotVeriafyOk.isEnabled = false
                        bind.forgotVeriafyOk.setBackgroundResource(R.mipmap.btn_cannot)
                    }
                } else {
                    bind.forgotVeriafyOk.isEnabled = false
                    bind.forgotVeriafyOk.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // isMeTo is set after the watchers are attached. That ordering is fine because the
        // watchers read the field when text changes, not when they are created.
        isMeTo = intent.getBooleanExtra("isMeTo", false)
        if (isMeTo) {
            bind.tvTitles.setVisibility(View.VISIBLE)
            bind.tvTitle.setVisibility(View.GONE)
            bind.tvLine.setVisibility(View.GONE)
            bind.forgotResetPwd.setVisibility(View.GONE)
            bind.forgotResetPwdAgain.setVisibility(View.GONE)
            bind.setSmsLl.setVisibility(View.VISIBLE)
            bind.forgotSmsLl.setVisibility(View.GONE)
            bind.codeLl.setVisibility(View.GONE)
            // The stored account "user0" fills forgotPhone in full, while inputNumber shows the
            // masked form. Because forgotPhone cannot take touch focus, codeValid and veriafy_ok
            // still send the unmasked value.
            val useName = SharedPreferUtils.read("Info_Login", "user0", "")
            hidePhone(useName)
            bind.forgotPhone.setText(useName)
            bind.forgotPhone.setFocusableInTouchMode(false)
            bind.forgotClear.setVisibility(View.GONE)
            bind.tvTitle.setText(getText(R.string.login_account_ver))
            bind.restPwds1.setHint(getString(R.string.please_enter_a_new_password))
            bind.restPwds2.setHint(getString(R.string.please_confirm_your_new_password_again))
            bind.forgotVeriafyOk.setText(getString(R.string.modify_confirm))
            bind.codeText.visibility = View.GONE
            // The login helper exists only in isMeTo mode, so onSdklogoutSuc does nothing in the
            // plain forgot-password flow.
            if (loginHelper == null) {
                loginHelper = LoginHelper(this)
            }
        }

        LogUtil.i(TAG, "lounac:::" + _mCountryCode)

        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        forgotViewModel = ViewModelProvider(this).get(ForgotViewModel::class.java)


        // Handles the result of the code check started by veriafy_ok. On 2000 it swaps the
        // verification panel for the reset panel and sets isSetPwd. Codes 5000 and 6001 show fixed
        // messages, and any other code shows the server message. A null response only dismisses
        // the progress dialog.
        forgotViewModel.forgotLiveData.observe(this, { response ->
            progressHUD?.dismiss()
            response?.let {
                if (response.code == 2000) {
                    if (isMeTo) {
                        bind.setSmsLl.setVisibility(View.GONE)
                        bind.tvTitle.setText(getString(R.string.third_code_setpwd))
                    }
                    bind.verification.setVisibility(View.GONE)
                    bind.resetPwd.setVisibility(View.VISIBLE)
                    isSetPwd = true
                } else if (response.code == 5000) {
                    ToastUtils.MyToastCenter(getString(R.string.login_error_code))
                } else if (response.code == 6001) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_user_does_not_exist))
                } else {
                    ToastUtils.MyToastCenter(response.msg)
                }
            }
        })

        // Any login error triggers a request for server failure info, using the saved language and
        // account. Its answer arrives in loginServerFailureLiveData below.
        mViewModel.loginErrorLiveData.observe(this, {

            val locale = SharedPreferUtils.read(
                "Info_Login",
                "system_language",
                Constants.system_language
            )
            mViewModel.getServerFailure(
                1, locale, SharedPreferUtils.read("Info_Login", "user0", ""),
                "YOUR_APP_ID"
            )

        })

        initEvent()

        // Results of code requests, both from forgot_getCode and the captcha retry in
        // onDialogSucc, are all routed through onGoSms.
        mViewModel.loginSendMessageLiveData.observe(this, {it ->
            LogUtil.d(TAG,"LoginRepository loginSendMessageLiveData===>${it?.msg},${it?.code}")
            progressHUD?.dismiss()
            //验证码发送
            onGoSms(it)
        })

        //获取appid
        mViewModel.loginCaptchaAppIdLiveData.observe(this, {
            LogUtil.i(TAG, "LoginRepository loginCaptchaAppIdLiveData===>${it?.msg},${it?.code}")
            // On 2000 it turns the get-code button back on and opens the captcha dialog with the
            // returned app key. The dialog reports back through onDialogSucc. Any other reply
            // shows the message with its code appended.
            if ((it != null) && (it.code == 2000)) {
                progressHUD?.dismiss()
                bind!!.forgotGetCode.isEnabled = true
                LoginCaptchaDialogFragment.newInstance().showDialog(
                    supportFragmentManager,
                    it.oauth?.app_key
                )
            } else {
                ToastUtils.MyToastCenter("${it?.msg}${it?.code}")
            }

        })

        // On 2000 with non-empty proclamation content, it shows the server notice dialog; every
        // other case shows a generic network message. The dialog is built once and reused, so
        // later calls show the content from the first build. Exceptions are only printed.
        mViewModel.loginServerFailureLiveData.observe(this, {
            it?.let {
                try {
                    progressHUD?.dismiss()
                    if (it.code == 2000) {
                        var proclamation = it.proclamation
                        if (proclamation != null) {
                            var content = proclamation.content
                            if (!TextUtils.isEmpty(content)) {
                                if (severUpdatingDialog == null) {
                                    severUpdatingDialog = SeverUpdatingDialog(this, content) {
                                        return@SeverUpdatingDialog
                                    }
                                }
                                severUpdatingDialog?.show()
                            }else{
                                ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                            }
                        }else{
                            ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                        }
                    }else{
                        ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        mViewModel.loginPhoneErrorLiveData.observe(this, {
            progressHUD?.dismiss()
            ToastUtils.MyToastCenter(getString(R.string.net_err))
        })
    }

    /**
     * Maps a code-request reply to UI state. On 2000 it keeps the button off and starts the
     * countdown. On 7006 it asks for the captcha app id. On 5001, 3001 and 6000 it re-enables the
     * button, with a message for 5001 and 6000. Any other code re-enables the button and appends
     * the code to the failure text, so 4002 shows the failure message followed by "4002".
     */
    private fun onGoSms(it: LoginBaseResponse?) {
        when (it?.code) {
            2000 -> {
                LogUtil.d(TAG,"LoginRepository loginSendMessageLiveData===>${it?.code}")
                bind.forgotGetCode.isEnabled = false
                countDownTimer.start()
                ToastUtils.MyToastCenter(getString(R.string.code_send))
            }
            7006 -> { //滑块验证
                mViewModel.getCaptchaAppId()
            }
            5001 -> {
                //未注册
                ToastUtils.MyToastCenter(getString(R.string.not_registered))
                bind.forgotGetCode.setEnabled(true)
            }
            3001 -> {
                bind.forgotGetCode.isEnabled = true
            }
            6000 -> {
                ToastUtils.MyToastCenter(getString(R.string.login_rigister_format_error))
                bind.forgotGetCode.isEnabled = true
            }
            else -> {
                bind.forgotGetCode.isEnabled = true
                ToastUtils.MyToastCenter(
                    getString(R.string.rigster_smsfail) + it?.code
                )

            }
        }
    }
    /**
     * Every clickable view uses this activity as its listener, so all taps are dispatched by view
     * id in onClick.
     */
    private fun initEvent() {
        bind.ivBack.setOnClickListener(this)
        bind.codeLl.setOnClickListener(this)
        bind.countryCode.setOnClickListener(this)
        bind.forgotClear.setOnClickListener(this)
        bind.forgotGetCode.setOnClickListener(this)
        bind.forgotVeriafyOk.setOnClickListener(this)
        //明文密文切
        bind.showPwdHint1.setOnClickListener(this)
        bind.showPwdHint2.setOnClickListener(this)
        //完成
        bind.veriafyOk.setOnClickListener(this)
    }

    /**
     * Replaces characters 3 to 6 with '*' and writes the result into inputNumber; for example,
     * "12345678901" becomes "123****8901". Input of 6 characters or fewer, or empty input, leaves
     * inputNumber unchanged.
     */
    private fun hidePhone(pNumber: String) {
        if (!TextUtils.isEmpty(pNumber) && pNumber.length > 6) {
            var ph: Char
            val sb = StringBuilder()
            for (i in 0 until pNumber.length) {
                if (i >= 3 && i <= 6) {
                    ph = '*'
                    sb.append(ph)
                } else {
                    ph = pNumber[i]
                    sb.append(ph)
                }
            }
            bind.inputNumber.text = sb.toString()
        }
    }

    private fun getLan() {
        locale = SharedPreferUtils.read(
            "Info_Login",
            "system_language",
            Constants.system_language
        )
    }

    companion object {
        private val TAG = ForgotActivity::class.java.simpleName
    }

    /**
     * Dispatches every click by view id. Each branch either starts a server request whose result
     * comes back through a LiveData observer or helper callback, or changes local view state.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.code_ll, R.id.country_code -> {            //选择国家代码
                // Repeated fast taps are ignored so the country picker is not opened twice.
                if (Utils.isFastClick()) return
                val intent = Intent(this, CountryCodeActivity::class.java)
                // The picker is opened with request code 1. onActivityResult checks only for
                // result code 1, not the request code.
                intent.putExtra("intype", 2)
                startActivityForResult(intent, 1)
            }
            R.id.forgot_clear ->bind.forgotPhone.setText("")
            // Sends the request only after codeValid has set and checked userName. An identifier
            // containing "@" goes in the email position and anything else in the phone position.
            // The reply arrives through loginSendMessageLiveData.
            R.id.forgot_getCode ->if (codeValid()) {
                progressHUD!!.show()
                if (!userName!!.contains("@")) {
                    mViewModel.sendMessage(userName,null,_mCountryCode!!,null,null,0,2)
                } else {
                    mViewModel.sendMessage(null,userName,_mCountryCode!!,null,null,0,2)
                }
            }
            // Checks the account first, then requires Validate.isNumAndChar to accept the first
            // password, before veriafyResetPwd runs its own checks.
            R.id.forgot_veriafy_ok -> if (codeValid()) {
                if (!Validate.isNumAndChar(bind.restPwds1.text.toString())) ToastUtils.MyToastCenter(
                    resources.getString(R.string.set_request)
                ) else {
                    veriafyResetPwd()
                }
            }
            // Closes the screen with result code 1, putting the displayed country name under both
            // the "cns_name" and "ens_name" keys.
            R.id.iv_back -> {
                val iback = Intent()
                iback.putExtra("cns_name", bind.forgotCountyname.text)
                iback.putExtra("ens_name", bind.forgotCountyname.text)
                setResult(1, iback)
                finish()
            }
            // Switches between masked and plain display. The selection is then moved to the end
            // because changing the transformation method moves the cursor.
            R.id.show_pwd_hint_1 -> {
                if (isEye1) {
                    isEye1 = false
                    bind.showPwdHint1.setBackgroundResource(R.mipmap.login_icon_close)
                    bind.restPwds1.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    isEye1 = true
                    bind.showPwdHint1.setBackgroundResource(R.mipmap.login_icon_open)
                    bind.restPwds1.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                //光标位置
                bind.restPwds1.setSelection(bind.restPwds1.getText().toString().length)
            }
            R.id.show_pwd_hint_2 -> {
                if (isEye2) {
                    isEye2 = false
                    bind.showPwdHint2.setBackgroundResource(R.mipmap.login_icon_close)
                    bind.restPwds2.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    isEye2 = true
                    bind.showPwdHint2.setBackgroundResource(R.mipmap.login_icon_open)
                    bind.restPwds2.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                //光标位置
                bind.restPwds2.setSelection(bind.restPwds2.getText().toString().length)
            }
            // Unlike the get-code branch, this sends the trimmed code and phone without calling
            // codeValid. The reply is handled by the forgotLiveData observer.
            R.id.veriafy_ok -> {
                progressHUD!!.show()
                var vcode = bind.forgotCode.text.toString().trim { it <= ' ' }
                var phone = bind.forgotPhone.text.toString().trim { it <= ' ' }
                forgotViewModel.versifyAction(this, vcode,phone,0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("logincode", "ForgotActivity onResume")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.i("logincode", "ForgotActivity onPause")
        // Constants.ISCLICK is reset to true here, in onStop, and at the end of onSuccNew and
        // onErrorNew.
        Constants.ISCLICK = true
    }

    /**
     * Releases every helper and drops progressHUD, so later callbacks that reach it through safe
     * calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        findPwdHelper?.onDestory()
        resetPswHelper?.onDestory()
        forgotNewHelper?.onDestory()
        loginHelper?.onDestory()
        progressHUD?.dismiss()
        progressHUD = null
    }

    /**
     * When back is pressed on the new-password panel, it restores the verification panel and title
     * and consumes the event. Otherwise it returns the country name the same way iv_back does and
     * finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (isSetPwd) {
                //设置密码
                if (isMeTo) {
                    bind.tvTitle.text = getString(R.string.login_account_ver)
                    bind.setSmsLl.visibility = View.VISIBLE
                }
                bind.verification.visibility = View.VISIBLE
                bind.resetPwd.visibility = View.GONE
                isSetPwd = false
                true
            } else {
                val back = Intent()
                back.putExtra("cns_name", bind.forgotCountyname.text)
                back.putExtra("ens_name", bind.forgotCountyname.text)
                setResult(1, back)
                finish()
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The picker returns the dial code under "ac", for example "+86". That text goes into
     * loginCode, and substring(1) stores "86" as _mCountryCode. A result code of 1 with null data
     * would throw at the non-null assertion.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            if (!TextUtils.isEmpty(data!!.getStringExtra("ac"))) {
                bind.loginCode.text = data!!.getStringExtra("ac")
                if (locale!!.contains("zh")) {
                    bind.forgotCountyname.text = data!!.getStringExtra("cns_name")
                } else {
                    bind.forgotCountyname.text = data!!.getStringExtra("ens_name")
                }
                val code = bind.loginCode.text.toString()
                _mCountryCode = code!!.substring(1, code.length)
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing a toast: code
     * present, both passwords present, each 6 to 20 characters long, and both equal. A 5-character
     * password fails the length check, and 21 characters fail it too. In isMeTo mode it marks
     * Constants.isChangePassword before sending, and the result arrives in onResetPswSuc or
     * onResetPswFailed.
     */
    fun veriafyResetPwd() {
        active_code = bind.forgotCode.text.toString().trim { it <= ' ' }
        userName = bind.forgotPhone.text.toString().trim { it <= ' ' }
        val password1 = bind.restPwds1.text.toString().trim { it <= ' ' }
        val password2 = bind.restPwds2.text.toString().trim { it <= ' ' }
        if (active_code.isEmpty()) {
            ToastUtils.MyToastCenter(resources.getString(R.string.gister_input))
            return
        }
        if (password1.isEmpty()) {
            ToastUtils.MyToastCenter(getString(R.string.pwd_newEmpty))
            return
        }
        if (password2.isEmpty()) {
            ToastUtils.MyToastCenter(getString(R.string.set_noequals))
            return
        }
        if (password1.length < 6 || password1.length > 20) {
            ToastUtils.MyToastCenter(getString(R.string.pwd_limit))
            return
        }
        if (password2.length < 6 || password2.length > 20) {
            ToastUtils.MyToastCenter(getString(R.string.pwd_limit))
            return
        }
        if (password1 != password2) {
            ToastUtils.MyToastCenter(getString(R.string.pwd_confrimNoMatch))
            return
        }
        password = password1
        progressHUD!!.show()
        if (isMeTo) Constants.isChangePassword = true
        resetPswHelper!!.resetPsw(userName, active_code, password)
    }

    /**
     * Besides returning whether the account is valid, it refreshes userName and active_code, and
     * callers rely on those values. An identifier containing "@" is checked only as an email.
     * Anything else must be non-empty and pass the mobile number pattern.
     */
    private fun codeValid(): Boolean {
        userName = bind.forgotPhone.text.toString().trim { it <= ' ' }
        active_code = bind.forgotCode.text.toString().trim { it <= ' ' }
        if (userName!!.contains("@")) {
            if (PatternVerify.verifyEmial(userName)) {
                return true
            } else {
                ToastUtils.MyToastCenter(resources.getString(R.string.register_email_invalid))
                return false
            }
        } else {
            if (isEmpty(userName)) {
                ToastUtils.MyToastCenter(resources.getString(R.string.register_enpty))
                return false
            }
            return if (PatternVerify.verifyMobile(userName)) {
                true
            } else {
                ToastUtils.MyToastCenter(resources.getString(R.string.registe_nona))
                false
            }
        }
    }

    /**
     * Callers pass a trimmed non-null string, so in practice only the empty-string case applies.
     */
    private fun isEmpty(string: String?): Boolean {
        return "" == string || null == string
    }

    /**
     * Same outcome as a 2000 reply in onGoSms: the button stays off, the countdown starts, and a
     * "code sent" message is shown.
     */
    override fun onFindPwdSuc(regBean: BaseBean<*>) {
        Log.i(TAG, "== onFindPwdSuc == " + regBean.code)
        Log.i(TAG, "== onFindPwdSuc == " + regBean.msg)
        bind.forgotGetCode.isEnabled = false
        countDownTimer.start()
        ToastUtils.MyToastCenter(getString(R.string.code_send))
    }

    override fun onFindPwdFailed(msg: String) {
        Log.i(TAG, "== onFindPwdFailed ==")
        ToastUtils.MyToastCenter(msg)
    }

    /**
     * Saves the account and new password as the stored login. In isMeTo mode it also clears the
     * refresh id and code with a synchronous commit and closes the screen. Otherwise it opens
     * UserSuccActivity with isRegister set to false.
     */
    override fun onResetPswSuc(bean: BaseBean<*>?) {
        progressHUD?.dismiss()
        SharedPreferUtils.write("Info_Login", "user0", userName)
        SharedPreferUtils.write("Info_Login", "pwd0", password)
        if (isMeTo) {
            val editor = SharedPreferUtils.getEditor("Info_Login")
            editor.putString("refresh_id", "")
            editor.putString("refresh_code", "")
            editor.commit()
            Toast.makeText(this, getString(R.string.set_succ), Toast.LENGTH_SHORT).show()
            finish()
        } else {
            val success = Intent(this@ForgotActivity, UserSuccActivity::class.java)
            success.putExtra("isRegister", false)
            startActivity(success)
            finish()
        }
    }

    /**
     * After showing the failure message, it requests server failure info, which may show a server
     * notice through the loginServerFailureLiveData observer.
     */
    override fun onResetPswFailed(msg: String?) {
        progressHUD?.dismiss()
        Log.i(TAG, "== onResetPswFailed ==")
        ToastUtils.MyToastCenter(msg)
        val locale = SharedPreferUtils.read(
            "Info_Login",
            "system_language",
            Constants.system_language
        )
        mViewModel.getServerFailure(
            1,
            locale,
            SharedPreferUtils.read(
                "Info_Login",
                "user0",
                ""
            ),
            "YOUR_APP_ID"
        )
    }


    /**
     * Posts the push token, device id and current access token as JSON to the push unregister
     * endpoint. The callbacks ignore the body and errors, and only validateReponse checks for HTTP
     * success. It then starts an SDK logout that reports back to onSdklogoutSuc through this
     * activity.
     */
    fun unregister() {
        val token = SharedPreferUtils.read("push_token_file", "token", "")
        val params = JSONObject()
        params["app_key"] = "YOUR_APP_KEY"
        params["app_secret"] = "YOUR_APP_SECRET"
        params["access_token"] = Constants.access_token
        params["push_token"] = token
        params["unique_id"] = Utils.getUniqueDeviceID()
        val mBuilder = OkHttpUtils.postString().mediaType(ServerApi.jsonType)
            .url(ServerApi.HOST + "/api/v1/push/unregister")
            .content(params.toJSONString())
            .build()
        val ser = JsonGenericsSerializator()
        mBuilder.execute(object : Callback<BaseBean<*>?>(ser) {
            override fun inProgress(progress: Float, total: Long, id: Int) {}
            override fun onError(call: Call, e: Exception, id: Int) {}
            override fun onResponse(response: BaseBean<*>?, id: Int) {}
            @Throws(Exception::class)
            override fun validateReponse(response: Response, id: Int): Boolean {
                return response.isSuccessful
            }
        })
        val logout = SdkLogin() //注销
        logout.SdkLogout(this)
    }

    override fun onStop() {
        super.onStop()
        Constants.ISCLICK = true
    }

    /**
     * Handles a code-request reply from ForgotNewHelper. 2000 starts the countdown, 5001 shows
     * "not registered", 3001 does nothing, and other codes show the server message. A null result
     * only dismisses the dialog.
     */
    override fun onSuccNew(reult: BaseBean<*>?) {
        progressHUD?.dismiss()
        if (reult != null) {
            when (reult.code) {
                5001 ->ToastUtils.MyToastCenter(getString(R.string.not_registered))
                3001 -> {
                }
                2000 -> {
                    bind.forgotGetCode.isEnabled = false
                    countDownTimer.start()
                    ToastUtils.MyToastCenter(getString(R.string.code_send))
                }
                else ->
                    ToastUtils.MyToastCenter(reult.msg)
            }
        }
        Constants.ISCLICK = true
    }

    override fun onErrorNew(msg: String) {
        Constants.ISCLICK = true
        progressHUD?.dismiss()
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
    }

    /**
     * After logout, it logs in again with the stored account and password; the result arrives in
     * onSucc or onErrorLogin.
     */
    override fun onSdklogoutSuc() {
        loginHelper?.getLogin(
            SharedPreferUtils.read(
                "Info_Login",
                "user0",
                ""
            ), SharedPreferUtils.read("Info_Login", "pwd0", "")
        )
        SharedPreferUtils.writeApply("Info_Login", "refresh_code", "")
    }

    /**
     * On 2000 it saves the new tokens, writing the user id under both "user_id" and "USER_ID", and
     * copies them into Constants. It then starts MNJni.Login on a worker thread, refreshes
     * HomeActivity pages 0 to 3, and finishes every activity on the stack. Any other code sends
     * the user to the login screen.
     */
    override fun onSuccAutoRefreshToLoginData(result: AutoRefreshBean) {
        if (result.code == 2000) {
            val access_token = result.access_token
            val idm_token = result.idm_token
            val user_id = result.user_id
            val refresh_code = result.refresh_code
            val refresh_id = result.refresh_id
            val editor = SharedPreferUtils.getEditor("Info_Login")
            editor.putString("idm_token", idm_token)
            editor.putString("access_token", access_token)
            editor.putString("user_id", user_id)
            editor.putString("USER_ID", user_id)
            editor.putString("refresh_id", refresh_id)
            editor.putString("refresh_code", refresh_code)
            editor.commit()
            Constants.access_token = access_token
            Constants.idm_token = idm_token
            Constants.USER_ID = user_id
            Constants.userid = user_id
            Constants.IDM_STATUS = 0
            // The thread reads Constants.USER_ID and idm_token when it runs, so they must already
            // be assigned above, as they are.
            object : Thread() {
                override fun run() {
                    LogUtil.WriteLog(
                        "TAG", "", "........ 自动登陆成功  MNJni.Login" + ":" + Constants.USER_ID + " | *** | " + SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN
                        ) + " | " + SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincode", Constants.NC
                        )
                    )
                    MNJni.Login(
                        Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN
                        ), SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincode", Constants.NC
                        )
                    )
                }
            }.start()
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().refresh(0)
                HomeActivity.getInstance().refresh(1)
                HomeActivity.getInstance().refresh(2)
                HomeActivity.getInstance().refresh(3)
            }
            BaseApplication.getInstance().mCropActivityStack.finishAllActivity()
        } else {
            goLoginNext()
        }
    }

    override fun onErrorAutoRefreshToLoginData(msg: String) {
        goLoginNext()
    }

    override fun onErrorLogin(msg: String) {
        goLoginNext()
    }

    /**
     * Follows the same steps as onSuccAutoRefreshToLoginData, except that the refresh id and code
     * are cleared instead of saved.
     */
    override fun onSucc(result: LoginBeanInfo) {
        if (loadingDialog != null) loadingDialog!!.dismiss()
        if (result.code == 2000) {
            val access_token = result.access_token
            val idm_token = result.idm_token
            val user_id = result.user_id
            val editor = SharedPreferUtils.getEditor("Info_Login")
            editor.putString("idm_token", idm_token)
            editor.putString("access_token", access_token)
            editor.putString("user_id", user_id)
            editor.putString("USER_ID", user_id)
            editor.putString("refresh_id", "")
            editor.putString("refresh_code", "")
            editor.commit()
            Constants.access_token = access_token
            Constants.idm_token = idm_token
            Constants.USER_ID = user_id
            Constants.userid = user_id
            Constants.IDM_STATUS = 0
            object : Thread() {
                override fun run() {
                    LogUtil.WriteLog(
                        "TAG", "", "........ 更改密码后自动登录成功  MNJni.Login" + ":" + Constants.USER_ID + " | *** | " + SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN
                        ) + " | " + SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincode", Constants.NC
                        )
                    )
                    MNJni.Login(
                        Constants.USER_ID, Constants.idm_token, SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN
                        ), SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincode", Constants.NC
                        )
                    )
                }
            }.start()
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().refresh(0)
                HomeActivity.getInstance().refresh(1)
                HomeActivity.getInstance().refresh(2)
                HomeActivity.getInstance().refresh(3)
            }
            BaseApplication.getInstance().mCropActivityStack.finishAllActivity()
        } else {
            goLoginNext()
        }
    }

    /**
     * Finishes every activity on the stack, then opens LoginByPhoneActivity with "netispoor" set
     * to "relogin". It sets BaseApplication.isDown and also finishes HomeActivity if one exists.
     */
    private fun goLoginNext() {
        BaseApplication.getInstance().mCropActivityStack.finishAllActivity()
        val intent = Intent(this, LoginByPhoneActivity::class.java)
        intent.putExtra("netispoor", "relogin")
        startActivity(intent)
        BaseApplication.isDown = true
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().finish()
        }
    }


    /**
     * Runs on the UI thread and acts only when both ticket and randstr are non-empty. It resends
     * the code request with the captcha values, choosing the phone or email position by "@" as in
     * onClick, so the reply again goes through onGoSms.
     */
    override fun onDialogSucc(ticket: String?, randstr: String?) {
        try {
            Log.i(TAG, "Register loginSendMessageLiveData LoginCaptchaDialog ::onDialogSucc ==> $ticket,,")
            runOnUiThread(Runnable {
                if (!(TextUtils.isEmpty(ticket) || TextUtils.isEmpty(randstr))) {
                    loadingDialog?.show()
                    val text = bind!!.forgotPhone.text
                    if (text == null) return@Runnable
                    if (!text.contains("@")) {
                        mViewModel.sendMessage(text.toString()
                            .trim(),null, _mCountryCode,ticket,randstr,0,2)
                    }else{
                        mViewModel.sendMessage(null, (bind!!.forgotPhone.text.toString().trim()),
                            _mCountryCode,ticket,randstr,0,2)
                    }
                }
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
