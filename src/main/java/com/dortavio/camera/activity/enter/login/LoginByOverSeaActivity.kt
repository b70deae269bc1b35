/*
 * Runs the password and social sign-in screen for the currently selected data-center region. A
 * password login goes through LoginViewModel.loginByUerPwd and comes back on
 * loginByUerPwdLiveData. On code 2000 the tokens are stored in Constants and the "Info_Login"
 * preferences, MNJni.Login runs on a background thread, and HomeActivity opens. A QQ, WeChat,
 * Facebook or TikTok login yields a token, and getThirdMNUserInfo turns that token into account
 * data. onMNAccountByThirdResponse compares the account's last region with the stored
 * "logincounty" and then continues with getMNUserbyCodeData, asks which account or region to use,
 * or sends a new user to ThreeInputCodeActivity. Region changes arrive through
 * BaseDomainChangeListener and CountryCodeActivity results, and each one re-runs initThreeVisible
 * to decide which social buttons show.
 */
package com.dortavio.camera.activity.enter.login

import RENVERA.MNJni

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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

import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi
import com.bytedance.sdk.open.tiktok.authorize.model.Authorization
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.prilalix.views.ChangeDomainDialog
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.BaseApplication
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.ClientCheckActivity
import com.dortavio.camera.activity.enter.CountryCodeActivity
import com.dortavio.camera.activity.enter.ForgotActivity
import com.dortavio.camera.activity.enter.RegisterActivity
import com.dortavio.camera.activity.enter.ThreeInputCodeActivity
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodPresenter
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodPresenterImpl
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodView
import com.dortavio.camera.activity.enter.mvp.phonespecial.PhoneSpecialSocketPresenterImpl
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.bean.CountryCodeBean.AreasBean
import com.dortavio.camera.databinding.ActivityLoginByOverSeaBinding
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
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.PatternVerify
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.StatusUtils
import com.dortavio.camera.utils.ToastUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.utils.spannable.ClickLineSpan
import com.dortavio.camera.utils.spannable.ClickLineSpanListener
import com.dortavio.camera.utils.spannable.SpannableStringUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.Locale

import org.json.JSONObject

@SuppressLint("NonConstantResourceId")
class LoginByOverSeaActivity : AppCompatActivity() ,View.OnClickListener, LoginMethodView {

    /**
     * Inflated first in onCreate; every view read or write in this class goes through it, so
     * nothing may touch it before setContentView runs.
     */
    lateinit var binding: ActivityLoginByOverSeaBinding

    private var loadingDialog: LoadingDialog? = null
    /**
     * Only compared with == true, so a null value behaves like the default hidden-password state.
     */
    var isEye: Boolean? = false //控制是否显示登录密码，默认是不显示的
    private var severUpdatingDialog: SeverUpdatingDialog? = null
    /**
     * Filled by initDiffDominMNCount from the country-table entry whose nc equals the account's
     * last area code. If nothing matches, these keep their earlier values. They are then copied
     * into the AreasBean built when the user picks the old region.
     */
    var cn_name: String = ""
    var en_name: String = ""
    var ac: String = ""
    var cnsName: String? = ""
    var ensName: String? = ""
    /**
     * Starts as "86", is replaced by onAcAndNcChanged, and is passed as the ac argument when
     * initServer sets up a region for the first time.
     */
    var acName: String = "86"
    private lateinit var loginMethodPresenter: LoginMethodPresenter
    private var tiktokOpenApi: TikTokOpenApi? = null
    private var mCallbackManager: CallbackManager? = null
    /**
     * Assigned in registerObserver during onCreate; any click handler that reaches it earlier
     * would throw, because it is lateinit.
     */
    internal lateinit var mViewModel: LoginViewModel
    /**
     * Account name for the social-login path. initData preloads it from "user0" when intExtra is 2
     * or 4, and onMNAccountByThirdResponse replaces it with the account's phone or email.
     * goHomeSucc then writes it to Constants.userName and to "user0".
     */
    var user: String = ""

    /**
     * This is the key of the intent extra, not its value; initData reads the value into intExtra.
     */
    var comeType = "comeType"

    /**
     * Mirrors the agreement checkbox; every login button shows the enter_to_agree toast and stops
     * until this is true.
     */
    private var isCheck: Boolean = false
    var accountDialog:CoutryOneKeyDiffDialog?=null
    /**
     * Value of the comeType extra, default 0. Values 2 and 4 turn on the credential pre-fill and
     * the different-account dialog before a social login continues.
     */
    var intExtra:Int = 0

    companion object{
        private const val areaInt: Int = 1
        private const val TAG: String = "LoginByOverSeaActivity"
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        private const val WECHAT_APP_ID = ""
    }

    /**
     * The same instance is registered with the DisplayDomainUtils singleton in onCreate and
     * unregistered in onDestroy, so it must not be reassigned in between.
     */
    var mBaseDomainlistener = BaseDomainChangeListener()


