/*
 * Runs a QQ sign-in with no visible form and turns its result into an app session. onCreate builds
 * the Tencent client, starts its login and subscribes to the LoginViewModel streams. The SDK
 * answer comes back through onActivityResult and BaseUiListener, and initOpenidAndToken then sends
 * the token to the server. The account reply, handled in onMNAccountByThirdResponse, either opens
 * ThreeInputCodeActivity, asks the user to choose between two accounts or two login domains, or
 * goes straight on to request session tokens. onSuccLoginData stores those tokens, starts
 * MNJni.Login on a worker thread and opens HomeActivity; the fields user, cnName, enName and ac
 * carry values from the account step into the dialogs and the saved login record.
 */
package com.dortavio.camera.activity.enter.login

import RENVERA.MNJni
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.prilalix.views.LoadingDialog
import com.dortavio.camera.HomeActivity
import com.dortavio.camera.R
import com.dortavio.camera.ServerApi
import com.dortavio.camera.activity.enter.ThreeInputCodeActivity
import com.dortavio.camera.activity.enter.login.viewmodel.LoginViewModel
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.dialog.CoutryOneKeyDiffDialog
import com.dortavio.camera.dialog.CoutryTipDialog
import com.dortavio.camera.dialog.SeverUpdatingDialog
import com.dortavio.camera.presenter.threelogin.bean.ThirdLoginBean
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserInfoBran
import com.dortavio.camera.push.HuaWeiPushClickManager
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.ToastUtils
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONObject

class LoginQQEmptyActivity : AppCompatActivity() {

    /**
     * Created on the first account mismatch and reused after that; its callbacks decide whether
     * the QQ account goes on or the user switches to phone login.
     */
    var accountDialog: CoutryOneKeyDiffDialog? = null
    /**
     * Built on the first code-2000 notice that has content, then reused, so later notices show the
     * content it was built with.
     */
    var severUpdatingDialog: SeverUpdatingDialog? = null

    private val TAG = "LoginQQEmptyActivity"

    private lateinit var mViewModel: LoginViewModel
    private var loadingDialog: LoadingDialog? = null

