/*
 * Runs a password login screen: the user enters an account and password, must tick the agreement
 * check, and pressing the login button shows a loading dialog and asks LoginViewModel to log in.
 * Results come back through LiveData observers set up in registerObserver. Every branch closes the
 * dialog. On code 2000 the tokens are copied into Constants, saved under "Info_Login", passed to
 * MNJni.Login on a background thread, and the screen moves to HomeActivity. A separate error
 * stream triggers a server-failure query, whose reply may open a SeverUpdatingDialog. The region
 * label is kept in step from saved preferences, from CountryCodeActivity's result, and from a
 * domain-change listener registered in onCreate.
 */
package com.dortavio.camera.activity.enter.login

import RENVERA.MNJni
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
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
import com.dortavio.camera.activity.enter.ForgotActivity
import com.dortavio.camera.activity.enter.RegisterActivity
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodPresenterImpl
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.databinding.ActivityLoginByPwdBinding
import com.dortavio.camera.dialog.SeverUpdatingDialog
import com.dortavio.camera.push.HuaWeiPushClickManager
import com.dortavio.camera.push.MyPreferences
import com.dortavio.camera.tools.DisplayDomainUtils
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.StatusUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.utils.spannable.ClickLineSpan
import com.dortavio.camera.utils.spannable.ClickLineSpanListener
import com.dortavio.camera.utils.spannable.SpannableStringUtils

/**
 * Acts as its own View.OnClickListener, so every view wired in initListener lands in the single
 * onClick dispatcher, which tells them apart by comparing the clicked view with binding fields.
 */
class LoginByPwdActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Created in initData, shown when login is pressed, dismissed through closePro in every result
     * branch, and released with dismissDestroy in onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var mViewModel: LoginViewModel

    /**
     * Assigned first thing in onCreate; every later step reads it, so touching it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLoginByPwdBinding

    /**
     * These two fields are set only in onActivityResult. initData declares local vals with the
     * same names, so until a result arrives these fields keep "".
     */
    var cnsName: String? = ""
    var ensName: String? = ""
    /**
     * Kept as a field so the same instance is the one registered with DisplayDomainUtils. Being an
     * inner class, it can write to binding.
     */
    var mBaseDomainlistener = BaseDomainChangeListener()
    /**
     * Built on first need with the hint of that reply, then reused on later shows.
     */
    private var severUpdatingDialog: SeverUpdatingDialog? = null


    /**
     * Tracks whether the password is shown in plain text. It is compared with == true, so null
     * counts as hidden.
     */
    var isEye: Boolean? = false

    companion object {
        private const val TAG = "LoginByPwdActivity"
        /**
         * Request code 1 is used for both ForgotActivity and CountryCodeActivity. onActivityResult
         * reads region extras for any result with this code and non-null data.
         */
        private const val areaInt = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds this screen to the application's activity stack; onDestroy removes it again.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        // The window is full screen after the previous line, so these views get padding to keep
        // clear of the status bar.
        StatusUtils.setPaddingSmart(this, binding.loginAreaCountry)
        StatusUtils.setPaddingSmart(this, binding.title)
        StatusUtils.setPaddingSmart(this, binding.back)

        // Order matters: initData creates the loading dialog and reads isYke before any click or
        // result can use them.
        initData()
        initListener()
        registerObserver()
        DisplayDomainUtils.getInstance().registerListener(mBaseDomainlistener)
    }

    /**
     * Read from the "isYke" intent extra in initData. It is cleared on the first login press, so
     * its setup block runs at most once per instance.
     */
    private var isYke: Boolean = false

    private fun registerObserver() {
        // The view model is scoped to this activity and survives configuration changes. Observers
        // owned by this activity only receive values while it is started.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        mViewModel.loginByUerPwdLiveData.observe(this, { response ->
            LogUtil.d(TAG, "loginByUerPwdLiveData ==>${response?.code}")
            // A null response also reaches the else branch. There the toast text becomes
            // "nullnull" because both msg and code interpolate as null.
            when (response?.code) {
                2000 -> {
                    val idm_token = response.idm_token
                    val refresh_code = response.refresh_code
                    val refresh_id = response.refresh_id
                    val access_token = response.access_token
                    val user_id = response.user_id
                    // Globals are filled before the thread starts, because MNJni.Login reads
                    // USER_ID and idm_token back from Constants.
                    Constants.access_token = access_token
                    Constants.idm_token = idm_token
                    Constants.USER_ID = user_id
                    Constants.userid = user_id
                    Constants.LOGOUTTIME = response.logout_time
                    Constants.userName = binding.etPhone.text.toString().trim()
                    // Runs on a new thread so the call stays off the main thread. It takes the
                    // region and code saved in LOGINFILENAME, falling back to
                    // Constants.SEVERDOMAIN and Constants.NC.
                    Thread {
                        MNJni.Login(
                            Constants.USER_ID,
                            Constants.idm_token,
                            SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                            SharedPreferUtils.read(
                                Constants.LOGINFILENAME,
                                "logincode",
                                Constants.NC
                            )
                        )
                    }.start()
                    // commit writes synchronously, so these values are on disk before HomeActivity
                    // is started below.
                    val editor: SharedPreferences.Editor = SharedPreferUtils.getEditor("Info_Login")
                    editor.putString("idm_token", idm_token)
                    editor.putString("access_token", access_token)
                    editor.putString("user_id", user_id)
                    editor.putString("USER_ID", user_id)
                    editor.putString("refresh_id", refresh_id)
                    editor.putString("refresh_code", refresh_code)
                    editor.putString("user0", Constants.userName)
                    editor.putString("pwd0", binding.etVn.text.toString().trim())
                    editor.putString(binding.etPhone.text.toString().trim(), Constants.userName)
                    editor.commit()
                    closePro()
                    // Records remember type 3 for this password login.
                    LoginPageManager.setLoginRememberType(3)
                    HuaWeiPushClickManager.getInstance().notAotulogin()
                    startActivity(Intent(this, HomeActivity::class.java))
                    // Finishing here keeps the back button on HomeActivity from returning to the
                    // login form.
                    finish()
                }
                6004 -> {
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.account_error))
                }
                // Handled exactly like 6004, with the same account_error toast.
                6003 -> {
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.account_error))
                }
                // Shows the not-registered toast and opens RegisterActivity. This screen stays in
                // the back stack.
                6002 -> {
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.account_noregister_to_r))
                    startActivity(Intent(this, RegisterActivity::class.java))
                }
                5002 -> {
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.login_error_code))
                }
                // For a blank account it passes "". Otherwise it passes the untrimmed text, so "
                // abc " goes through as " abc ".
                5005 -> {
                    closePro()
                    val intent = Intent(this, ClientCheckActivity::class.java)
                    intent.putExtra(
                        "user0",
                        if (TextUtils.isEmpty(binding.etPhone.text.toString().trim { it <= ' ' }))
                            ""
                        else
                            binding.etPhone.text.toString()
                    )
                    startActivity(intent)
                }
                else -> {
                    closePro()
                    ToastUtils.MyToastCenter("${response?.msg}${response?.code}")
                }
            }
        })

        // Does not close the loading dialog itself. It asks for the server-failure notice, using
        // the saved system language (held in severDomainName) and the saved "user0", and the
        // reply's observer closes the dialog.
        mViewModel.loginErrorLiveData.observe(this, {
            try {
                val severDomainName = SharedPreferUtils.read("Info_Login", "system_language", Constants.system_language)
                mViewModel.getServerFailure(1, severDomainName, SharedPreferUtils.read("Info_Login", "user0", ""), "1343839526040397056")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })

        // Only a code-2000 reply with a non-null proclamation and non-empty content shows the
        // dialog. A null reply, another code, a missing proclamation, empty content or any
        // exception all end in the net_noperfect toast.
        mViewModel.loginServerFailureLiveData.observe(this, {
            //服务器下线/更新，这里弹一个弹窗
            try {
                closePro()
                if (it != null) {
                    if (it.code == 2000) {
                        if (it.proclamation!=null){
                            val hint = it.proclamation.content
                            if (!TextUtils.isEmpty(hint)) {
                                if (severUpdatingDialog == null) {
                                    severUpdatingDialog = SeverUpdatingDialog(this, hint, object : SeverUpdatingDialog.ClickCallback {
                                        override fun ensureClick() {

                                        }
                                    })
                                }
                                severUpdatingDialog?.show()
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                            }
                        }else{
                            ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                        }

                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.MyToastCenter(getString(R.string.net_noperfect))
            }

        })

        // Closes the loading dialog and shows the generic net_err toast.
        mViewModel.loginPhoneErrorLiveData.observe(this, {
            closePro()
            ToastUtils.MyToastCenter(getString(R.string.net_err))
        })
    }

    private fun initData() {
        loadingDialog = LoadingDialog(this)
        // Shows the saved region name in Chinese or English, matching the system language, with a
        // default if nothing has been saved.
        if (Constants.system_language == "zh_CN") {
            val cnsName = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", "中国")
            binding.loginAreaCountry.text = cnsName
        } else {
            val ensName = SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", "China")
            binding.loginAreaCountry.text = ensName
        }
        isYke = intent.getBooleanExtra("isYke", false)
    }

    private fun initListener() {
        binding.back.setOnClickListener(this)
        binding.loginForgotPwd.setOnClickListener(this)
        binding.loginAreaCountry.setOnClickListener(this)
        binding.loginPwdHint.setOnClickListener(this)
        binding.loginPhoneHint.setOnClickListener(this)
        binding.loginGo.setOnClickListener(this)
        binding.registerCheck.setOnClickListener(this)
        binding.emailRegister.setOnClickListener(this)

        // The clear icon shows only while the account field has focus and holds text; losing focus
        // always hides it.
        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                    binding.loginPhoneHint.visibility = View.GONE
                } else {
                    binding.loginPhoneHint.visibility = View.VISIBLE

                }
            } else {
                binding.loginPhoneHint.visibility = View.GONE
            }
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if ("" == binding.etPhone.text.toString()) {
                    binding.loginPhoneHint.visibility = View.GONE
                } else {
                    binding.loginPhoneHint.visibility = View.VISIBLE
                }
                // Login is enabled only while both fields are non-empty. The password watcher
                // repeats the same check so either field can toggle the button.
                if (binding.etPhone.text.toString().isNotEmpty() && binding.etVn.text.toString().isNotEmpty()) {
                    binding.loginGo.isEnabled = true
                    binding.loginGo.background =
                        ContextCompat.getDrawable(this@LoginByPwdActivity, R.drawable.button_selector)
                } else {
                    binding.loginGo.isEnabled = false
                    binding.loginGo.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Emptying the account also empties the password. That fires the password watcher,
                // which then disables the login button.
                if (s.toString() == "") {
                    binding.loginPhoneHint.visibility = View.GONE
                    binding.etVn.setText("")
                }
            }
        })

        binding.etVn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.etPhone.text.toString().isNotEmpty() && binding.etVn.text.toString().isNotEmpty()) {
                    binding.loginGo.isEnabled = true
                    binding.loginGo.background =
                        ContextCompat.getDrawable(this@LoginByPwdActivity, R.drawable.button_selector)
                } else {
                    binding.loginGo.isEnabled = false
                    binding.loginGo.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // LinkMovementMethod is needed on the next line, or the clickable spans would not receive
        // taps.
        binding.tvUsePrivacyPolicy.text  = getUsePrivacyPolicy()
        binding.tvUsePrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Builds the agreement sentence with clickable spans for the two terms. One listener serves
     * both: clicked text equal to the user-agreement string opens the terms page, and any other
     * span opens the privacy policy.
     */
    fun getUsePrivacyPolicy():SpannableString {
        var use_text = getString(R.string.tv_login_agree_policy)
        val textService = getString(R.string.tv_user_agreement)
        val textPrivacy = getString(R.string.tv_privacy_policy)
        return SpannableStringUtils().formatSpannable(
            ClickLineSpan(ContextCompat.getColor(this, R.color.style_blue_2_color), false, object : ClickLineSpanListener {
                override fun ClickLineSpan(widget: View, context: String) {
                    if (textService == context) { //用户协议
                        ShopH5Activity.gotoTermsOfService(this@LoginByPwdActivity)
                    } else { //隐私政策
                        ShopH5Activity.gotoPrivacyPolicy(this@LoginByPwdActivity)
                    }
                }
            }), use_text, textService, textPrivacy
        )
            .build()
    }

    /**
     * Stays false until registerCheck is toggled on. It mirrors that view's "on"/"off" tag, and
     * login is refused while it is false.
     */
    private var isCheck: Boolean = false

    override fun onClick(v: View?) {
        if (v == binding.back) {
            // Utils.isFastClick drops rapid repeat taps. The login button branch below has no such
            // guard.
            if (Utils.isFastClick()) {
                return
            }
            goBack()
        } else if (v == binding.loginForgotPwd) {
            if (Utils.isFastClick()) {
                return
            }
            startActivityForResult(Intent(this, ForgotActivity::class.java), areaInt)
        } else if (v === binding.loginAreaCountry) {
            if (Utils.isFastClick()) {
                return
            }
            startActivityForResult(Intent(this, CountryCodeActivity::class.java), areaInt)
        } else if (v === binding.loginPwdHint) {
            if (Utils.isFastClick()) {
                return
            }
            // Toggles between masked and plain text and swaps the eye icon to match.
            if (isEye==true) {
                isEye = false
                binding.loginPwdHint.setBackgroundResource(R.mipmap.login_icon_close)
                binding.etVn.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                isEye = true
                binding.loginPwdHint.setBackgroundResource(R.mipmap.login_icon_open)
                binding.etVn.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the password.
            binding.etVn.setSelection(binding.etVn.text.toString().length)
        } else if (v === binding.loginPhoneHint) {
            if (Utils.isFastClick()) {
                return
            }
            binding.etPhone.setText("")
        } else if (v == binding.loginGo) {
            // Without the agreement ticked, the click only shows a toast and returns before the
            // loading dialog appears.
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }

            loadingDialog?.show()


            // Runs only when the screen was opened with isYke true. It marks the privacy agreement
            // accepted, initialises the SDK, sets "isNewFirstUuid9" to false and requests the
            // login method for the saved code, then goes on to the normal login.
            if (isYke) {
                //yke账号处理一下sp数据
                isYke = false
                MyPreferences.getInstance(this).agreePrivacyAgreement = true//首页不再弹出用户协议
                BaseApplication.getInstance().initSdk()//初始化基础环境
                SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false)
                val send = LoginMethodPresenterImpl() //登录接口
                send.getLoginMethod(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC))
            }

            // Trimming with it <= ' ' removes spaces and control characters at both ends before
            // sending.
            val email = binding.etPhone.text.toString().trim { it <= ' ' }
            val pwd = binding.etVn.text.toString().trim { it <= ' ' }
            val osVersion = Build.VERSION.RELEASE
            val deviceModel = Build.BRAND + " " + Build.MODEL
            val areaCode = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
            val uuid = Utils.getUniqueDeviceID()
            // Sends "Android" and the fixed "5.1.1" together with the device OS version, brand
            // plus model, saved area code and device ID. The reply arrives through
            // loginByUerPwdLiveData.
            mViewModel.loginByUerPwd(email, pwd, "Android", "5.1.1", osVersion, deviceModel, areaCode, uuid)
        } else if (v === binding.registerCheck) {
            if (Utils.isFastClick()) {
                return
            }
            // Expects the layout to give registerCheck a String tag. Each tap flips the tag,
            // isCheck and the image together.
            if (binding.registerCheck.tag as String == "on") {
                isCheck = false
                binding.registerCheck.tag = "off"
                binding.registerCheck.setImageResource(R.mipmap.login_btn_check)
            } else {
                isCheck = true
                binding.registerCheck.tag = "on"
                binding.registerCheck.setImageResource(R.mipmap.login_btn_check_pre)
            }
        } else if (v === binding.emailRegister) {
            if (Utils.isFastClick()) {
                return
            }
            startActivity(Intent(this, RegisterActivity::class.java))
        }


    }


    /**
     * Called from every result branch, so the loading dialog never stays up after a reply.
     */
    private fun closePro() {
        loadingDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data means the child closed without choosing, so the current label is kept.
        if (data != null && requestCode == areaInt) {
            cnsName = data.getStringExtra("cns_name")
            ensName = data.getStringExtra("ens_name")
            LogUtil.d(TAG, "切换数据中心返回: cns_name==>${cnsName},ens_name==>${ensName}")
            if ("zh_CN" == Constants.system_language) {
                binding.loginAreaCountry.text = cnsName
            } else {
                binding.loginAreaCountry.text = ensName
            }
        }
    }

    /**
     * The back key goes through goBack instead of the default handling, so the caller always
     * receives the region result.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns result code 1 with the label text under both "cns_name" and "ens_name". Both extras
     * carry the same language version.
     */
    private fun goBack() {
        val intent = Intent()
        intent.putExtra("cns_name", binding.loginAreaCountry.text.toString())
        intent.putExtra("ens_name", binding.loginAreaCountry.text.toString())
        setResult(1, intent)
        finish()
    }


    /**
     * 域名切换监听
     */
    inner class BaseDomainChangeListener : DisplayDomainUtils.DomainChangeListener {

        /**
         * Called by DisplayDomainUtils when the region changes elsewhere. It updates the label in
         * the language that matches the system setting.
         */
        override fun onDomainChanged(areasBean: CountryCodeBean.AreasBean) {
            if ("zh_CN" == Constants.system_language) {
                binding.loginAreaCountry.text = areasBean.cn_name
            } else {
                binding.loginAreaCountry.text = areasBean.en_name
            }
        }

        /**
         * Code changes need no change on this screen.
         */
        override fun onAcAndNcChanged(ac: String, nc: String) {}
    }

    /**
     * dismissDestroy releases the loading dialog, and the activity leaves the application stack it
     * joined in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismissDestroy()
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }
}