    /**
     * initLanguage must run before initData, because initData reads Constants.system_language to
     * choose which stored region name to show. initData also fills the fields before initListener
     * attaches the text watchers, which is why initData enables loginGo itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByOverSeaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogUtil.d(TAG, "DEV LoginByOverSeaActivity onCreate")
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        StatusUtils.setFullScreenStatur(this)
        StatusUtils.setLightStatusBarIcon(this, true)
        StatusUtils.setPaddingSmart(this, binding.loginAreaCountry)
        StatusUtils.setPaddingSmart(this, binding.title)
        initLanguage()
        initData()
        initListener()

        registerObserver()
        DisplayDomainUtils.getInstance().registerListener(mBaseDomainlistener)
        initThirdLogin()
    }

    //确认系统当前的语言
    private fun initLanguage() {
        // The value comes from a localized string resource, so it follows the app locale; the rest
        // of the class only checks whether it equals "zh_CN".
        Constants.system_language = getString(R.string.app_language)
        SharedPreferUtils.write("Info_Login", "system_language", Constants.system_language)
    }

    private fun registerObserver() {
        // The ViewModel is scoped to this activity, and every observer below uses the activity as
        // lifecycle owner, so updates stop being delivered once it is destroyed.
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        //密码登陆，手机号登陆
        mViewModel.loginByUerPwdLiveData.observe(this, androidx.lifecycle.Observer {
            LogUtil.d(TAG, "loginByUerPwdLiveData ==>${it?.code}")
            // Dispatches on the server result code. A null response, or any code not listed, falls
            // into the else branch, which toasts msg and code joined together.
            when (it?.code) {
                2000 -> {//成功
                    val access_token = it.access_token
                    val idm_token = it.idm_token
                    val user_id = it.user_id
                    val logout_time = it.logout_time //注销账号的过期时间
                    Constants.access_token = access_token
                    Constants.idm_token = idm_token
                    Constants.USER_ID = user_id
                    Constants.userid = user_id
                    Constants.LOGOUTTIME = logout_time
                    // The trimmed account field becomes the global user name that HomeActivity and
                    // later screens read.
                    Constants.userName = binding.etPhone.getText().toString().trim()
                    // MNJni.Login runs on a plain Thread so the native call stays off the main
                    // thread. Its region and code arguments fall back to Constants.SEVERDOMAIN and
                    // Constants.NC when nothing is stored yet.
                    Thread {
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
                    val refresh_code = it.refresh_code
                    val refresh_id = it.refresh_id
                    // commit() writes synchronously, so these values are on disk before
                    // HomeActivity starts. The stored "pwd0" is what initData reads back to
                    // pre-fill the password field when intExtra is 2 or 4. The entry keyed by the
                    // user name itself maps that name to itself.
                    val editor = SharedPreferUtils.getEditor("Info_Login")
                    editor.putString("idm_token", idm_token)
                    editor.putString("access_token", access_token)
                    editor.putString("user_id", user_id)
                    editor.putString("USER_ID", user_id)
                    editor.putString("refresh_id", refresh_id)
                    editor.putString("refresh_code", refresh_code)
                    editor.putString("user0", Constants.userName)
                    editor.putString("pwd0", binding.etVn.text.toString().trim())
                    editor.putString(
                        binding.etPhone.getText().toString().trim(),
                        Constants.userName
                    )
                    editor.commit()
                    closePro()
                    //设置登录方式
                    LoginPageManager.setLoginRememberType(3)
                    HuaWeiPushClickManager.getInstance().notAotulogin()
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
                // 5005 opens ClientCheckActivity without finishing this screen, so the user can
                // come back to it. The return only leaves the observer lambda.
                5005 -> {
                    closePro()
                    val serverUser =
                        binding.etPhone.getText().toString().trim { it <= ' ' }
                    val intent = Intent(this, ClientCheckActivity::class.java)
                    // Sends an empty string when the field holds only whitespace; otherwise it
                    // sends the untrimmed field text.
                    intent.putExtra("user0", if (TextUtils.isEmpty(serverUser)) "" else binding.etPhone.getText().toString())
                    startActivity(intent)
                    return@Observer
                }
                5002 -> {//"密码不对"
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.login_error_code))
                }
                6002 -> {//MN帐号未注册
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.account_noregister_to_r))
                    val intent = Intent(this, RegisterActivity::class.java)
                    startActivity(intent)
                }
                6003 -> {//账号或密码错误
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.account_error))
                }
                // On 6004 the user is sent to the code login screen, and this activity stays on
                // the back stack.
                6004 -> {//6004 密码错误 进入验证码登录界面
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.login_no_pwd))
                    startActivity(Intent(this, LoginByCodeActivity::class.java))
                }
                else -> {
                    closePro()
                    ToastUtils.MyToastCenter(it?.msg + "" + it?.code)
                }
            }
        })
        //第三方登录的相关数据
        mViewModel.thirdMNAccountCallLiveData.observe(this) {
            LogUtil.d(TAG, "LoginRepository thirdMNAccountCallLiveData===>${it?.msg},${it?.code}")
            onMNAccountByThirdResponse(it)
        }
        //第三方登录成功后数据
        mViewModel.thirdLoginLivaData.observe(this) {
            LogUtil.d(TAG, "LoginRepository thirdLoginLivaData===>${it?.msg},${it?.code}")
            onSuccLoginData(it)
        }
        //操作失败相关返回数据
        mViewModel.loginErrorLiveData.observe(this) {
            LogUtil.d(TAG, "LoginRepository loginErrorLiveData===>$it")
            onErrorResponse(it)
        }
        //获取服务器的宣告数据
        mViewModel.loginServerFailureLiveData.observe(this) {
            try {
                closePro()
                if (it != null) {
                    if (it.code == 2000) {
                        val proclamation = it.proclamation
                        if (proclamation != null) {
                            val content = proclamation.content
                            if (!TextUtils.isEmpty(content)) {
                                if (severUpdatingDialog == null) {
                                    severUpdatingDialog = SeverUpdatingDialog(this, content) {

                                    }
                                }
                                severUpdatingDialog?.show()
                            } else {
                                ToastUtils.MyToastCenter(resources.getString(R.string.net_noperfect))
                            }
                        } else {
                            ToastUtils.MyToastCenter(resources.getString(R.string.net_noperfect))
                        }
                    } else {
                        ToastUtils.MyToastCenter(resources.getString(R.string.net_noperfect))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A failed phone request only closes the loading dialog and shows a generic network error.
        mViewModel.loginPhoneErrorLiveData.observe(this) {
            closePro()
            ToastUtils.MyToastCenter(getString(R.string.net_err))
        }

    }

    /**
     * The msg argument is not used. The request always sends type 1, the stored language, the
     * saved "user0" account and a fixed app id, and its reply is handled by the
     * loginServerFailureLiveData observer.
     */
    fun onErrorResponse(msg: String?) {
        try {
            val language: String =
                SharedPreferUtils.read("Info_Login", "system_language", Constants.system_language)
            val userID = SharedPreferUtils.read("Info_Login", "user0", "")
            mViewModel?.getServerFailure(
                1,
                language,
                userID,
                "YOUR_APP_ID"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据返回的数据进行相关操作
     * @param userInfo
     */
    private fun onMNAccountByThirdResponse(userInfo: ThirdUserInfoBran?) {
        // The open_id is saved to preferences and to Constants.OPENID before branching, so both
        // branches and the screens they open can read it.
        val data = userInfo?.data
        val open_id = data?.open_id
        SharedPreferUtils.writeApply("Info_Login", "open_id", open_id)
        Constants.OPENID = open_id
        // An empty last_domain_name means the social account has no earlier region. Such a user
        // goes to ThreeInputCodeActivity, which is told which platform produced the token.
        if (data?.last_domain_name.isNullOrEmpty()) {
            closePro()
            val intent = Intent(this, ThreeInputCodeActivity::class.java)
            intent.putExtra("third_party_type",thirdPartyType)
            startActivity(intent)
            LogUtil.d("LoginRepository", "小白用户")
        } else {
            val phone = data?.phone
            val email = data?.email
            // The phone number wins over the email. With both empty, the saved "user0" is kept.
            // Example: phone "" and email "a@b" gives user "a@b".
            if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                user = SharedPreferUtils.read("Info_Login", "user0", "")
            } else {
                user = if (TextUtils.isEmpty(phone)){
                    email.toString()
                }else{
                    phone.toString()
                }

            }
            // Compares the region this device last used with the account's last region. Only a
            // match continues here; a mismatch goes to the region-choice dialog in
            // initDiffDominMNCount.
            if (SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincounty",
                    ""
                ) == data?.last_domain_name
            ) {
                LogUtil.d("LoginRepository", "222333  数据中心相同")
                val userId = SharedPreferUtils.read("Info_Login", "user0", "")
                LogUtil.d("LoginRepository", "222333  数据中心相同${intExtra}${userId},${user}")
                // && binds tighter than ||, so this reads as "(intExtra is neither 2 nor 4) or
                // either name is empty or the names match". Example: intExtra 2, saved "x", user
                // "y" makes every part false, so the dialog asks which account to use. With
                // intExtra 0 the login continues straight away.
                if (intExtra != 2 && intExtra != 4 || TextUtils.isEmpty(userId) || TextUtils.isEmpty(user) || userId == user) {
                    mViewModel.getMNUserbyCodeData(thirdPartyType)
                }else{
                    // The dialog cannot be dismissed by a touch outside or the back key. Only
                    // onCurrentAccount proceeds with the login; onLastAccount has no body.
                    accountDialog = CoutryOneKeyDiffDialog(
                        this@LoginByOverSeaActivity,
                        object : CoutryOneKeyDiffDialog.OnCallback {
                            override fun onLastAccount() {
                            }

                            override fun onCurrentAccount() {
                                //继续进行第三方登录
                                mViewModel.getMNUserbyCodeData(thirdPartyType)
                            }

                        })
                    accountDialog?.show()
                    accountDialog?.setCanceledOnTouchOutside(false)
                    accountDialog?.setCancelable(false)
                    accountDialog?.setAccount(userId,user)
                }
            } else {
                closePro()
                LogUtil.d("LoginRepository", "不相同")
                initDiffDominMNCount(data)
            }
        }
    }

    /**
     * 登录数据返回处理
     * @param thirdLoginBean
     */
    private fun onSuccLoginData(thirdLoginBean: ThirdLoginBean?) {
        // A null bean is ignored by let, so no branch runs and the loading dialog is not dismissed
        // here.
        thirdLoginBean?.let {
            when (it.code) {
                3003 -> {
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.third_code_isbinded_qq))
                }
                5000 -> {
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.enter_code))
                }
                5006 -> {
                    closePro()
                    ToastUtils.MyToastCenter(getString(R.string.tv_user_does_not_exist))
                }
                5005 -> {
                    closePro()
                    val intent = Intent(this, ClientCheckActivity::class.java)
                    // Unlike the password path, this sends the social account name in user. It
                    // sends an empty string only when the typed field is empty once all spaces are
                    // removed.
                    intent.putExtra("user0", if(TextUtils.isEmpty(binding.etPhone.getText().toString().replace(" ","").trim { c -> c <= ' ' })) "" else user)
                    startActivity(intent)
                    return
                }
                2000 -> {
                    loadingDialog?.dismiss()
                    goHomeSucc(thirdLoginBean)
                }
                else -> {
                    loadingDialog?.dismiss()
                    ToastUtils.MyToastCenter("error" + it.code)
                    LogUtil.d(TAG, "onSuccLoginData default code==>" + it.code)
                }
            }
        }
    }

    /**
     * Mirrors the password success path. The difference is that the user name comes from user,
     * while refresh_id and the stored password are written empty, so a later pre-fill finds no
     * password.
     */
    private fun goHomeSucc(thirdLoginBean: ThirdLoginBean) {
        val access_token = thirdLoginBean.data.access_token
        val idm_token = thirdLoginBean.data.idm_token
        val refresh_code = thirdLoginBean.data.refresh_code
        val user_id = thirdLoginBean.data.user_id
        val logout_time = thirdLoginBean.data.logout_time //注销账号的过期时间
        Constants.access_token = access_token
        Constants.idm_token = idm_token
        Constants.USER_ID = user_id
        Constants.userid = user_id

        Constants.userName = user
        LogUtil.d("dev", "info 登录user: $user ，，， Constants.userName:${Constants.userName}")

        Constants.LOGOUTTIME = logout_time
        Thread {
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
            LogUtil.WriteLog(
                TAG, "",
                "........ 自动登陆成功  MNJni.Login:" + Constants.USER_ID + " | "
                        + SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincounty",
                    Constants.SEVERDOMAIN
                ) + " | "
                        + SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincode",
                    Constants.NC
                )
            )
        }.start()

        val editor = SharedPreferUtils.getEditor("Info_Login")
        editor.putString("idm_token", idm_token)
        editor.putString("access_token", access_token)
        editor.putString("user_id", user_id)
        editor.putString("USER_ID", user_id)
        editor.putString("refresh_id", "")
        editor.putString("refresh_code", refresh_code)
        editor.putString("user0", user)
        editor.putString("pwd0", "")
        editor.commit()
        //设置登录方式
        LoginPageManager.setLoginRememberType(4)
        HuaWeiPushClickManager.getInstance().notAotulogin()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Runs when the account's last region differs from the device's. It looks up the account's
     * region names in the bundled country table and asks the user which region to log in through.
     * The !! requires that asset to parse into a non-null CountryCodeBean.
     */
    private fun initDiffDominMNCount(dataBean: ThirdUserInfoBran.DataBean?) {
        val ccb = readJsonData()!!
        val ccbAreasBeans = ccb.areas
        var i = 0
        val length = ccbAreasBeans.size
        // A linear scan that stops at the first entry whose nc equals last_area_code. The index is
        // advanced before the comparison, so every entry up to length is checked exactly once.
        while (i < length) {
            val areasBean = ccbAreasBeans[i++]
            if (dataBean?.last_area_code == areasBean.nc) {
                cn_name = areasBean.cn_name
                en_name = areasBean.en_name
                ac = areasBean.ac
                break
            }
        }

        // onLoginDomainSucc keeps the device's current region. onOldLoginDomainSate first switches
        // to the account's region. Both then apply the same different-account check used in
        // onMNAccountByThirdResponse before calling getMNUserbyCodeData.
        val dialog = CoutryTipDialog(this, 2, object : CoutryTipDialog.OnSuccCallback {
            override fun onLoginDomainSucc() {
                LogUtil.d(
                    "LoginByOverSeaActivity",
                    "当前手机的选择记录进行登录"
                )
                val userId = SharedPreferUtils.read("Info_Login", "user0", "")
                if (intExtra != 2 && intExtra != 4 || TextUtils.isEmpty(userId) || TextUtils.isEmpty(user) || userId == user) {
                    mViewModel.getMNUserbyCodeData(thirdPartyType)
                }else{
                    val dialog = CoutryOneKeyDiffDialog(
                        this@LoginByOverSeaActivity,
                        object : CoutryOneKeyDiffDialog.OnCallback {
                            override fun onLastAccount() {
                            }

                            override fun onCurrentAccount() {
                                mViewModel.getMNUserbyCodeData(thirdPartyType)
                            }
                        })
                    dialog.show()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.setAccount(userId,user)
                }
            }

            override fun onOldLoginDomainSate() {
                LogUtil.i("LoginByOverSeaActivity", "选择上次登录记录进行登录操作")
                // domainChanged notifies registered listeners, including BaseDomainChangeListener
                // here, which relabels the country field and calls initServer. The bean's nc and
                // domain come from the account data, and the names come from the table scan above.
                val lastArea = CountryCodeBean.AreasBean()
                lastArea.domain = dataBean?.last_domain_name
                lastArea.ac = ac
                lastArea.cn_name = cn_name
                lastArea.en_name = en_name
                lastArea.nc = dataBean?.last_area_code
                DisplayDomainUtils.getInstance().domainChanged(lastArea)
                val userId = SharedPreferUtils.read("Info_Login", "user0", "")
                if (intExtra != 2 && intExtra != 4 || TextUtils.isEmpty(userId) || TextUtils.isEmpty(user) || userId == user) {
                    mViewModel.getMNUserbyCodeData(thirdPartyType)
                }else{
                    val dialog = CoutryOneKeyDiffDialog(
                        this@LoginByOverSeaActivity,
                        object : CoutryOneKeyDiffDialog.OnCallback {
                            override fun onLastAccount() {
                            }

                            override fun onCurrentAccount() {
                                mViewModel.getMNUserbyCodeData(thirdPartyType)
                            }
                        })
                    dialog.show()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.setAccount(userId,user)
                }
            }

            override fun onSucc(bean: AreasBean) {

            }

        })
        dialog.show()
        dialog.setBtnTxt()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The dialog shows the account's region name and the device's stored region name, both in
        // the app language. The stored name defaults to the coun_china resource when no name is
        // stored.
        if (Constants.system_language == "zh_CN") {
            dialog.setSeverDataLogin(
                cn_name,
                SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincnname",
                    getString(R.string.coun_china)
                )
            )
        } else {
            dialog.setSeverDataLogin(
                en_name,
                SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "loginenname",
                    getString(R.string.coun_china)
                )
            )
        }
    }

    /**
     * Parses the bundled country table from assets. The result is null when getJson returns an
     * empty string, because Gson yields null for empty input.
     */
    private fun readJsonData(): CountryCodeBean? {
        val Result = getJson("json/code_json.json", this)
        return Gson().fromJson(Result, CountryCodeBean::class.java)
    }

    /**
     * 获取json格式字符串
     * @param fileName
     * @param context
     * @return
     */
    fun getJson(fileName: String?, context: Context): String? {
        //将json数据变成字符串
        val stringBuilder = StringBuilder()
        try {
            //获取assets资源管理器
            val assetManager = context.assets
            //通过管理器打开文件并读取
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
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

    private fun initData() {
        loadingDialog = LoadingDialog(this)
        // The country label shows the stored region name in the app language; before any region is
        // chosen it defaults to the China label.
        if (Constants.system_language == "zh_CN") {
            val cnsName = SharedPreferUtils.read(
                Constants.LOGINFILENAME, "logincnname",
                "中国"
            )
            binding.loginAreaCountry.text = cnsName
        } else {
            val ensName = SharedPreferUtils.read(
                Constants.LOGINFILENAME, "loginenname",
                "China"
            )
            binding.loginAreaCountry.text = ensName
        }
        loginMethodPresenter = LoginMethodPresenterImpl(this@LoginByOverSeaActivity)
        intExtra = intent.getIntExtra(comeType, 0)
        // Pre-fill happens when this screen was opened with comeType 2 or 4, or when the global
        // intExtraForAutoError is 2. The saved user is shown only if it passes the mobile-number
        // check or contains "@".
        if (intExtra == 2||intExtra == 4||Constants.intExtraForAutoError == 2) {
            user = SharedPreferUtils.read("Info_Login", "user0", "")
             if (user != null){
                if (PatternVerify.verifyMobile(user)){
                    binding.etPhone.setText(user)
                    binding.etPhone.setSelection(binding.etPhone.text.length)
                }else if(user.contains("@")){
                    binding.etPhone.setText(user)
                    binding.etPhone.setSelection(binding.etPhone.text.length)
                }
            }

            // Enables loginGo directly, because the text watchers that normally manage it are
            // attached later, in initListener.
            val pwd = SharedPreferUtils.read("Info_Login", "pwd0", "")
            if (pwd != null){
                binding.etVn.setText(pwd)
                binding.loginGo.isEnabled = true
                binding.loginGo.background =ContextCompat.getDrawable(this, R.drawable.button_selector)
            }
        }
        // Set on every creation of this screen, after the pre-fill.
        Constants.pageType = 3


    }

    private fun initListener() {
        binding.title.setOnClickListener(this)
        binding.loginForgotPwd.setOnClickListener(this)
        binding.loginAreaCountry.setOnClickListener(this)
        binding.loginPwdHint.setOnClickListener(this)
        binding.loginPhoneHint.setOnClickListener(this)
        binding.loginGo.setOnClickListener(this)
        binding.registerCheck.setOnClickListener(this)
        binding.emailRegister.setOnClickListener(this)
        binding.loginWechat.setOnClickListener(this)
        binding.loginQq.setOnClickListener(this)
        binding.loginFb.setOnClickListener(this)
        binding.loginTiktok.setOnClickListener(this)
        binding.loginPhoneSms.setOnClickListener(this)
        // The clear icon shows only while the account field has focus and holds text, and it hides
        // on focus loss.
        binding.etPhone.setOnFocusChangeListener { v: View?, hasFocus ->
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
                if (binding.etPhone.text.toString() == "") {
                    binding.loginPhoneHint.visibility = View.GONE
                } else {
                    binding.loginPhoneHint.visibility = View.VISIBLE
                }
                //密码登录按钮的颜色变化
                if (binding.etPhone.text.toString().length > 0 && binding.etVn.text.toString().length > 0) {
                    binding.loginGo.isEnabled = true
                    binding.loginGo.background =
                        ContextCompat.getDrawable(this@LoginByOverSeaActivity, R.drawable.button_selector)
                } else {
                    binding.loginGo.isEnabled = false
                    binding.loginGo.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Clearing the account also clears the password. That fires the password watcher,
                // which disables loginGo.
                if (s.toString() == "") {
                    binding.loginPhoneHint.visibility = View.GONE
                    binding.etVn.setText("")
                }
            }
        })
        binding.etVn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                if (binding.etPhone.text.toString().length > 0 && binding.etVn.text.toString().length > 0) {
                    binding.loginGo.isEnabled = true
                    binding.loginGo.background =
                        ContextCompat.getDrawable(this@LoginByOverSeaActivity, R.drawable.button_selector)
                } else {
                    binding.loginGo.isEnabled = false
                    binding.loginGo.setBackgroundResource(R.mipmap.btn_cannot)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // 使用协议和隐私政策
        binding.tvUsePrivacyPolicy.text = usePrivacyPolicy
        binding.tvUsePrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

    }



    /**
     * Each read builds a new SpannableString. The agreement and policy parts are styled as
     * clickable spans in the blue style color after the prefix.
     */
    val usePrivacyPolicy: SpannableString
        get() {
            val prefix = getString(R.string.tv_login_agree_policy)
            val userAgreement = getString(R.string.tv_user_agreement)
            val privacyPolicy = getString(R.string.tv_privacy_policy)


            return SpannableStringUtils()
                .formatSpannable(
                    ClickLineSpan(
                        ContextCompat.getColor(this, R.color.style_blue_2_color),
                        false,
                        object : ClickLineSpanListener {
                            override fun ClickLineSpan(widget: View, context: String) {
                            }
                        }
                    ),
                    prefix,
                    userAgreement,
                    privacyPolicy
                )
                .build()
        }

    /**
     * Counts taps on the title to open the hidden region dialog on the sixth tap. A successful
     * pick resets the count to 0. If the dialog is dismissed instead, the seventh tap wraps to 1,
     * so five more taps are needed to reach 6 again.
     */
    private var tipCount = 0
    override fun onClick(v: View?) {
        if (v === binding.title) {
            tipCount++
            LogUtil.d(TAG, "tipCount==>$tipCount")
            if (tipCount > 6) {
                tipCount = 1
            }
            if (tipCount == 6) {
                val code = SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincode",
                    ""
                )
                val dialog = ChangeDomainDialog(this, code) { domain ->
                    val Host = domain.lowercase(Locale.getDefault()) + ".cloud.example"
                    val Nc = domain.uppercase(Locale.getDefault())
                    val cnName = getString(R.string.app_mn_name) + "-" + Nc
                    val enName = getString(R.string.app_mn_name) + "-" + Nc
                    val Ac = SharedPreferUtils.read(
                        Constants.LOGINFILENAME,
                        "loginac",
                        "86"
                    )
                    initLoginSeverDada(Host, Nc, cnName, enName, Ac)
                    tipCount = 0
                }
                dialog.show()
            }
        } else if (v === binding.loginForgotPwd) {
            // isFastClick drops rapid repeat taps so the screen is not launched twice.
            if (Utils.isFastClick()) return
            // Both this screen and CountryCodeActivity use request code 1. onActivityResult reads
            // cns_name, ens_name and nc from whichever returns data.
            startActivityForResult(Intent(this, ForgotActivity::class.java), 1)
        } else if (v === binding.loginAreaCountry) {
            if (Utils.isFastClick()) return
            startActivityForResult(Intent(this, CountryCodeActivity::class.java), 1)
        } else if (v === binding.loginPwdHint) {
            // Toggles the password between masked and plain. Resetting the selection afterwards
            // keeps the cursor at the end of the text after the transformation changes.
            if (isEye == true) {
                isEye = false
                binding.loginPwdHint.setBackgroundResource(R.mipmap.login_icon_close)
                binding.etVn.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                isEye = true
                binding.loginPwdHint.setBackgroundResource(R.mipmap.login_icon_open)
                binding.etVn.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
            binding.etVn.setSelection(binding.etVn.text.toString().length)
        } else if (v === binding.loginPhoneHint) {
            binding.etPhone.setText("")
        } else if (v === binding.loginGo) {
            if (Utils.isFastClick()) return
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            // The loading dialog stays up until an observer branch calls closePro or finishes the
            // activity.
            loadingDialog?.show()
            val user = binding.etPhone.text.toString().trim { it <= ' ' }
            val password = binding.etVn.text.toString().trim { it <= ' ' }
            val os_ver = Build.VERSION.RELEASE
            val phone_model = Build.BRAND + " " + Build.MODEL
            val nc = SharedPreferUtils.read(
                Constants.LOGINFILENAME,
                "logincode",
                Constants.NC
            )
            val guid = Utils.getUniqueDeviceID()
            // Sends the trimmed credentials, the platform name, a fixed client version, the OS
            // release, brand plus model, the stored region code and a device id. The reply arrives
            // on loginByUerPwdLiveData.
            mViewModel.loginByUerPwd(user, password, "Android", "5.1.1", os_ver, phone_model, nc, guid)
        } else if (v === binding.registerCheck) {
            // The tag is cast to String, so the layout must give registerCheck a String tag of
            // "on" or "off"; it flips both the tag and isCheck.
            val isChecked = binding.registerCheck.tag as String
            if ("on" == isChecked) {
                isCheck = false
                binding.registerCheck.tag = "off"
                binding.registerCheck.setImageResource(R.mipmap.login_btn_check)
            } else {
                isCheck = true
                binding.registerCheck.tag = "on"
                binding.registerCheck.setImageResource(R.mipmap.login_btn_check_pre)
            }
        } else if (v === binding.emailRegister) {
            if (Utils.isFastClick()) return
            startActivity(Intent(this, RegisterActivity::class.java))
        } else if (v === binding.loginWechat) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            if (Utils.isFastClick()) return
            if (wechatTip == 1) return
            // The !! needs wxapi to have been created in initThreeVisible, which happens only when
            // the WeChat button is made visible.
            if (wxapi!!.isWXAppInstalled) {
                ToastUtils.MyToastCenter(getString(R.string.third_code_startwechat))
                // thirdPartyType is set before the request so the later account lookup and
                // ThreeInputCodeActivity know which platform produced the token.
                thirdPartyType = "WeChat"
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "example_wechat_sdk_callback"
                wxapi!!.sendReq(req)
            } else {
                ToastUtils.MyToastCenter(getString(R.string.third_code_nowechat))
            }
        } else if (v === binding.loginQq) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            if (Utils.isFastClick()) return
            if (wechatTip == 1) return
            LogUtil.i(TAG, " mTencent.login(this, all, loginListener);" + mTencent?.isQQInstalled(this))
            // The QQ result comes back through onActivityResult request codes 10102 or 11101,
            // which are forwarded to Tencent.onActivityResultData with loginListener.
            if (mTencent?.isQQInstalled(this) == true) {
                ToastUtils.MyToastCenter(getString(R.string.third_code_startqq))
                mTencent?.login(this, "all", loginListener)
                LogUtil.i(TAG, " mTencent.login(this, all, loginListener);")
            } else {
                ToastUtils.MyToastCenter(getString(R.string.third_code_noqq))
            }
        } else if (v === binding.loginFb) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            loginFacebook()
        } else if (v === binding.loginTiktok) {
            if (!isCheck) {
                ToastUtils.MyToastCenter(getString(R.string.enter_to_agree))
                return
            }
            if (Utils.isFastClick()) return
            // tiktokOpenApi stays null until initTiktok runs after the privacy agreement, and then
            // the safe call skips authorization.
            val request = Authorization.Request()
            request.scope = "user.info.basic" //授权用户信息
            request.state = "nn"
            tiktokOpenApi?.authorize(request)
        } else if (v === binding.loginPhoneSms) {
            // Opens the code login screen without the agreement check that the other login buttons
            // apply.
            startActivity(Intent(this, LoginByCodeActivity::class.java))
        }
    }

    private fun closePro() {
        loadingDialog?.dismiss()
    }


    //获取返回数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook callback manager is fed first and unconditionally, so its result is handled
        // even when data is null.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent skips both cases, so a result without data leaves the region and the
        // buttons untouched.
        data?.let {
            when (requestCode) {
                10102, 11101 -> Tencent.onActivityResultData(
                    requestCode,
                    resultCode,
                    data,
                    loginListener
                )
                // Relabels the region in the app language, asks the presenter which login methods
                // the new region code supports, and recomputes the social buttons.
                1 -> {
                    cnsName = it.getStringExtra("cns_name")
                    ensName = it.getStringExtra("ens_name")
                    LogUtil.d(
                        TAG,
                        "切换数据中心返回: cns_name==>" + cnsName + ",ens_name==>" + ensName
                    )
                    if (Constants.system_language == "zh_CN") {
                        binding.loginAreaCountry.text = cnsName
                    } else {
                        binding.loginAreaCountry.text = ensName
                    }
                    val nc = data.getStringExtra("nc")
                    loginMethodPresenter.getLoginMethod(nc)
                    initThreeVisible()
                }
            }
        }
    }

    //显示三方登录的数据
    private fun initThreeVisible() {
        //qq登录
        if (QQ_APP_ID != "" && ThirdLoginManager.hadQQ()) {
            if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
                binding.loginQq.visibility = View.VISIBLE
                Tencent.setIsPermissionGranted(true)
                mTencent =
                    Tencent.createInstance(QQ_APP_ID, applicationContext, "com.dortavio.camera.fileprovider")
                binding.loginQq.visibility = View.VISIBLE
            }
        } else {
            binding.loginQq.visibility = View.GONE
        }
        //微信登录
        if (WECHAT_APP_ID != "" && ThirdLoginManager.hadWechat()) {
            if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
                binding.loginWechat.visibility = View.VISIBLE
                wxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)
                wxapi?.registerApp(WECHAT_APP_ID)
            }
        } else {
            binding.loginWechat.visibility = View.GONE
        }
        //mn账号 只有海外存在facebook 登录
        if (SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) != "cn.cloud.example"
            && SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) != "ts.cloud.example"
            && SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN) != "ds.cloud.example"
        ) {
            if (!TextUtils.isEmpty(getString(R.string.facebook_app_id)) && ThirdLoginManager.hadFacebook()) {
                binding.loginFb.visibility = View.VISIBLE
                initFacebookSdk()
            } else {
                binding.loginFb.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(getString(R.string.tiktok_app_id)) && ThirdLoginManager.hadTiktok()) {
                binding.loginTiktok.visibility = View.VISIBLE
                initTiktok()
            } else {
                binding.loginTiktok.visibility = View.GONE
            }
            binding.loginQq.visibility = View.GONE
            binding.loginWechat.visibility = View.GONE
        } else {
            binding.loginFb.visibility = View.GONE
            binding.loginTiktok.visibility = View.GONE
        }
    }


    //手机回退键时
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here, so super never sees it; goBack returns the label and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goBack() {
        // The same label text goes into both cns_name and ens_name, whatever the app language,
        // with result code 1.
        val intent = Intent()
        intent.putExtra("cns_name", binding.loginAreaCountry.text.toString())
        intent.putExtra("ens_name", binding.loginAreaCountry.text.toString())
        setResult(1, intent)
        finish()
    }


    /**
     * loginMethodPresenter is lateinit and set in initData, so this assumes onCreate completed.
     * The domain listener and the activity-stack entry are removed so the singletons keep no
     * reference to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            loadingDialog?.dismissDestroy()
        }
        loginMethodPresenter.unAttachView()
        DisplayDomainUtils.getInstance().unregisterListener(mBaseDomainlistener)
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    // QQ登录
    var mTencent: Tencent? = null
    var wechatTip = 0
    private var wxapi: IWXAPI? = null


    /**
     * 初始化三方登录
     */
    private fun initThirdLogin() {
        // 如果闭锁状态 第三方登录按钮不可见
        if (LoginPageManager.isSuccessCloseLock) {
            binding.loginQq.visibility = View.GONE
            binding.loginWechat.visibility = View.GONE
            binding.loginFb.visibility = View.GONE
            binding.loginTiktok.visibility = View.GONE
        } else {
            initThreeVisible()
        }
        // The SMS flag is read from MMKV under the region code plus "sms", for example "USsms",
        // with -1 when absent. Here 0 or -1 shows the button. Nothing in this method hides it.
        val openSms =
            MMKV.defaultMMKV().getInt(SharedPreferUtils.read(Constants.LOGINFILENAME,
                "logincode",
                Constants.NC) + "sms", -1)
        if (openSms == 0 || openSms == -1) {
            binding.loginPhoneSms.visibility = View.VISIBLE
        }
    }

    /**
     * A successful QQ authorization marks the platform as QQ and hands the returned JSON to
     * initOpenidAndToken.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject?) {
            ToastUtils.MyToastCenter(getString(R.string.third_code_succ))
            thirdPartyType="QQ"
            initOpenidAndToken(values)
        }
    }

    /**
     * 切换数据中心操作
     */
    inner class BaseDomainChangeListener : DisplayDomainUtils.DomainChangeListener {
        @SuppressLint("SetTextI18n")
        override fun onDomainChanged(areasBean: AreasBean) {
            if (Constants.system_language == "zh_CN") {
                binding.loginAreaCountry.text = areasBean.cn_name
            } else {
                binding.loginAreaCountry.text  = areasBean.en_name
            }
            // initServer decides between reusing the stored region and setting one up for the
            // first time.
            initServer(areasBean)
        }

        /**
         * Only the area code is kept; the nc argument is not used here.
         */
        override fun onAcAndNcChanged(ac: String, nc: String) {
            acName = ac
        }
    }

    /**
     * A non-empty stored "logincounty" means a region was set before, so only the ServerApi host
     * and the stored label are refreshed. Otherwise the incoming bean plus acName set up the
     * region. The local named userId holds that stored region.
     */
    private fun initServer(areasBean: AreasBean) {
        val userId = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "")
        if ("" != userId) {
            ServerApi.setHost()
            if (Constants.system_language == "zh_CN") {
                initCountryTip("logincnname")
            } else {
                initCountryTip("loginenname")
            }
            LogUtil.d(TAG, "取缓存:" + ServerApi.HOST)
        } else {
            LogUtil.d(TAG, "第一次")
            val sDomain = areasBean.domain
            val nc:String = areasBean.nc
            val cnName = areasBean.cn_name
            val enName = areasBean.en_name
            initLoginSeverDada(sDomain, nc, cnName, enName, acName)
        }
    }

    /**
     * The label is replaced only when a name is stored under the given key, so an empty preference
     * keeps the current text.
     */
    private fun initCountryTip(logincnname: String) {
        val userId = SharedPreferUtils.read(Constants.LOGINFILENAME, logincnname, "")
        if ("" != userId) {
            binding.loginAreaCountry.text = userId
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initLoginSeverDada(
        sDomain: String,
        nc: String,
        cnName: String,
        enName: String,
        ac: String
    ) {
        val areasBean = AreasBean()
        areasBean.nc = nc
        areasBean.ac = ac
        areasBean.domain = sDomain
        areasBean.code = 2
        areasBean.en_name = enName
        areasBean.cn_name = cnName
        DisplayDomainUtils.getInstance().domainChanged(areasBean) //初始化选择数据中心数据
        loginMethodPresenter.getLoginMethod(nc)
        initThreeVisible()
        LogUtil.i(TAG, "  Host:" + ServerApi.HOST)
        // When the phoneSpecial flag is set, MNJni.SetSocketMode(1) runs only for device models
        // absent from Constants.miSpecies. Without the flag, PhoneSpecialSocketPresenterImpl is
        // asked for the special-phone list instead.
        val isSuccess = SharedPreferUtils.read_bool("Info_Login", "phoneSpecial")
        if (isSuccess) {
            if (!Arrays.asList(* Constants.miSpecies).contains(Build.MODEL)) {
                MNJni.SetSocketMode(1)
            }
        } else {
            val manager = PhoneSpecialSocketPresenterImpl()
            manager.getSpecialPhone()
        }
    }

    //处理用户的access_token和openId

    fun initOpenidAndToken(jsonObject: JSONObject?) {
        try {

            val token = jsonObject?.getString("access_token")
            val expires = jsonObject?.getString("expires_in")
            val openId = jsonObject?.getString("openid")
            LogUtil.d(
                TAG, "doComplete initOpenidAndToken==>" +
                        "expires--》" + expires + ",,,,openId===>" + openId
            )
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(
                    openId
                )
            ) {
                mTencent?.setAccessToken(token, expires)
                mTencent?.openId = openId
            }
            // The QQ open id and token are saved before the request; the reply reaches
            // thirdMNAccountCallLiveData.
            SharedPreferUtils.writeApply("Info_Login", "qq_open_id", openId)
            Constants.code = token
            LogUtil.i(TAG, "----与云服务器交互")
            loadingDialog?.show()
            mViewModel.getThirdMNUserInfo("QQ", token)
        } catch (e: Exception) {
        }
    }

    /**
     * Must name the platform that produced the current token. Each social path sets it before its
     * request, and both getMNUserbyCodeData and ThreeInputCodeActivity receive it.
     */
    var thirdPartyType: String = "QQ" //默认是QQ，所以在初始化的时候需要传入

    /**
     * onComplete casts the response to JSONObject and forwards it to doComplete, which subclasses
     * such as loginListener override. The error and cancel callbacks only toast and log.
     */
    open inner class BaseUiListener : DefaultUiListener() {
        override fun onComplete(response: Any) {
            LogUtil.i(TAG, "onComplete==>")
            doComplete(response as JSONObject)
        }

        protected open fun doComplete(values: JSONObject?) {}
        override fun onError(uiError: UiError) {
            ToastUtils.MyToastCenter("onCancel" + uiError.errorMessage)
            LogUtil.d(
                TAG,
                "onError==>" + uiError.errorMessage + ",,,," + uiError.errorCode
            )
        }

        override fun onCancel() {
            ToastUtils.MyToastCenter(getString(R.string.third_code_cancel))
            LogUtil.d(TAG, "onCancel==>")
        }

        override fun onWarning(warningCode:Int) {
            LogUtil.i(TAG, "onWarning==>")
        }
    }

    /**
     * Without the recorded privacy agreement the TikTok client is never created, and the TikTok
     * button then does nothing.
     */
    private fun initTiktok() {
        if (!MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            return
        }
        tiktokOpenApi = TikTokOpenApiFactory.create(this)
    }

    /**
     * Uses the native Facebook app with web fallback and asks for email, public_profile and
     * user_friends. The outcome is delivered through mCallbackManager in onActivityResult to the
     * callback registered in initFacebookSdk.
     */
    private fun loginFacebook() {
        if (Utils.isFastClick()) return
        if (wechatTip == 1) return
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            .logInWithReadPermissions(
                this,
                listOf(
                    "email", "public_profile", "user_friends"
                )
            )
    }

    /**
     * 初始化Facebook_Sdk并向FaceBook注册登录回调
     */
    private fun initFacebookSdk() {
        // No SDK work happens before the privacy agreement. The callback manager is created once
        // and reused, and the callback is registered on every call.
        if (!MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            return
        }
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create()
        }
        LoginManager.getInstance()
            .registerCallback(
                mCallbackManager,
                object : FacebookCallback<LoginResult> {
                    // Takes the Facebook access token as Constants.code, marks the platform, and
                    // starts the same account lookup that QQ uses.
                    override fun onSuccess(loginResult: LoginResult) {
                        LogUtil.i(
                            TAG,
                            "registerCallback::onSuccess() ==> "
                        )
                        loadingDialog?.show()
                        val appId = loginResult.accessToken.applicationId
                        val token = loginResult.accessToken.token
                        Constants.code = token
                        LogUtil.i(TAG, "----与云服务器交互")
                        //请求后台第三方数据
                        thirdPartyType = "FaceBook"
                        mViewModel.getThirdMNUserInfo("FaceBook", token)
                    }

                    override fun onCancel() {
                    }

                    // Authorization errors only toast; no loading dialog is open yet at this
                    // point.
                    override fun onError(exception: FacebookException) {
                        LogUtil.i(
                            TAG,
                            "registerCallback::onError ==> " + exception.message
                        )
                        ToastUtils.MyToast(
                            getString(R.string.facebook_login_authorization_failed)
                        )
                    }
                })
    }

    /**
     * Called by the presenter after getLoginMethod. Unlike initThirdLogin, only a stored value of
     * 0 shows the SMS button, and both -1 and any other value hide it.
     */
    override fun onLoginMethodSuccess() {
        val openSms =
            MMKV.defaultMMKV().getInt(SharedPreferUtils.read(Constants.LOGINFILENAME,
                "logincode",
                Constants.NC) + "sms", -1)
        if (openSms == 0) {
            binding.loginPhoneSms.visibility = View.VISIBLE
        } else {
            binding.loginPhoneSms.visibility = View.GONE
        }
    }

    override fun onLoginMethodError() {
    }
}