    /** QQ第三方登录  */
    private var mTencent: Tencent? = null
    /**
     * Passed both to login and to Tencent.onActivityResultData, so the SDK result that
     * onActivityResult hands over reaches this doComplete, which forwards the raw JSON to
     * initOpenidAndToken.
     */
    var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject?) {
            ToastUtils.MyToastCenter(getString(R.string.third_code_succ))
            initOpenidAndToken(values)
        }
    }

    /**
     * Set in onMNAccountByThirdResponse from the phone, else the email, else the saved user0;
     * saved as user0 and Constants.userName on success.
     */
    private var user: String = ""
    /**
     * cnName, enName and ac hold the area entry matched in initDiffDominMNCount; they stay empty
     * when no entry's nc equals the account's last area code.
     */
    private var cnName: String = ""
    private var enName: String = ""
    private var ac: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_qqempty)
        loadingDialog = LoadingDialog(this@LoginQQEmptyActivity)
        mViewModel = ViewModelProvider(this@LoginQQEmptyActivity).get(LoginViewModel::class.java)
        // The client must exist before login is called; login goes through a safe call, so nothing
        // starts if mTencent was not created.
        initThirdLogin()
        ToastUtils.MyToastCenter(getString(R.string.third_code_startqq))
        mTencent?.login(this@LoginQQEmptyActivity, "all", loginListener)
        RigisterObserver()
    }

    private fun RigisterObserver() {
        // Reply to getThirdMNUserInfo, which initOpenidAndToken sends.
        mViewModel.thirdMNAccountCallLiveData.observe(this, Observer {
            LogUtil.d(
                TAG,
                "LoginRepository thirdMNAccountCallLiveData===>${it?.msg},${it?.code}"
            )
            onMNAccountByThirdResponse(it)
        })

        // Reply to getMNUserbyCodeData; it carries the session tokens.
        mViewModel.thirdLoginLivaData.observe(this, Observer {
            LogUtil.d(
                TAG,
                "LoginRepository thirdLoginLivaData===>${it?.msg},${it?.code}"
            )
            onSuccLoginData(it)
        })

        // On a login error, asks the server for a failure notice using the saved language (default
        // Constants.system_language) and saved user0; the answer arrives in
        // loginServerFailureLiveData.
        mViewModel.loginErrorLiveData.observe(this@LoginQQEmptyActivity, Observer {
            try {
                val language = SharedPreferUtils.read(
                    "Info_Login",
                    "system_language",
                    Constants.system_language
                )
                mViewModel.getServerFailure(
                    1,
                    language,
                    SharedPreferUtils.read(
                        "Info_Login", "user0", ""
                    ), "YOUR_SERVER_APP_ID"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // Only code 2000 with a proclamation whose content is non-empty shows the notice dialog; a
        // null reply, any other code, a missing proclamation or empty content all toast
        // net_noperfect and close the activity.
        mViewModel.loginServerFailureLiveData.observe(this@LoginQQEmptyActivity, Observer {
            try {
                showLoadingDialog()
                if (it != null) {
                    if (it.code == 2000) {//服务器返回提示
                        if (it.proclamation != null) {
                            val content = it.proclamation.content
                            if (!TextUtils.isEmpty(content)) {
                                if (severUpdatingDialog == null) {
                                    severUpdatingDialog = SeverUpdatingDialog(
                                        this@LoginQQEmptyActivity, content
                                    ) {
                                        // Dismissing the notice through its callback also closes
                                        // this activity.
                                        finish();
                                    }
                                }
                                severUpdatingDialog?.show()
                            } else {
                                ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
                                finish();
                            }
                        } else {
                            ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
                            finish();
                        }
                    } else {
                        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
                        finish();
                    }
                } else {
                    ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
                    finish();
                }
            } catch (e: Exception) {
                // An exception here only toasts, leaving the activity open, unlike the branches
                // above.
                e.printStackTrace()
                ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
            }
        })
        // Phone-login errors toast net_err and close with no fallback screen.
        mViewModel.loginPhoneErrorLiveData.observe(this@LoginQQEmptyActivity, Observer {
            ToastUtils.MyToastCenter(getString(R.string.net_err));
            finish()
        })
    }

    /**
     * Saves open_id to preferences and Constants.OPENID before any branch, so every later path can
     * read it; without last_domain_name the flow leaves for ThreeInputCodeActivity with
     * third_party_type QQ.
     */
    private fun onMNAccountByThirdResponse(it: ThirdUserInfoBran?) {
        val data = it?.data
        val open_id = data?.open_id
        SharedPreferUtils.writeApply("Info_Login", "open_id", open_id);
        Constants.OPENID = open_id
        //登录域名
        if (data?.last_domain_name.isNullOrEmpty()) {
            hideLoadingDialog()
            val intent = Intent(
                this@LoginQQEmptyActivity, ThreeInputCodeActivity::class.java
            )
            intent.putExtra("third_party_type", "QQ")
            startActivity(intent)
            finish()
            return
        }
        val phone = data?.phone
        val email = data?.email

        // Example: phone null and email set gives the email; both empty falls back to the saved
        // user0, which may itself be empty.
        user = if (phone.isNullOrEmpty() && email.isNullOrEmpty()) {
            SharedPreferUtils.read("Info_Login", "user0", "")
        } else {
            if (TextUtils.isEmpty(phone)) email.toString()
            else phone.toString()
        }
        val loginCounty = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "")
        // Same domain: go on with it, prompting only when intExtraForAutoError is 2 and the saved
        // and new user names are both non-empty and differ.
        if (loginCounty == data?.last_domain_name) {//如果当前绑定的域名等于当前手机的选择
            val oldUser = SharedPreferUtils.read("Info_Login", "user0", "")
            if (Constants.intExtraForAutoError == 2 && !TextUtils.isEmpty(oldUser) && !TextUtils.isEmpty(user)
                && oldUser != user
            ) {
                if (accountDialog == null) {
                    accountDialog =
                        CoutryOneKeyDiffDialog(
                            this@LoginQQEmptyActivity,
                            object : CoutryOneKeyDiffDialog.OnCallback {
                                override fun onCurrentAccount() {
                                    showLoadingDialog()
                                    // Keeps the QQ account and requests its session on the current
                                    // domain.
                                    mViewModel.getMNUserbyCodeData("QQ")
                                }

                                override fun onLastAccount() {
                                    // Gives up the QQ account and opens phone login, closing this
                                    // activity.
                                    goNextActivity(LoginByPhoneActivity::class.java)
                                }
                            })
                }
                hideLoadingDialog()
                accountDialog?.show()
                accountDialog?.setCanceledOnTouchOutside(false)
                accountDialog?.setCancelable(false)
                accountDialog?.setAccount(oldUser, user)
            } else {
                // No mismatch, so the session is requested without asking.
                mViewModel.getMNUserbyCodeData("QQ")
            }
            return
        }

        //不一样走,不同域名显示提示框
        hideLoadingDialog()
        initDiffDominMNCount(data)
    }

    /**
     * 不同域名弹窗显示
     */
    private fun initDiffDominMNCount(data: ThirdUserInfoBran.DataBean?) {
        // Scans the country asset for the first area whose nc equals last_area_code; the match
        // fills cnName, enName and ac, which onOldLoginDomainSate then saves.
        val list = readJsonData()
        for (i in 0..<list.areas.size) {
            val areasBean = list.areas[i]
            if (data?.last_area_code == areasBean.nc) {
                cnName = areasBean.cn_name
                enName = areasBean.en_name
                ac = areasBean.ac
                break
            }
        }
        val tipDialog =
            CoutryTipDialog(
                this@LoginQQEmptyActivity,
                2,
                object : CoutryTipDialog.OnSuccCallback {
                    override fun onLoginDomainSucc() {
                        LogUtil.d(TAG, "当前手机的选择记录进行登录")
                        // Keeps the domain already saved on this device.
                        mViewModel.getMNUserbyCodeData("QQ")
                    }

                    override fun onOldLoginDomainSate() {
                        LogUtil.i(TAG, "选择上次登录记录进行登录操作")
                        // Switches the saved login record to the account's last domain and area;
                        // commit writes synchronously, so the values are stored before
                        // ServerApi.setHost runs and the session request follows.
                        val editor =
                            SharedPreferUtils.getEditor(Constants.LOGINFILENAME)
                        editor.putString("logincounty", data?.last_domain_name)
                        editor.putString("logincode", data?.last_area_code)
                        editor.putString("logincnname", cnName)
                        editor.putString("loginenname", enName)
                        editor.putString("loginac", ac)
                        editor.commit()
                        ServerApi.setHost()
                        mViewModel.getMNUserbyCodeData("QQ")
                    }

                    override fun onSucc(bean: CountryCodeBean.AreasBean) {

                    }
                })
        tipDialog.show()
        tipDialog.setBtnTxt()
        tipDialog.setCanceledOnTouchOutside(false)
        tipDialog.setCancelable(false)
        // The dialog compares the account's area name with the device's saved one (default
        // coun_china); a zh_CN language uses Chinese names, any other uses English.
        if (Constants.system_language == "zh_CN") {
            tipDialog.setSeverDataLogin(
                cnName,
                SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "logincnname",
                    getString(R.string.coun_china)
                )
            )
        } else {
            tipDialog.setSeverDataLogin(
                enName,
                SharedPreferUtils.read(
                    Constants.LOGINFILENAME,
                    "loginenname",
                    getString(R.string.coun_china)
                )
            )
        }
    }

    private fun readJsonData(): CountryCodeBean {
        // Reads the area list bundled in the app's assets.
        val getJson = getJson("json/code_json.json", this@LoginQQEmptyActivity)
        return Gson().fromJson(getJson, CountryCodeBean::class.java)
    }

    /**
     * 读取assets里面的json空间数据
     */
    fun getJson(fileName: String?, context: Context): String {
        val stringBuilder: StringBuilder = StringBuilder()
        try {
            val assetManager = context.getAssets()
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            )
            var line: String?
            while ((bf.readLine().also { line = it }) != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * A missing key makes getString throw JSONException, and the catch ends the method before the
     * server call, so the loading dialog is never shown.
     */
    fun initOpenidAndToken(jsonObject: JSONObject?) {
        try {
            val token = jsonObject?.getString("access_token")
            val expires = jsonObject?.getString("expires_in")
            val openId = jsonObject?.getString("openid")
            LogUtil.d(
                TAG, ("doComplete initOpenidAndToken==>token-->:" + (if (TextUtils.isEmpty(token)) "" else "***") + ",,,,expires--》" + expires
                        + ",,,,openId===>" + openId)
            )
            // The client session is set only when token, expiry and openid are all non-empty, but
            // the openid is saved and the token sent to the server either way.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(
                    expires
                )
                && !TextUtils.isEmpty(openId)
            ) {
                mTencent?.setAccessToken(token, expires)
                mTencent?.openId = openId
            }
            SharedPreferUtils.writeApply("Info_Login", "qq_open_id", openId)
            Constants.code = token;
            LogUtil.i(TAG, "----与云服务器交互")
            showLoadingDialog()
            // The answer arrives in thirdMNAccountCallLiveData and goes on to
            // onMNAccountByThirdResponse.
            mViewModel.getThirdMNUserInfo("QQ", token)
        } catch (e: Exception) {
        }
    }

    /** 初始化三方登录  */
    private fun initThirdLogin() {
        if (!TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
            // The permission flag is set before createInstance, which gets the app's file provider
            // authority.
            Tencent.setIsPermissionGranted(true)
            mTencent = Tencent.createInstance(
                "YOUR_QQ_APP_ID",
                applicationContext,
                "com.dortavio.camera.fileprovider"
            )
        }
    }

    fun showLoadingDialog() {
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * A null bean is ignored, so the loading dialog stays as it is.
     */
    private fun onSuccLoginData(thirdLoginBean: ThirdLoginBean?) {
        if (thirdLoginBean != null) {
            when (thirdLoginBean.code) {
                2000 -> {
                    // Resetting to 0 means the account-mismatch check no longer matches until
                    // something sets it back to 2.
                    Constants.intExtraForAutoError = 0
                    hideLoadingDialog()
                    val data = thirdLoginBean.data
                    val access_token = data.access_token
                    val idm_token = data.idm_token
                    val refresh_code = data.refresh_code
                    val user_id = data.user_id
                    Constants.access_token = access_token
                    Constants.idm_token = idm_token
                    Constants.USER_ID = user_id
                    Constants.userid = user_id
                    Constants.userName = user
                    Constants.LOGOUTTIME = data.logout_time

                    // MNJni.Login runs off the main thread with the saved domain and area code,
                    // defaulting to SEVERDOMAIN and NC; the log line masks the token as ***.
                    Thread(Runnable {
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
                        val loginfo = (Constants.USER_ID + " | " + "***" + " | "
                                + SharedPreferUtils.read(
                            Constants.LOGINFILENAME, "logincounty",
                            Constants.SEVERDOMAIN
                        ) + " | "
                                + SharedPreferUtils.read(
                            Constants.LOGINFILENAME,
                            "logincode", Constants.NC
                        ))
                        LogUtil.WriteLog(
                            TAG, "", "........ 自动登陆成功  MNJni.Login:" + loginfo
                        )
                    }).start()

                    // Overwrites the saved login: refresh_id and pwd0 are cleared and user becomes
                    // user0; commit finishes before HomeActivity starts.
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

                    LoginPageManager.setLoginRememberType(4)
                    HuaWeiPushClickManager.getInstance().notAotulogin()

                    goNextActivity(HomeActivity::class.java)
                }

                //其他状态码
                else -> {
                    // Any code other than 2000 is shown in a toast and sends the user to phone
                    // login.
                    hideLoadingDialog()
                    ToastUtils.MyToastCenter("error" + thirdLoginBean.code)
                    LogUtil.d(TAG, "onSuccLoginData default code==>" + thirdLoginBean.code)
                    goNextActivity(LoginByPhoneActivity::class.java)
                }
            }
        }
    }

    /**
     * Hides loading, toasts net_err and falls back to phone login; the try keeps a failure here
     * from ending the app.
     */
    fun onErrorResponse(msg: String?) {
        try {
            hideLoadingDialog()
            ToastUtils.MyToastCenter(getString(R.string.net_err))
            goNextActivity(LoginByPhoneActivity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes after starting the target, so Back does not return to this formless screen.
     */
    private fun goNextActivity(activity: Class<*>) {
        val intent = Intent(this, activity)
        startActivity(intent)
        finish()
    }

    /**
     * An inner class so it can call finish and getString on the activity. onComplete casts the
     * response to JSONObject, so any other type throws. Errors, cancel and warnings each close the
     * activity.
     */
    open inner class BaseUiListener : DefaultUiListener() {
        override fun onComplete(response: Any) {
            LogUtil.i(TAG, "onComplete==>")
            doComplete(response as JSONObject)
        }

        protected open fun doComplete(values: JSONObject?) {
            LogUtil.i(TAG, "doComplete==>")
        }

        override fun onError(uiError: UiError) {
            LogUtil.d(TAG, "onError==>" + uiError.errorMessage + ",,,," + uiError.errorCode)
            ToastUtils.MyToastCenter("onCancel" + uiError.errorMessage)
            finish()
        }

        override fun onCancel() {
            ToastUtils.MyToastCenter(getString(R.string.third_code_cancel))
            LogUtil.d(TAG, "onCancel==>")
            finish()
        }

        override fun onWarning(warning: Int) {
            LogUtil.i(TAG, "onWarning==>")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d(
            TAG, "onActivityResult==>" + data + " ,requestCode==>" + requestCode + " ,resultCode==>" + resultCode
        )
        // Only these two request codes are passed to the SDK, which routes the result into
        // loginListener.
        if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
    }
}
