/*
 * Runs the sign-up screen, where the user enters a phone number or email address, may ask for a
 * verification code, types a password twice and submits. Whether the code field is shown depends
 * on an MMKV integer stored under the current region code plus "code", where 0 means codes are
 * supported; email addresses always show it. Code requests go through LoginViewModel and its
 * LiveData observers, while the submission goes either through ValidateHelper and then
 * SetPwdHelper, or straight to SetPwdHelper when no code is needed. userName, password, verifyCode
 * and isMobileRegister are written by the click handlers and validators and then read by the
 * asynchronous callbacks. Each outcome is reported to PointRegisterHelper together with timing
 * fields gathered along the way, and a successful registration stores the credentials and opens
 * UserSuccActivity.
 */
package com.dortavio.camera.activity.enter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.R
import com.dortavio.camera.activity.enter.login.LoginCaptchaDialogFragment
import com.dortavio.camera.activity.enter.login.viewmodel.LoginBaseResponse
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodPresenter
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodPresenterImpl
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodView
import com.dortavio.camera.bean.BaseBean
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.databinding.ActivityRegisterBinding
import com.dortavio.camera.dialog.SeverUpdatingDialog
import com.dortavio.camera.presenter.PointRegisterHelper
import com.dortavio.camera.presenter.RegisterNewHelper
import com.dortavio.camera.presenter.SetPwdHelper
import com.dortavio.camera.presenter.ValidateHelper
import com.dortavio.camera.presenter.viewinface.RegisterNewView
import com.dortavio.camera.presenter.viewinface.SetPwdView
import com.dortavio.camera.presenter.viewinface.ValidateView
import com.dortavio.camera.tools.DisplayDomainUtils
import com.dortavio.camera.utils.CodeProperties
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.CountDownTimerUtils
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.PatternVerify
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.StatusUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.utils.Validate
import com.dortavio.camera.utils.spannable.ClickLineSpan
import com.dortavio.camera.utils.spannable.SpannableStringUtils
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import me.devilsen.czxing.compat.ContextCompat

/*
注册界面
 */
class RegisterActivity : AppCompatActivity(),
    ValidateView,
    RegisterNewView,
    SetPwdView,
    LoginMethodView,
    View.OnClickListener,
    LoginCaptchaDialogFragment.NoticeDialogListener {

    /**
     * Set in NewRegisterSucc to whether the result code was 2000, and passed to the point report
     * as its success flag.
     */
    var isCodeReponse = false

    private lateinit var bind:ActivityRegisterBinding

    private var pointRegisterHelper: PointRegisterHelper? = null
     /**
      * Mirrors the agreement checkbox. Both the get-code button and the register button stop with
      * a toast while it is false, and it starts false, so the user must tap the box first.
      */
     private var isCheck = false

    private var validateHelper: ValidateHelper? = null
    private var registerNewHelper: RegisterNewHelper? = null
    private var setPwdHelper: SetPwdHelper? = null
    private lateinit var mViewModel: LoginViewModel

    /**
     * Captured from the etPwd field at submission. setVnVisible shows and hides that field
     * together with the get-code button, and its text is passed to the helpers as the verification
     * code.
     */
    private var verifyCode:String? = null
    private var userName: String? = null        //用户名(手机或邮箱)
    /**
     * Set only by valid(), once both password fields hold the same text that passes
     * Validate.isNumAndChar. It is then sent to setPwd and saved after a successful registration.
     */
    private var password: String? = null
    private var language: String? = null
    // 国家码
    private var _mCountryCode = "86"
    /**
     * isEye1 and isEye2 record whether the first and second password fields show plain text.
     * onClick flips them and swaps the field's transformation method to match.
     */
    private var isEye1: Boolean = false
    private var isEye2: Boolean = false
    /**
     * Recomputed from the absence of "@" in codeValid and in the register click. It decides
     * whether userName goes into the phone slot or the email slot of each request.
     */
    private var isMobileRegister = true         //是否手机号注册

    /**
     * Mirrors the last setVnVisible call. listenToChanged uses it to decide whether an empty code
     * field blocks the register button, and the register click uses it to choose
     * validate-then-set-password over a direct set-password call.
     */
    private var mIsVisible = false

    private var severUpdatingDialog: SeverUpdatingDialog? = null //弹窗对象
    private var loginMethodPresenter: LoginMethodPresenter? = null
    /**
     * Region code for the selected country and the prefix of the MMKV key "<nc>code". It is set
     * from the bundled country list in initData, or from the picker result with resultCode 9.
     */
    private var nc: String? = null
    private var loadingDialog: LoadingDialog? = null

    //点上报添加参数
    private var clickTime: Long = 0         //点击页面的时间
    /**
     * getVcodeTime, clickVcodeNum, inputVCodeTime and registerTime are epoch millisecond times and
     * counters that are forwarded unchanged to setPointRigsterData. Each one stays 0 until its
     * step happens.
     */
    private var getVcodeTime: Long = 0      //获取验证码的时间
    private var clickVcodeNum = 0           //点击验证码的次数
    private var inputVCodeTime: Long = 0    //添加验证码
    private var registerTime: Long = 0

    /**
     * Read once in initData from the login preferences with Constants.NC as the default, and
     * passed as the last argument of every setPwd call.
     */
    private var dataDomainNc: String? = null //保存当前域名下的 nc 编码

    /**
     * Registered with DisplayDomainUtils in initData. It keeps the region label and _mCountryCode
     * in step with domain changes.
     */
    private val mBaseDomainlistener: BaseDomainChangeListener = BaseDomainChangeListener()

    companion object {
        private val TAG = RegisterActivity::class.java.simpleName
    }

    // 发送短信后，倒计时 - 60s
    private val countDownTimer: CountDownTimerUtils = object : CountDownTimerUtils(60000, 1000) {
        // Shows the whole seconds left on the get-code button, e.g. 59000 ms left gives "59s". The
        // countdown runs 60000 ms with a 1000 ms tick. If the activity is finishing, the label is
        // left alone and the timer cancels itself so later ticks stop.
        override fun onTick(millisUntilFinished: Long) {
            if (!isFinishing) bind.registerGetcode.setText((millisUntilFinished / 1000).toString() + "s")
            if (isFinishing) cancel()
        }

        // Runs when the 60 s run out: it re-enables the button that the 2000-result branches
        // disabled and restores its original label.
        override fun onFinish() {
            bind.registerGetcode.setEnabled(true)
            bind.registerGetcode.text = resources.getString(R.string.rister_getcall)
        }
    }
     //是否显示验证码
    private fun setVnVisible(isVisible: Boolean){
        // Shows or hides the code tip, the code field, the get-code button and the divider as one
        // group, and records the choice in mIsVisible. It does not re-evaluate the register
        // button; the phone watcher calls listenToChanged afterwards for that.
        if (isVisible) {
            bind.loginVnTip.visibility = View.VISIBLE
            bind.etPwd.visibility = View.VISIBLE
            bind.registerGetcode.visibility = View.VISIBLE
            bind.loginVnLine.visibility = View.VISIBLE
            mIsVisible = true
        } else {
            bind.loginVnTip.visibility = View.GONE
            bind.etPwd.visibility = View.GONE
            bind.registerGetcode.visibility = View.GONE
            bind.loginVnLine.visibility = View.GONE
            mIsVisible = false
        }
    }

    /**
     * Order matters here. The binding is inflated before the status-bar helpers pad its views, and
     * registerObserver initialises the lateinit mViewModel that the click handlers and callbacks
     * depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind= ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // Adds this screen to the application's activity stack. onDestroy removes it again.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        StatusUtils.setFullScreenStatur(this) //设置沉浸式状态栏 实现全屏
        StatusUtils.setLightStatusBarIcon(this, true) //状态栏icon颜色
        StatusUtils.setPaddingSmart(this, bind.loginAreaCountry) //设置与状态栏的间距

        StatusUtils.setPaddingSmart(this, bind.title)

        StatusUtils.setPaddingSmart(this, bind.back)
        initData()
        initEvent()
        registerObserver() //接口返回监听

    }
    /**
     * 初始化数据
     */
    private fun initData() {
        // Each helper is given this activity as its view for callbacks, and onDestroy releases all
        // of them.
        validateHelper = ValidateHelper(this)
        registerNewHelper = RegisterNewHelper(this)
        setPwdHelper = SetPwdHelper(this)
        pointRegisterHelper = PointRegisterHelper()
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setLoadingAVColor(R.color.style_blue_2_color)
        // The loading dialog closes on its own after 30000 ms if no callback dismisses it first.
        loadingDialog!!.setTimeOut(1000 * 30)

        // Two-letter language such as "zh". onActivityResult compares it with "zh" to pick the
        // Chinese or English country name.
        language = Locale.getDefault().language

        //获取 当前 域名地区
        DisplayDomainUtils.getInstance().registerListener(mBaseDomainlistener)

        //设置 用户名收入框文字 改变监听
        bind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Shows the clear button only for non-blank input. Input containing "@" always shows
            // the code field; otherwise the MMKV integer under nc + "code" is read with a default
            // of -1, and only 0 shows the field. A region with no stored flag therefore hides it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val phone = bind.etPhone.text.toString().trim { it <= ' ' }
                if (phone.isNotEmpty()) {
                    bind.regClear.visibility = View.VISIBLE
                } else {
                    bind.regClear.visibility = View.GONE
                }


                // 根据国家码 和 输入框内容(邮箱|手机号) 判断是否显示验证码
               if (phone.contains("@")) { // 邮箱不需要判断国家码 直接显示验证码
                    setVnVisible(true);
                } else {
                    if (!TextUtils.isEmpty(nc)) { //根据 当前选择国家码对应nc 判断是否显示
                        val configSp: MMKV = MMKV.defaultMMKV()
                        val code = configSp.getInt(nc + "code", -1)
                        if (code == 0) {  //当前国家码对应 nc 支持验证码
                            setVnVisible(true);
                        } else {
                            setVnVisible(false);
                        }
                    } else {
                        val configSp = MMKV.defaultMMKV()
                        val code = configSp.getInt(nc + "code", -1)
                        if (code == 0) { //当前国家码对应 nc 支持验证码
                            setVnVisible(true);
                        } else {
                            setVnVisible(false);
                        }
                    }
                }


                // Called after the visibility change so the register button reflects whether a
                // code is now required.
                listenToChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        //设置 密码收入框文字 改变监听
        bind.restPwds1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Any edit to either password field re-runs the button check, since both fields count
            // toward enabling it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listenToChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        //设置 确认收入框文字 改变监听
        bind.restPwds2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listenToChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        //设置 验证码收入框文字 改变监听
        bind.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Records the time each time the trimmed code reaches exactly 6 characters.
                // Deleting a character and retyping it overwrites the earlier time.
                val pwd =bind.etPwd.text.toString().trim { it <= ' ' }
                if (pwd.length == 6) inputVCodeTime = System.currentTimeMillis() //添加验证码
                listenToChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Time the page opened; every point report sends it as clickTime.
        clickTime = System.currentTimeMillis() //添加点击时间

        // Pre-fills the user name passed in the "userPhone" extra. setText fires the watcher
        // above, so the clear button, code visibility and button state update as if the text had
        // been typed.
        val phone = intent.getStringExtra("userPhone") //接收发送过来的用户名(手机或邮箱)
        if (null != phone && "" != phone) bind.etPhone.setText(phone)
        setPrivacyText()

        //数据中心的地区码
        dataDomainNc = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
        LogUtil.i(TAG, "HJZ 数据中心的地区dataDomainNc : $dataDomainNc")
        // 获取本地 所有国家编码信息,以国家编码为唯一索引
        val result = readAllCountryCode()
        val mListAreas: List<CountryCodeBean.AreasBean>? = result!!.areas
        if (mListAreas != null && mListAreas.isNotEmpty()) {
            for (data in mListAreas) {
                if (_mCountryCode == data.ac) {
                    nc = data.nc
                    LogUtil.i(TAG, "HJZ 当前注册页面国家码 对应的地区 nc : $nc")

                    // 根据当前注册页面国家码 对应的地区 nc , 判断是否显示验证码
                    val mMKV = MMKV.defaultMMKV()
                    // 0 means codes are supported; any other value, including the -1 default for a
                    // missing key, means they are not.
                    val isSupportCode = mMKV.getInt("${nc}code", -1)
                    // 备注信息，0代表支持不是0都代表不支持，如果获取不到，默认不支持
                    if (isSupportCode == 0) {
                        LogUtil.i(TAG, "HJZ 当前注册页面国家码 支持验证码: ")
                        setVnVisible(true)
                    } else {
                        LogUtil.i(TAG, "HJZ 当前注册页面国家码  不支持验证码: ")
                        setVnVisible(false)
                        // 不支持时向服务器查询支持列表
                        loginMethodPresenter = LoginMethodPresenterImpl(this)
                        loginMethodPresenter!!.getLoginMethod(nc)
                    }
                    // Stops at the first matching dial code, so later entries with the same ac are
                    // ignored.
                    break
                }
            }
        }
    }

    // 邮箱 || 手机号 修改 检测按钮是否可选，否则为灰色
    private fun listenToChanged() {
        // Enables the register button only when both trimmed passwords are at least 6 characters
        // long (> 5), the user name is non-empty, and the code field is either hidden or filled.
        // For example, a 5-character password keeps it disabled, with the greyed background.
        val pwd1 = bind.restPwds2.getText().toString().trim { it <= ' ' }
        val pwd2 = bind.restPwds1.getText().toString().trim { it <= ' ' }
        if (pwd1.length > 5 && pwd2.length > 5) {
            if ((!mIsVisible || !TextUtils.isEmpty(bind.etPwd.getText())) && !TextUtils.isEmpty(bind.etPhone.getText())) {
                bind.registerLogin.setEnabled(true)
                bind.registerLogin.setBackgroundResource(R.mipmap.btn_normal)
                return
            }
        }
        bind.registerLogin.setEnabled(false)
        bind.registerLogin.setBackgroundResource(R.mipmap.btn_cannot)
    }

    /**
     * 初始化监听
     */
    private fun initEvent() {
        // All taps go through onClick, which switches on the view id.
        bind.loginCode.setOnClickListener(this)
        bind.back.setOnClickListener(this)
        bind.loginAreaCountry.setOnClickListener(this)
        bind.registerGetcode.setOnClickListener(this)//发送验证码
        bind.countryCode.setOnClickListener(this)
        bind.registerLogin.setOnClickListener(this)
        bind.regClear.setOnClickListener(this)
        bind.showPwdHint1.setOnClickListener(this)
        bind.showPwdHint2.setOnClickListener(this)
        bind.registerCheck.setOnClickListener(this)
    }

    //注册登录接口回调
    private fun registerObserver() {
        // The ViewModel is scoped to this activity, so its LiveData observers stop with the
        // activity's lifecycle.
        mViewModel = ViewModelProvider(this).get(com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel::class.java)
        // Result of a code request: the loading dialog is closed first, then onGoSms acts on the
        // result code.
        mViewModel.loginSendMessageLiveData.observe(this, Observer {
            LogUtil.d(TAG, "LoginRepository loginSendMessageLiveData===>" + it?.msg + "," + it?.code)
            closePro()
            onGoSms(it)
        })
        // After a request error the get-code button is re-enabled, and a server notice is
        // requested with the stored system language, the last saved user name and a fixed version
        // string. The answer arrives in loginServerFailureLiveData.
        mViewModel.loginErrorLiveData.observe(this, Observer {
            bind.registerGetcode.setEnabled(true)
            var version ="1343839526040397056"
            var operationSystem = SharedPreferUtils.read("Info_Login", "system_language", Constants.system_language)
            mViewModel.getServerFailure(1,operationSystem,  SharedPreferUtils.read("Info_Login", "user0",""), version)
        })

        //获取 appid
        mViewModel.loginCaptchaAppIdLiveData.observe(this, Observer {
            // On 2000 this opens the captcha dialog with the returned app_key. When the captcha is
            // solved, onDialogSucc resends the code request with the ticket. Any other result
            // shows the message followed by its code.
            LogUtil.i(TAG, "LoginRepository loginCaptchaAppIdLiveData===>" + it?.msg + "," + it?.code)
            if (it?.code==2000){
                closePro()
                bind.registerGetcode.setEnabled(true)
                val loginCaptchaDialog = LoginCaptchaDialogFragment.newInstance()
                loginCaptchaDialog.showDialog(supportFragmentManager, it.oauth?.app_key)
            }else{
                ToastUtils.MyToastCenter(it?.msg + it?.code)
            }
        })


        //服务器公告监听
        mViewModel.loginServerFailureLiveData.observe(this, Observer {
            // When the code is 2000 and the notice content is non-empty, a SeverUpdatingDialog is
            // shown. The dialog is built once and reused, so it keeps the first content it was
            // given. Every other case shows the generic network toast, and exceptions are printed
            // and dropped.
            try {
                if (it != null) {
                    closePro()
                    if (it.code == 2000) {
                        val contentBean = it?.proclamation
                        if (contentBean != null) {
                            val content = contentBean?.content
                            if (!TextUtils.isEmpty(content)) {
                                if (severUpdatingDialog == null) {
                                    severUpdatingDialog = SeverUpdatingDialog(
                                        this,
                                        content
                                    ) { }
                                }
                                severUpdatingDialog?.show()
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                            }
                        } else {
                            ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                        }
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // Phone-path request errors only close the loading dialog and show the generic network
        // error.
        mViewModel.loginPhoneErrorLiveData.observe(this, Observer {
            closePro()
            ToastUtils.MyToastCenter(getString(R.string.net_err))
        })
    }

    /**
     * Maps the code-request result to UI. 2000 disables the get-code button and starts the 60 s
     * countdown. 7006 requests the captcha app id, whose observer opens the captcha. Known
     * failures re-enable the button with a specific message, and unlisted codes show the generic
     * login message followed by the raw code.
     */
    private fun onGoSms(loginBaseResponse: LoginBaseResponse?) {

        when (loginBaseResponse?.code) {
            2000 -> {
                LogUtil.d(TAG, "LoginRepository loginSendMessageLiveData===>2000")
                bind.registerGetcode.setEnabled(false)
                countDownTimer.start()
                ToastUtils.MyToastCenter(getString(R.string.code_send))
            }
            7006 -> { //获取 appid--
                mViewModel.getCaptchaAppId()
            }
            5002 -> {
                bind.registerGetcode.setEnabled(true)
                ToastUtils.MyToastCenter(getString(R.string.email_has_been_used))
            }
            5003 -> {
                bind.registerGetcode.setEnabled(true)
                ToastUtils.MyToastCenter(getString(R.string.phone_has_been_used))
            }
            6001 -> {
                bind.registerGetcode.setEnabled(true)
                ToastUtils.MyToastCenter(getString(R.string.rigster_smsfail))
            }
            6002 -> {
                bind.registerGetcode.setEnabled(true)
                ToastUtils.MyToastCenter(getString(R.string.rigster_emailfail))
            }
            3001,4000 -> {
                bind.registerGetcode.setEnabled(true)
                ToastUtils.MyToastCenter(resources.getString(R.string.net_noperfect))
            }
            else -> {
                bind.registerGetcode.setEnabled(true)
                ToastUtils.MyToastCenter(getString(R.string.login_error_sms) +loginBaseResponse?.code)
            }
        }
    }

    /**
     * Joins all lines of the asset without separators, which is enough for JSON. On IOException it
     * returns whatever was read, possibly "", and it never returns null.
     */
    private fun getJson(fileName: String, context: Context): String? {
        LogUtil.i(TAG, "getJson() : $fileName , context : $context")
        //将json数据变成字符串
        val stringBuilder = StringBuilder()
        try {
            //获取assets资源管理器
            val assetManager = context.assets
            //通过管理器打开文件并读取
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName)
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 读取本地国家码数据
     *
     * @return CountryCodeBean
     */
    fun readAllCountryCode(): CountryCodeBean? {
        // Uses the application instance as the context for the asset read. It returns null only
        // when the file yields an empty string; otherwise it returns Gson's parse of the text.
        val instance = BaseApplication.getInstance()
        val tag = "json/code_json.json" // 获取assets下json文件
        val jsonPath = getJson(tag, instance)
        var mAllCountryCodeInfo: CountryCodeBean? = null
        if ("" != jsonPath) {
            val gson = Gson()
            mAllCountryCodeInfo = gson.fromJson(jsonPath, CountryCodeBean::class.java)
        }
        return mAllCountryCodeInfo
    }

   // 获取服务器支持列表回调
    override fun onLoginMethodSuccess() {
        /**
         * 当前 国家码对应 地区(nc) 对应的是否支持 验证码
         */
        val configSp = MMKV.defaultMMKV()
        // Re-reads the same "<nc>code" key after the server query finishes and applies the same
        // rule as initData: 0 shows the code field, anything else hides it.
        val isSupportCode = configSp.getInt(nc + "code", -1)

        //备注信息，0代表支持不是0都代表不支持，如果获取不到，默认不支持
        LogUtil.d("HJZ", "注册页面 备注0代表支持 当前国家码对应的地区 是否支持验证码：$isSupportCode")
        if (isSupportCode == 0) {
           setVnVisible(true)
        } else {
            setVnVisible(false)
        }
    }

    /**
     * Nothing happens on failure, so the code field stays as initData left it (hidden).
     */
    override fun onLoginMethodError() {

    }

    //获取用户协议文字
    fun getUsePrivacyPolicy(): SpannableString {
        // Builds the agreement sentence and passes it with the user-agreement and privacy-policy
        // titles to SpannableStringUtils.formatSpannable, using one ClickLineSpan in the style
        // blue colour whose taps go to RegisterPrivacyPolicyClickListener.
        val termsOfUse = getString(R.string.tv_login_agree_policy) // 登录协议
        val userAgreement = getString(R.string.tv_user_agreement) // 《用户协议》
        val privacyPolicy = getString(R.string.tv_privacy_policy) // 《隐私政策》
        return SpannableStringUtils()
            .formatSpannable( // 设置颜色与点击
                ClickLineSpan(
                    ContextCompat.getColor(this, R.color.style_blue_2_color),
                    false, RegisterPrivacyPolicyClickListener(userAgreement, this)
                ),
                termsOfUse, userAgreement, privacyPolicy
            ).build()
    }

    fun setPrivacyText() {
        // LinkMovementMethod is needed for the clickable spans in this text to receive taps.
        bind.termsPrivacy.text = getUsePrivacyPolicy()
        bind.termsPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.back -> {
               this.finish()
            }

            R.id.login_area_country -> {
                // Constants.ISCLICK is a global flag that stops the country picker from being
                // opened twice. onStop and the register callbacks set it back to true. Both
                // pickers are told apart by intype, and onActivityResult switches on resultCode
                // rather than on these request codes.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false
                    val intent = Intent(this, CountryCodeActivity::class.java)
                    intent.putExtra("intype", 2)
                    startActivityForResult(intent, 1)
                }
            }
            R.id.login_code -> {
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false
                    val intent = Intent(this, CountryCodeActivity::class.java)
                    intent.putExtra("intype",  10)
                    intent.putExtra("isRegister", true) // 是否为注册
                    startActivityForResult(intent, 9)
                }
            }
            R.id.reg_clear -> bind.etPhone.setText("")

            R.id.register_check -> {
                // The checkbox state lives in the view's tag as "on" or "off" and is mirrored in
                // isCheck. Any tag other than "on" is treated as unchecked, so the tap checks it.
                val tag = bind.registerCheck.getTag() as String
                if ("on" == tag) {
                    isCheck = false
                    bind.registerCheck.setTag("off")
                    bind.registerCheck.setImageResource(R.mipmap.login_btn_check)
                } else {
                    isCheck = true
                    bind.registerCheck.setTag("on")
                    bind.registerCheck.setImageResource(R.mipmap.login_btn_check_pre)
                }
            }

            R.id.register_getcode -> {
                if (!isCheck){
                    ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                    return
                }
                // codeValid fills userName and isMobileRegister before sending. Utils.isFastClick
                // drops repeated taps, and clickVcodeNum counts only the requests that go out. The
                // ticket and randstr slots are null here; onDialogSucc fills them after a captcha.
                if (codeValid()) {
                    if (Utils.isFastClick()) {
                        return
                    }
                    loadingDialog!!.show()
                    clickVcodeNum++
                    getVcodeTime = System.currentTimeMillis()
                    if (isMobileRegister) {
                        mViewModel.sendMessage(userName, null, _mCountryCode, null, null, 0, 0)
                    } else {
                        mViewModel.sendMessage(null, userName, _mCountryCode, null, null, 0, 0)
                    }
                }
            }

            R.id.register_login -> {
                if (!isCheck){
                    ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                    return
                }
                // Re-reads the user name, because it may have changed since the code was
                // requested. When the code field is visible, the code is validated first and
                // onValidateSuc then sets the password; otherwise setPwd is called directly with
                // whatever the hidden code field holds. The register button is disabled only on
                // the validate path, and the callbacks re-enable it.
                userName = bind.etPhone.getText().toString().trim { it <= ' ' }
                isMobileRegister = !userName!!.contains("@")
                val vPwd =bind.etPwd.getText().toString().trim { it <= ' ' }
                if (valid()) {
                    loadingDialog!!.show()
                    verifyCode = bind.etPwd.getText().toString().trim { it <= ' ' }
                    registerTime = System.currentTimeMillis()
                    if (mIsVisible) {
                        if (isMobileRegister) {
                            //手机
                            validateHelper!!.regiterUser(null, userName, verifyCode)
                        } else {
                            //邮箱
                            validateHelper!!.regiterUser(userName, null, verifyCode)
                        }
                        bind.registerLogin.setEnabled(false)
                    } else if (setPwdHelper != null) {
                        if (isMobileRegister) {
                            //手机
                            setPwdHelper!!.setPwd(null, userName, password, _mCountryCode, verifyCode,dataDomainNc)
                        } else {
                            //邮箱
                            setPwdHelper!!.setPwd(userName, null, password,  _mCountryCode, verifyCode,dataDomainNc)
                        }
                    }
                }
            }

            R.id.show_pwd_hint_1 -> {
                //切换1密码是否可见
                if (isEye1) {
                    isEye1 = false
                    bind.showPwdHint1.setBackgroundResource(R.mipmap.login_icon_close)
                    bind.restPwds1.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    isEye1 = true
                    bind.showPwdHint1.setBackgroundResource(R.mipmap.login_icon_open)
                    bind.restPwds1.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                bind.restPwds1.setSelection(bind.restPwds1.getText().toString().length)       //光标移动到末尾
            }
            R.id.show_pwd_hint_2 -> {
                //切换2密码是否可见
                if (isEye2) {
                    isEye2 = false
                    bind.showPwdHint2.setBackgroundResource(R.mipmap.login_icon_close)
                    bind.restPwds2.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    isEye2 = true
                    bind.showPwdHint2.setBackgroundResource(R.mipmap.login_icon_open)
                    bind.restPwds2.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                bind.restPwds2.setSelection(bind.restPwds2.getText().toString().length)       //光标移动到末尾
            }
        }
    }
    /**
     * Clears the global flags when the screen stops, so the country picker can be opened again
     * after returning.
     */
    override fun onStop() {
        super.onStop()
        Constants.isAbout = false
        Constants.ISCLICK = true
    }

    /**
     * 接收国家电话区号
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatches on resultCode. Code 1 drops the first character of "ac" (e.g. "+86" becomes
        // "86") and shows the Chinese or English name according to language. Code 9 strips a
        // leading "+", takes nc from the picker and shows the code field directly from the
        // picker's isSupportCode, without reading MMKV.
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            1 -> {
                if (!TextUtils.isEmpty(data!!.getStringExtra("ac"))) {
                    bind.countryCode.text = data.getStringExtra("ac")
                    val countryCode =bind.countryCode.getText().toString()
                    _mCountryCode = countryCode.substring(1, countryCode.length)
                    LogUtil.i("Register", "_mCountryCode:$countryCode")
                    if (language == "zh") { // 设置当前语言为中文
                        bind.loginAreaCountry.text = data.getStringExtra("cns_name")
                    } else {
                        bind.loginAreaCountry.text = data.getStringExtra("ens_name")
                    }
                }
            }
            9 -> {
                bind.loginCode.text = data!!.getStringExtra("ac")
                _mCountryCode = bind.loginCode.text.toString().removePrefix("+")
                val isSupportCode = data.getBooleanExtra("isSupportCode", false)
                nc = data.getStringExtra("nc") // 获取当前国家码对应的地区编码
                if (isSupportCode) {
                    setVnVisible(true)
                } else {
                    setVnVisible(false)
                }
            }
        }
    }

    /**
     * 验证用户名（手机号或邮箱）
     */
    private fun codeValid(): Boolean {
        //用户名不能为空
        userName =bind.etPhone.getText().toString().trim { it <= ' ' }
        // As a side effect it stores the trimmed input in userName and the phone-or-email choice
        // in isMobileRegister, which the send call right after it reads. Empty input and input
        // rejected by PatternVerify each show their own toast and return false.
        isMobileRegister = !userName!!.contains("@")
        if (isMobileRegister) {
            if (!TextUtils.isEmpty(userName)) {
                val phone = userName!!.trim { it <= ' ' }
                if (PatternVerify.verifyMobile(phone)) {
                    return true
                } else {
                    ToastUtils.MyToastCenter(resources.getString(R.string.registe_nona))
                }
            } else {
                ToastUtils.MyToastCenter(resources.getString(R.string.register_phoneempty))
            }
        } else {
            if (!TextUtils.isEmpty(userName)) {
                val email = userName!!.trim { it <= ' ' }
                if (PatternVerify.verifyEmial(email)) {
                    return true
                } else {
                    ToastUtils.MyToastCenter(resources.getString(R.string.register_email_invalid))
                }
            } else {
                ToastUtils.MyToastCenter(resources.getString(R.string.register_emptyemail))
            }
        }
        return false
    }

    /**
     * 验证 密码和确认密码
     */
    private fun valid(): Boolean {

        // Only the character rule and equality are checked here. The 6-character minimum is
        // enforced earlier by listenToChanged, which keeps the button disabled until then.
        var rest1 = bind.restPwds1.getText().toString().trim() { it <= ' ' }
        val rest2 = bind.restPwds2.getText().toString().trim() { it <= ' ' }
        if (!Validate.isNumAndChar(rest1)) {
            ToastUtils.MyToastCenter(resources.getString(R.string.set_request))
            return false
        } else {
            if (rest1 != rest2) {
                ToastUtils.MyToastCenter(resources.getString(R.string.set_noequals))
                return false
            }
            password = rest1
        }
        return true
    }

    /**
     * Releases the helpers and the presenter's view, dismisses and drops the loading dialog, and
     * removes the screen from the application's activity stack that onCreate added it to.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (validateHelper != null) {
            validateHelper!!.onDestory()
        }
        if (registerNewHelper != null) {
            registerNewHelper!!.onDestory()
        }
        if (loginMethodPresenter != null) {
            loginMethodPresenter!!.unAttachView()
        }
        if (setPwdHelper != null) {
            setPwdHelper!!.onDestory()
        }
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    /**
     * Back finishes the screen, then the key is still passed on to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Second step of the code path: it sets the password with the userName, password and
     * verifyCode captured at submission. The loading dialog stays up until onSetPwdSucc or
     * onSetPwdError closes it.
     */
    override fun onValidateSuc(result: BaseBean<*>?) {
        //验证成功，设置密码
        if (setPwdHelper != null) {
            if (isMobileRegister) {
                //手机
                setPwdHelper!!.setPwd(null, userName, password, _mCountryCode, verifyCode,dataDomainNc)
            } else {
                //邮箱
                setPwdHelper!!.setPwd(userName, null, password, _mCountryCode, verifyCode,dataDomainNc)
            }
        }
    }

    /**
     * Closes the dialog, shows the message and re-enables the register button. It then reports a
     * failed registration with code 5000 and report type 2, and requests the server notice the
     * same way as loginErrorLiveData. Any exception is swallowed silently.
     */
    override fun onValidateFailed(msg: String?) {
        try {
            Log.i(TAG, "== onCaptchaError ==$msg")
            closePro()
            ToastUtils.MyToastCenter(msg)
            bind.registerLogin.setEnabled(true)
            //上报 点
            pointRegisterHelper?.setPointRigsterData(
                userName,
                getString(R.string.app_mn_name),
                false,
                5000, clickTime,
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "CN"),
                getVcodeTime,
                clickVcodeNum,
                inputVCodeTime,
                registerTime,
                System.currentTimeMillis(),
                2
            )



            var version ="1343839526040397056"
            var operationSystem = SharedPreferUtils.read("Info_Login", "system_language", Constants.system_language)
            mViewModel.getServerFailure(1,operationSystem,  SharedPreferUtils.read("Info_Login", "user0",""), version)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles a code-request result reported as type 1. The register-step times are sent as 0
     * because registration has not started. The switch repeats onGoSms, except that unlisted codes
     * get the generic network message.
     */
    override fun NewRegisterSucc(result: BaseBean<*>?) {
        Constants.ISCLICK = true
        closePro()
        if (result != null) {
            if (pointRegisterHelper != null) {
                isCodeReponse = result.code == 2000 //添加发送验证码是否成功
                pointRegisterHelper!!.setPointRigsterData(
                    userName,
                    getString(R.string.app_mn_name),
                    isCodeReponse,
                    result!!.code,
                    clickTime,
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "CN"),
                    getVcodeTime,
                    clickVcodeNum,
                    0,
                    0,
                    0,
                    1
                )
            }
            when (result.code) {
                2000 -> {
                   bind.registerGetcode.setEnabled(false)
                    countDownTimer.start()
                    ToastUtils.MyToastCenter(getString(R.string.code_send))
                }
                5002 -> {
                    //该邮箱已被使用
                    bind.registerGetcode.setEnabled(true)
                    ToastUtils.MyToastCenter(getString(R.string.email_has_been_used))
                }
                5003 -> {
                    //该号码已被使用
                    bind.registerGetcode.setEnabled(true)
                    ToastUtils.MyToastCenter(getString(R.string.phone_has_been_used))
                }
                6001 -> {
                    //短信发送失败
                    bind.registerGetcode.setEnabled(true)
                    ToastUtils.MyToastCenter(getString(R.string.rigster_smsfail))
                }
                6002 -> {
                    //邮件发送失败
                    bind.registerGetcode.setEnabled(true)
                    ToastUtils.MyToastCenter(getString(R.string.rigster_emailfail))
                }
                3001, 4000 -> {
                    bind.registerGetcode.setEnabled(true)
                    ToastUtils.MyToastCenter(resources.getString(R.string.net_noperfect))
                }
                else -> {
                    bind.registerGetcode.setEnabled(true)
                    ToastUtils.MyToastCenter(resources.getString(R.string.net_noperfect))
                }
            }
        }
    }




    /**
     * Failed code request: reports code -1 with type 1, re-enables the get-code button and clears
     * the picker guard.
     */
    override fun NewRegisterError(msg: String) {
        Constants.ISCLICK = true
        closePro()
        pointRegisterHelper?.setPointRigsterData(
            userName,
            getString(R.string.app_mn_name),
            false,
            -1,
            clickTime,
            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "CN"),
            getVcodeTime,
            clickVcodeNum,
            0,
            0,
            0,
            1
        )
        bind.registerGetcode.setEnabled(true)
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
    }

    /**
     * On 2000 it reports success, saves the user name and password under "Info_Login" as user0 and
     * pwd0, then leaves through goSucc. 5001 (wrong code) and 5003 (already registered) only show
     * a toast and send no report. Any other code is reported as a failure and shown through
     * CodeProperties.getErrorStr.
     */
    override fun onSetPwdSucc(result: BaseBean<*>?) {
        closePro()
        bind.registerLogin.setEnabled(true)
        if (result != null) {
            if (result.code == 2000) { //注册成功
                pointRegisterHelper?.setPointRigsterData(
                    userName,
                    getString(R.string.app_mn_name),
                    true,
                    result.code,
                    clickTime,
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "CN"),
                    getVcodeTime,
                    clickVcodeNum,
                    inputVCodeTime,
                    registerTime,
                    System.currentTimeMillis(),
                    2
                )
                ToastUtils.MyToastCenter(resources.getString(R.string.set_succ))
                SharedPreferUtils.write("Info_Login", "user0", userName)
                SharedPreferUtils.write("Info_Login", "pwd0", password)
                goSucc()
            } else if (result.code == 5001) { //验证码不正确
                ToastUtils.MyToastCenter(resources.getString(R.string.securitycode_Error))
            } else if (result.code == 5003) { //该号码已注册
                ToastUtils.MyToastCenter(resources.getString(R.string.been_registered))
            } else {
                pointRegisterHelper?.setPointRigsterData(
                    userName,
                    getString(R.string.app_mn_name),
                    false,
                    result.code,
                    clickTime,
                    SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "CN"),
                    getVcodeTime,
                    clickVcodeNum,
                    inputVCodeTime,
                    registerTime,
                    System.currentTimeMillis(),
                    2
                )
                ToastUtils.MyToastCenter(CodeProperties.getErrorStr(this, result.code))
            }
        }
    }

    /**
     * Opens the result screen flagged as a registration and finishes this one, so Back does not
     * return to the filled form.
     */
    private fun goSucc() {
        LogUtil.i(TAG, "-- goSucc --")
        val newAccount = Intent(this, UserSuccActivity::class.java)
        newAccount.putExtra("isRegister", true)
        startActivity(newAccount)
        finish()
    }

    /**
     * Transport failure while setting the password: reports code -1 with type 2, shows the generic
     * message and lets the user submit again.
     */
    override fun onSetPwdError(msg: String) {
        closePro()
        pointRegisterHelper?.setPointRigsterData(
            userName,
            getString(R.string.app_mn_name),
            false, -1, clickTime,
            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", "CN"),
            getVcodeTime, clickVcodeNum, inputVCodeTime, registerTime, System.currentTimeMillis(),
            2
        )
        ToastUtils.MyToastCenter(resources.getString(R.string.net_noperfect))
        bind.registerLogin.setEnabled(true)
    }

    /**
     * Only dismisses the dialog, keeping the instance, so the next request can show it again.
     */
    private fun closePro() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    //获取验证 成功后
    override fun onDialogSucc(ticket: String?, randstr: String?) {
        // Runs after the captcha is solved. The work is posted to the UI thread, where the loading
        // dialog and views are touched. It resends only when both ticket and randstr are
        // non-empty, re-reads the user-name field instead of userName, and uses the
        // isMobileRegister from the last codeValid to pick the slot.
        try {
            Log.i(
                TAG, "Register loginSendMessageLiveData LoginCaptchaDialog ::onDialogSucc ==> $ticket,,"
            )
            runOnUiThread {
                if (!TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randstr)) {
                    loadingDialog?.let { it.show() }
                    if (isMobileRegister) {
                        mViewModel.sendMessage(
                            bind.etPhone.getText().toString().trim(),
                            null,
                            _mCountryCode,
                            ticket,
                            randstr,
                            0,
                            0
                        )
                    }else {
                        mViewModel.sendMessage(
                            null,
                            bind.etPhone.getText().toString().trim(),
                            _mCountryCode,
                            ticket,
                            randstr,
                            0,
                            0
                        )
                    }
                }

            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Inner class, so it writes the activity's views and _mCountryCode directly.
     */
    private inner class BaseDomainChangeListener : DisplayDomainUtils.DomainChangeListener {

        /**
         * Shows the Chinese area name only when Constants.system_language is exactly "zh_CN",
         * otherwise the English one.
         */
        override fun onDomainChanged(areasBean: CountryCodeBean.AreasBean) {
            if ("zh_CN" == Constants.system_language) {
                bind.loginAreaCountry.text = areasBean.cn_name
            } else {
                bind.loginAreaCountry.text = areasBean.en_name
            }
        }

        /**
         * Stores the dial code without a "+" and shows it with one, matching how onActivityResult
         * strips the prefix from picker results.
         */
        override fun onAcAndNcChanged(ac: String, nc: String) {
            _mCountryCode = ac
            bind.loginCode.text = "+$_mCountryCode"
        }

    }
}
