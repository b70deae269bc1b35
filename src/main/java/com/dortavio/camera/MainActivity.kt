/*
 * Runs the launch screen that decides, after start, whether the user lands on the home screen, a
 * fingerprint or gesture lock screen, the guide pages or a login page. Control moves in a fixed
 * chain. onCreate checks the privacy agreement, and initData arms a timeout and fetches content.
 * hadAppPermissions and goAppMethod then pick between the guide, a domain lookup or a cached ad,
 * and initPage starts either a refresh-code login or a stored user and password login. While a
 * cached ad is shown, login runs during the countdown and its outcome is parked in isPreLoginSucc
 * until isPreLoginOk applies it. MyHandler carries a one-second retry (what 10) and two 10-second
 * timeouts (what 11 and 12), while isLogin lets only the first navigation take effect.
 */
package com.dortavio.camera

import RENVERA.MNJni
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.views.PrivacyPolicyDlg
import com.dortavio.camera.activity.enter.ActivityBackgroundFCMandUMengManager
import com.dortavio.camera.activity.enter.GuidePageActivity
import com.dortavio.camera.activity.enter.login.LoginFingerActivity
import com.dortavio.camera.activity.enter.login.response.ContentResponse
import com.dortavio.camera.activity.enter.mvp.LoginPresenter
import com.dortavio.camera.activity.enter.mvp.LoginPresenterImpl
import com.dortavio.camera.activity.enter.mvp.LoginView
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodPresenter
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodPresenterImpl
import com.dortavio.camera.activity.enter.mvp.oversea.LoginMethodView
import com.dortavio.camera.activity.enter.mvp.phonespecial.PhoneSpecialSocketPresenter
import com.dortavio.camera.activity.enter.mvp.phonespecial.PhoneSpecialSocketPresenterImpl
import com.dortavio.camera.activity.enter.mvp.policy.ContentRegistory
import com.dortavio.camera.activity.enter.utils.LoginPageManager
import com.dortavio.camera.activity.h5.ShopH5Activity
import com.dortavio.camera.activity.homepage.AdWebActivity
import com.dortavio.camera.activity.personal.FingerprintDialogFragment
import com.dortavio.camera.activity.personal.MyGestureLockChangeActivity
import com.dortavio.camera.base.AppStatusManager
import com.dortavio.camera.base.DevicesBean
import com.dortavio.camera.bean.AutoRefreshBean
import com.dortavio.camera.bean.CountryCodeBean
import com.dortavio.camera.bean.DomainAreaBean
import com.dortavio.camera.bean.DomainBean
import com.dortavio.camera.bean.LoginBeanInfo
import com.dortavio.camera.bean.PushInfoBean
import com.dortavio.camera.bean.SplashGuideBean
import com.dortavio.camera.databinding.ActivitySplashBinding
import com.dortavio.camera.dialog.CoutryTipDialog
import com.dortavio.camera.presenter.DomainAreaHelper
import com.dortavio.camera.presenter.DomainHelper
import com.dortavio.camera.presenter.LoadAdHelper
import com.dortavio.camera.presenter.LoginPhoneAutoRefreshHelper
import com.dortavio.camera.presenter.viewinface.AutoRefreshToLoginView
import com.dortavio.camera.presenter.viewinface.DomainAreaView
import com.dortavio.camera.presenter.viewinface.DomainView
import com.dortavio.camera.push.HuaWeiPushClickManager
import com.dortavio.camera.push.MyPreferences
import com.dortavio.camera.push.UMengPushHelper
import com.dortavio.camera.tools.AppOpenAcManager
import com.dortavio.camera.tools.DisplayDomainUtils
import com.dortavio.camera.tools.SystemHelper
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.CountDownTimerUtils
import com.dortavio.camera.utils.DeviceBrandUtil
import com.dortavio.camera.utils.GlideUtil
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.MMKVUtil
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.utils.Utils
import com.dortavio.camera.yke.MainYkeActivity
import com.tencent.mmkv.MMKV
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import javax.crypto.Cipher

/**
 * Implements the view and callback interfaces of the presenters and helpers it builds with this,
 * so those helpers report their results through the overrides below and act on this activity's
 * state.
 */
class MainActivity : AppCompatActivity(), DomainView, DomainAreaView, AutoRefreshToLoginView
        , LoginView, ContentRegistory.CallBack, LoginMethodView, View.OnClickListener {

    private val TAG = MainActivity::class.java.simpleName
    private lateinit var bind: ActivitySplashBinding
    private var domainAreaHelper: DomainAreaHelper? = null
    private var cipher: Cipher? = null
    private var loginPhoneAutoRefreshHelper: LoginPhoneAutoRefreshHelper? = null
    private var loginPresenter: LoginPresenter? = null
    private var dialogFragment: FingerprintDialogFragment? = null
    // Start of the current wait, set when goAppMethod takes the non-guide path and when a domain
    // is chosen in the mismatch dialog; goHomeActivity only measures elapsed time against it for
    // its log lines.
    private var firstTime: Long = 0
    // True until the first navigation away; goNextTip and goLogin clear it. After that, goLogin
    // does nothing and messages 11 and 12 are ignored, so a late callback or timeout cannot open a
    // second screen.
    private var isLogin = true
    // Outcome of a login started while the ad shows, read by isPreLoginOk: -1 still running, 0
    // failed or nothing remembered, 1 succeeded, 2 domain mismatch held in mDomainAreaBean, 3
    // password rejected with 5000, 10 refresh login rejected, 13 refresh login answered 5001. It
    // is only written while isPrePerLoad is true.
    private var isPreLoginSucc = -1
    // Nullable so onDestroy can drop it; onError, onErrorAutoRefreshToLoginData and onLoginFail
    // check it for null before posting a retry.
    private var myHandler: MyHandler? = MyHandler(this)
    private var isClickCountryDLGTip = false //是否已弹出域名提示对话框
    // Delay for messages 11 and 12, also used when onResume re-arms them and as the threshold
    // goHomeActivity logs against.
    private val timeOut = 10000 //登录超时时间
    private var coutryTipDialog: CoutryTipDialog? = null
    private var fristRun: String? = null
    // Link, title, link type and display time of the cached advert, filled by initcacheAd and read
    // by the ad click handling and the countdown; resource_time is stored in milliseconds.
    private var resource_href: String? = null
    private var content: String? = null
    // Set when the user taps the ad or its skip button; the countdown stops on its next tick, and
    // onResume treats the return from an ad page as a skip.
    private var isGoGuide = false
    private var href_type = 0
    private var resource_time = 0
    // Becomes true when the countdown finishes, the skip button is tapped or the user returns from
    // the ad. From then on, login results navigate at once instead of being parked in
    // isPreLoginSucc.
    private var isSkipAd = false
    // Push payload parsed from a notification click or the launch intent, passed on to the next
    // screen by setData.
    var push_info: PushInfoBean? = null
    // True only after initcacheAd has shown a valid cached ad; it switches the login and domain
    // callbacks into the mode that parks results until the ad ends.
    private var isPrePerLoad = false
    // Remembered user name and password, read in hadAppPermissions with an empty default; the name
    // is also the key of the last-domain lookup.
    private var user: String? = null
    private var pwd: String? = null
    // Domain lookup result kept while the ad is still showing, so isPreLoginOk can open the
    // mismatch dialog with it later; it is set together with isPreLoginSucc 2.
    private var mDomainAreaBean: DomainAreaBean? = null
    // Counts failed content fetches in onError; the fifteenth failure gives up and opens the login
    // page.
    private var errorCountTip = 0
    // Set in goAppMethod from the FromRingActivity extra, then passed on as play_ring to the next
    // screen and as FromRingActivity to the login page.
    private var isFromRingActivity = false
    // Set by goNextTip just before it opens the fingerprint or gesture lock screen; goLogin reads
    // it for the timeout page type.
    var isCurrent = false
    // Holds whichever of the message codes 10, 11 and 12 were still queued at the last onPause.
    private var pausedMessages = listOf<Int>() // 暂停时尚未触发的重试和超时

    // Marks the app status, drops duplicate launcher starts, binds the layout and registers with
    // the activity stack before anything can navigate. If a home screen already exists and the
    // start came from a UMeng push, it only brings the app to the front and returns, leaving the
    // forwarding to mNotificationClick. Otherwise, the agreement check starts the launch chain.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppStatusManager.getInstance().setAppStatus(2)
        // finish here only schedules the close, so the rest of onCreate still runs after it.
        avoidLauncherAgain()
        bind = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.spGuide.setOnClickListener(this)
        bind.sgGuideBtn.setOnClickListener(this)
        //添加
        BaseApplication.getInstance().mCropActivityStack.addActivity(this)
        //添加推送
        mNotificationClick.onCreate(this, intent)
        if (HomeActivity.getInstance() != null && UMengPushHelper.isUMenPush) {
            val size = BaseApplication.getInstance().mCropActivityStack.activityList.size
            LogUtil.i(TAG, "SplashActivity  启动页来了 HomeActivity.getInstance() != null  size ==> $size")
            if (!SystemHelper.isRunningForeground(this)) {
                LogUtil.i(TAG, "SplashActivity  APP 在后台，将APP置顶")
                SystemHelper.setTopApp(this)
            }
            return
        }
        // Everything past the agreement check, including login, waits for the user's consent.
        handleAgreement()
    }

    // Intents delivered to an existing instance go to the same push helper, so a notification
    // clicked while this screen is up is still handled.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }

    // A property initializer, so it is built during construction, before onCreate passes intents
    // to it. A non-empty raw body is parsed into push_info and flags the push. If a home screen
    // already exists, the payload goes straight to it and this screen closes; otherwise
    // Constants.isPushClickComing is left set. Any exception while parsing or forwarding is caught
    // and ignored.
    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val body = msg.raw.toString()
            Log.d(TAG, "body: $body")
            if (!TextUtils.isEmpty(body)) {
                try {
                    //解析数据
                    push_info = ActivityBackgroundFCMandUMengManager.getAndCheckPushInfo(this@MainActivity, msg)
                    UMengPushHelper.isUMenPush = true
                    if (HomeActivity.getInstance() != null) {//当前有home页面
                        val intent = Intent(this@MainActivity, HomeActivity::class.java)
                        intent.putExtra("push_info", push_info)
                        startActivity(intent)
                        finish()
                    } else {
                        Constants.isPushClickComing = true
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    // With consent already stored, the launch chain starts at once. Otherwise the dialog decides.
    // Accepting stores consent, initialises the SDKs, reads any pending push and only then calls
    // initData. Declining opens MainYkeActivity instead and closes this screen. The two link
    // handlers open the terms and privacy pages.
    private fun handleAgreement() {
        if (hasAgreedAgreement()) {
            initData()
        } else {
            val privacyPolicyDlg = PrivacyPolicyDlg(this@MainActivity)
            privacyPolicyDlg.setOnPrivacyPolicyLinstener(object : PrivacyPolicyDlg.OnPrivacyPolicyLinstener {
                override fun onPrivacyPolicyOk() {
                    //同意
                    MyPreferences.getInstance(this@MainActivity).setAgreePrivacyAgreement(true)
                    // SDK initialisation comes after consent is stored and before initData, which
                    // calls sdkInit and starts network requests.
                    BaseApplication.getInstance().initSdk()
                    push_info = ActivityBackgroundFCMandUMengManager.getAndCheckPushInfo(this@MainActivity, null)
                    initData()
                }

                override fun onPrivacyPolicyCancel() {
                    //不同意
                    if (Utils.isFastClick()) return
                    val intent = Intent(this@MainActivity, MainYkeActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                override fun onGotoUserAgreement() {
                    //跳转用户协议
                    ShopH5Activity.gotoTermsOfService(this@MainActivity)
                }

                override fun onGotoPrivacyPolicy() {
                    //跳转隐私协议
                    ShopH5Activity.gotoPrivacyPolicy(this@MainActivity)
                }
            })
            privacyPolicyDlg.show()
        }
    }

    /**
     * 是否同意过该协议
     */
    private fun hasAgreedAgreement(): Boolean {
        return MyPreferences.getInstance(this).hasAgreePrivacyAgreement()
    }

    // When this activity is not the root of its task but was started by the launcher's main
    // intent, a task already exists underneath. This copy then closes and the activity below it is
    // shown again, so a second launch chain does not start.
    private fun avoidLauncherAgain() {
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                }
            }
        }
    }

    // Set by sdkInit; accelerateLoginPage dereferences it with !!, so it may only run after
    // sdkInit has assigned it, as the token listener ensures.
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    // Asks the one-tap login SDK to prefetch the number within timeout milliseconds; both outcomes
    // are only logged, so nothing in the launch chain waits on it.
    fun accelerateLoginPage(timeout: Int) {
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeout, object : UMPreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                LogUtil.e(TAG, "预取号成功: $vendor")
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                LogUtil.e(TAG, "预取号失败：, $ret")
            }
        })
    }

    private var phoneSpecialSocketPresenter: PhoneSpecialSocketPresenter? = null
    // Prepares one-tap phone login alongside the launch. checkEnvAvailable answers through
    // tokenListener: a success whose code matches the constant below triggers a 5000 ms prefetch,
    // and a failure sets isSimError. Nothing here blocks or alters the login chain that initData
    // starts next.
    fun sdkInit() {
        val tokenListener: UMTokenResultListener = object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String) {
                try {
                    Log.i(TAG, "onTokenSuccess heckEnvAvailable：$ret")
                    // Any exception from parsing or from the prefetch call is caught below and
                    // only printed.
                    val tokenRet = UMTokenRet.fromJson(ret)
                    if ("600024" == tokenRet.code) { //检查终端环境结果code码，等于600024表示当前终端环境支持一键登录
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(ret: String) { //当前手机环境不支持一键登录
                // Kept in the companion field, so other screens can read that one-tap login is
                // unavailable on this device.
                isSimError = true
                LogUtil.e(TAG, "LoginPageManager onTokenFailed checkEnvAvailable：$ret")
            }
        }
        // Any earlier helper reference is replaced; the null checks below skip setup if
        // getInstance returned none.
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(this, tokenListener)
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper!!.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")
        }
        if (mPhoneNumberAuthHelper != null) {
            //checkEnvAvailable：检测当前终端的蜂窝数据环境是否可以发起本机认证
            mPhoneNumberAuthHelper!!.checkEnvAvailable(2)
        }
    }

    // Region code, defaulting to CN until initData reads the stored logincode. It selects the
    // login method query and the login page goLogin opens; goLogin builds its intent only when it
    // is not null.
    private var nc: String? = "CN" // 地区码

    // Runs once consent exists. It reads region and language, sets the socket mode or asks for it,
    // and arms the overall 10-second timeout (what 11). It then starts the content fetch, whose
    // success continues in onContentSuccess and whose failure retries through onError.
    private fun initData() {
        sdkInit()
        nc = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
        initLanguage()
        if ("true" != fristRun) {
            LogUtil.WriteLog(TAG, "", "=== 进入启动页 SplashActivity ===")
        }
        // A stored phoneSpecial flag means the answer is already known: MNJni socket mode 1 is set
        // unless Build.MODEL appears in Constants.miSpecies. Without the flag the presenter is
        // asked, and nothing here waits for its answer.
        if (SharedPreferUtils.read_bool("Info_Login", "phoneSpecial")) {
            if (!listOf(*Constants.miSpecies).contains(Build.MODEL)) {
                MNJni.SetSocketMode(1)
            }
        } else {
            phoneSpecialSocketPresenter = PhoneSpecialSocketPresenterImpl()
            phoneSpecialSocketPresenter!!.getSpecialPhone()
        }
        // This timeout covers the whole automatic login. It is removed when a login result is
        // parked for the ad or a domain mismatch is found, and dropped by onPause.
        myHandler!!.sendEmptyMessageDelayed(11, timeOut.toLong())
        contentRegistory = ContentRegistory(this)
        contentRegistory!!.getContent()
    }

    //服务器数据成功回调
    override fun onLoginMethodSuccess() {
        goAppMethod()
    }

    //服务器数据失败回调
    override fun onLoginMethodError() {
        goAppMethod()
    }

    // Reached from onContentSuccess and onRequestPermissionsResult, it loads the remembered user
    // and password. If there is no refresh code and the credentials are incomplete, it asks the
    // server for the preferred login method and lets the callback continue to goAppMethod.
    // Otherwise it refreshes that method without a callback and continues to goAppMethod at once,
    // so a remembered account never waits for the query.
    private fun hadAppPermissions() {
        user = SharedPreferUtils.read("Info_Login", "user0", "")
        pwd = SharedPreferUtils.read("Info_Login", "pwd0", "")
        if (TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) {
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                loginMethodPresenter = LoginMethodPresenterImpl(this)
                // The logged key is the region code followed by method, for example CNmethod, read
                // as -1 when absent.
                LogUtil.i(TAG, "HJZ 没有账号记忆记录 去调服务接口 找到优先登录的方式：" + MMKV.defaultMMKV().getInt("$nc${"method"}", -1))
                LogUtil.i(TAG, " NC:$nc")
                loginMethodPresenter?.getLoginMethod(nc)
                return
            }
        }
        LogUtil.i(TAG, "HJZ 有账号记忆记录")
        loginMethodPresenter = LoginMethodPresenterImpl(this)
        nc = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
        loginMethodPresenter!!.getLoginMethodNoCallBack(nc)
        goAppMethod()
    }

    private var loginMethodPresenter: LoginMethodPresenter? = null

    // Starts SDK log writing, then branches. On the first run under the isNewFirstUuid9 flag, it
    // clears the flag and opens the guide pages. Later runs note a ring-screen start and record
    // firstTime. With no logincounty stored, they look up a domain through DomainHelper, which
    // this activity hears back from as its DomainView. Otherwise they try the cached ad and
    // request ad data.
    private fun goAppMethod() {
        BaseApplication.getInstance().startWriteSdkLog()
        if (SharedPreferUtils.getBoolean("isFirst", "isNewFirstUuid9", true)) {
            // Cleared before the guide opens, so the next start skips the guide whatever happens
            // on the guide pages.
            SharedPreferUtils.write_bool("isFirst", "isNewFirstUuid9", false)
            openGuideActivity() //引导页
        } else {
            if ("yes" == intent.getStringExtra("FromRingActivity")) {
                isFromRingActivity = true
            }
            firstTime = System.currentTimeMillis()
            if (TextUtils.isEmpty(SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", ""))) {
                //获得域名
                domainHelper = DomainHelper(this)
                // Only the call matters here; the returned value is discarded.
                domainHelper!!.domain
                LogUtil.i(TAG, "老app升级新app(之前非国际化过度到国际化的一个版本处理)。")
            } else {
                initcacheAd()
                //获取广告图和Guide页广告
                val loadAdHelper = LoadAdHelper()
                // These requests do not affect the ad shown now, whose file path initcacheAd has
                // already read from storage.
                loadAdHelper.loadGuideBannerData()
                loadAdHelper.loadGuideData()
            }
        }
    }

    // Shows the stored splash ad if there is one, otherwise hands over to goNextLogin. An ad needs
    // a stored key, a stored response and an image file on disk, and only the first advert of the
    // first list is used. Once it is shown, the login starts alongside it through goPreLogin, and
    // the countdown decides when its outcome is applied.
    private fun initcacheAd() {
        val idKey = SharedPreferUtils.read("appLoading", "appLoadingKey", "")
        val response = SharedPreferUtils.read("appLoading", "appLoading", "")
        if (TextUtils.isEmpty(idKey) || TextUtils.isEmpty(response)) {
            goNextLogin()
            return
        }
        val imagePath = SharedPreferUtils.read("appLoading", idKey, "")
        // A recorded path whose file has been deleted counts as having no ad.
        if (!File(imagePath).exists() || TextUtils.isEmpty(imagePath)) {
            goNextLogin()
            return
        }
        LogUtil.i(TAG, "有广告$imagePath")
        val bean = Gson().fromJson(response, SplashGuideBean::class.java)
        val adverts = bean.list[0].adverts[0]
        // end_time is compared with the clock in milliseconds, and 0 means no end. An advert with
        // end_time 0 always shows; one whose end_time has passed falls back to goNextLogin.
        if (adverts.end_time != 0L && adverts.end_time <= System.currentTimeMillis()) {
            goNextLogin()
        } else {
            resource_href = adverts.resource_href //要跳转的链接
            content = adverts.content
            val resource_type = adverts.resource_type
            // Stored in milliseconds for the countdown; a resource_time of 5 gives 5000.
            resource_time = adverts.resource_time * 1000 //秒
            href_type = adverts.href_type
            // Types 1, 2 and 3 load the file into the ad view; any other type loads nothing yet
            // still shows the view and the skip button.
            when (resource_type) {
                1 -> GlideUtil.getInstance().load(this, bind.spGuide, imagePath)
                2 -> Glide.with(this).load(imagePath).into(bind.spGuide)
                3 -> Glide.with(this).load(imagePath).into(bind.spGuide)
                else -> {}
            }
            bind.spGuide.visibility = View.VISIBLE
            bind.spLogo.visibility = View.GONE
            bind.sgGuideBtn.visibility = View.VISIBLE
            isPrePerLoad = true
            // The login starts before the countdown so it can finish while the ad is on screen.
            goPreLogin()
            initSkipTimer()
        }
    }

    // Used when no ad is shown. A stored refresh code or a remembered user and password first asks
    // for the domain this account last used, continuing in onSuccDomainAreaData or
    // onErrorDomainArea. With neither, the plain login page opens at once.
    private fun goNextLogin() {
        if (!TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) { //短信验证码自动状态都被记住, 请求账号上次登录的域名
            LogUtil.WriteLog(TAG, "", "短信验证码自动状态都被记住, 请求账号上次登录的域名")
            domainAreaHelper = DomainAreaHelper(this)
            domainAreaHelper!!.getUserDomainData(user)
        } else if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) { //账号和密码都被记住, 请求账号上次登录的域名
            LogUtil.WriteLog(TAG, "", "账号和密码都被记住, 请求账号上次登录的域名")
            LogUtil.d(DevApi.HJZLOG, "Start 直接登录 发起获取域名请求===》" + System.currentTimeMillis())
            domainAreaHelper = DomainAreaHelper(this)
            domainAreaHelper!!.getUserDomainData(user)
        } else {
            LogUtil.i(TAG, "账号和密码 没被记住")
            goLogin("null")
        }
    }

    // The ad-time counterpart of goNextLogin. With nothing remembered it does not navigate but
    // parks 0, so the login page opens only when the ad ends through isPreLoginOk. Otherwise it
    // starts the same last-domain lookup.
    private fun goPreLogin() {
        if (TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) {
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                isPreLoginSucc = 0
                LogUtil.i(TAG, "预登录失败。。。。。 账号和密码 没被记住")
                return
            }
        }
        domainAreaHelper = DomainAreaHelper(this)
        domainAreaHelper!!.getUserDomainData(user)
    }

    // Counts down resource_time in one-second ticks, showing the skip label with the whole seconds
    // left; 4600 ms remaining shows 4. It stops itself once the user has gone to the ad or the
    // screen is finishing. When it ends, it marks the ad as skipped and applies whatever login
    // outcome is parked.
    private fun initSkipTimer() {
        val skipTimer: CountDownTimerUtils = object : CountDownTimerUtils(
            resource_time.toLong(), 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing) {
                    if (bind.sgGuideBtn != null) {
                        bind.sgGuideBtn.text = String.format(
                            Locale.CHINA, "%s%ds", getString(R.string.ad_skip), millisUntilFinished / 1000
                        )
                    }
                }
                if (isGoGuide) cancel()
                if (isFinishing) cancel()
            }

            override fun onFinish() {
                isSkipAd = true
                LogUtil.i(TAG, "倒计时结束$resource_time")
                isPreLoginOk()
            }
        }
        skipTimer.start()
    }

    // Applies the parked login outcome once the ad is over, mapping each state to one route. State
    // 2 raises the domain question, 1 goes on to goNextTip, and 0 opens the login page. States 3,
    // 10 and 13 open it with their error ids. State -1 does nothing because the login is still
    // running; since isSkipAd is already true, its callback will navigate directly.
    private fun isPreLoginOk() {
        if (isPreLoginSucc == 2) {
            initPopDominDialog(mDomainAreaBean)
            LogUtil.i(TAG, "isPreLoginSucc == 2")
        } else if (isPreLoginSucc == 1) {
            goNextTip()
            LogUtil.i(TAG, "预登录成功")
        } else if (isPreLoginSucc == 0) {
            LogUtil.i(TAG, "预登录失败$isPreLoginSucc")
            // With a refresh code, or with both credentials present, a failed pre-login opens the
            // login page as netok; only when nothing was remembered does it open the plain one.
            if ("" == SharedPreferUtils.read("Info_Login", "refresh_code", "")) {
                if (user == "" || pwd == "") {
                    goLogin("null")
                } else {
                    goLogin("netok")
                }
            } else {
                goLogin("netok")
            }
        } else if (isPreLoginSucc == 3) {
            goLogin("errorpwd")
        } else if (isPreLoginSucc == -1) {
            LogUtil.i(TAG, "还在预登录中")
        } else if (isPreLoginSucc == 13) {
            goLogin("PhoneAutonetok5001") //预登录时 ，本地登录接口，5001错误
        } else if (isPreLoginSucc == 10) { //预登录时 ，本地登录接口，需要重新登录
            goLogin("PhoneAutonetok")
        }
    }

    // Stores the language from resources; initPopDominDialog compares it with zh_CN to pick
    // Chinese or English area names.
    private fun initLanguage() {
        Constants.system_language = getString(R.string.app_language)
        SharedPreferUtils.write("Info_Login", "system_language", Constants.system_language)
    }

    // Applies the area of the looked-up domain, if the answer has one, through DisplayDomainUtils
    // before starting the login; without an area the current domain stays.
    override fun onDomainSucc(domainBean: DomainBean) {
        val areaBean = domainBean.area
        if (areaBean != null) {
            val areasBean: CountryCodeBean.AreasBean = CountryCodeBean.AreasBean()
            areasBean.domain = areaBean.domain
            areasBean.ac = areaBean.ac
            areasBean.cn_name = areaBean.cn_name
            areasBean.en_name = areaBean.en_name
            areasBean.nc = areaBean.nc
            DisplayDomainUtils.getInstance().domainChanged(areasBean)
        }
        initPage()
    }

    // A failed domain lookup opens the login page with the poor id, which becomes page type 2 in
    // goLogin.
    override fun onDomainError(msg: String) {
        goLogin("poor")
    }

    /**
     * 上次登录域名节点返回
     */
    override fun onSuccDomainAreaData(result: DomainAreaBean) {
        if (result.code == 2000) {
            LogUtil.d(DevApi.HJZLOG, "Start 直接登录 域名响应===》" + System.currentTimeMillis())
            val last_domain_name = result.last_domain_name
            if (last_domain_name != null && "" != last_domain_name) {
                val logincounty = SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", "")
                LogUtil.i(TAG, "当前域名:${logincounty}上次域名：$last_domain_name")
                if ("" != logincounty && last_domain_name != logincounty) {
                    //域名不统一，弹窗，重新登录
                    myHandler!!.removeMessages(11)
                    if (isPrePerLoad) {
                        if (isSkipAd) initPopDominDialog(result) else {
                            isPreLoginSucc = 2
                            mDomainAreaBean = result
                        }
                    } else {
                        initPopDominDialog(result)
                    }
                } else {
                    initPage()
                }
            } else {
                LogUtil.i(TAG, "上次域名：null")
                initPage()
            }
        } else if (result.code == 5000) {
            goLogin("errorpwd")
        } else {
            goLogin("netok")
        }
    }

    //域名不一致弹出窗口
    private fun initPopDominDialog(result: DomainAreaBean?) {
        if (coutryTipDialog == null) {
            coutryTipDialog = CoutryTipDialog(
                this, 2,
                object : CoutryTipDialog.OnSuccCallback {
                    override fun onSucc(areasBean: CountryCodeBean.AreasBean) {}
                    override fun onLoginDomainSucc() {
                        LogUtil.i(TAG, "当前手机的选择记录进行登录")
                        firstTime = System.currentTimeMillis()
                        myHandler!!.sendEmptyMessageDelayed(12, timeOut.toLong()) //10秒
                        initPage()
                    }

                    override fun onOldLoginDomainSate() {
                        LogUtil.i(TAG, "选择上次登录记录进行登录操作")
                        firstTime = System.currentTimeMillis()
                        myHandler!!.sendEmptyMessageDelayed(12, timeOut.toLong()) //10秒;
                        if (result?.area == null) {
                            initPage()
                            return
                        }
                        val areasBean: CountryCodeBean.AreasBean = CountryCodeBean.AreasBean()
                        areasBean.domain = result.area.domain
                        areasBean.ac = result.area.ac
                        areasBean.cn_name = result.area.cn_name
                        areasBean.en_name = result.area.en_name
                        areasBean.nc = result.area.nc
                        DisplayDomainUtils.getInstance().domainChanged(areasBean)
                        initPage()
                    }
                })
        }
        // Once this is set, goHomeActivity takes its dialog branch. The dialog cannot be dismissed
        // by touch or back, so one of its buttons must be chosen.
        isClickCountryDLGTip = true
        coutryTipDialog!!.show()
        coutryTipDialog!!.setBtnTxt()
        coutryTipDialog!!.setCanceledOnTouchOutside(false)
        coutryTipDialog!!.setCancelable(false)
        if (result!!.area != null) {
            // The labels pair the account's last area name with this phone's stored name. They are
            // in Chinese when the language is zh_CN and in English otherwise, with the China
            // string as fallback.
            if ("zh_CN" == Constants.system_language) coutryTipDialog!!.setSeverDataLogin(
                result.area.cn_name,
                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincnname", getString(R.string.coun_china))
            ) else coutryTipDialog!!.setSeverDataLogin(
                result.area.en_name,
                SharedPreferUtils.read(Constants.LOGINFILENAME, "loginenname", getString(R.string.coun_china))
            )
        }
    }

    /**
     * 上次登录域名节点返回--错误
     */
    override fun onErrorDomainArea(ms: String) {
        LogUtil.WriteLog(TAG, "", "....请求域名失败，initPage .....")
        initPage()
    }

    // Constants.ISCLICK acts as a shared click gate, closed on the first accepted tap and reopened
    // in onStop. The skip button marks the ad as skipped and applies the parked outcome. A tap on
    // an ad that has a link hands links to some hosts to AppOpenAcManager and opens AdWebActivity
    // for all others. isGoGuide then makes onResume apply the outcome on return.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.sg_guide_btn -> if (Constants.ISCLICK) {
                Constants.ISCLICK = false
                isSkipAd = true
                isGoGuide = true
                isPreLoginOk()
            }
            R.id.sp_guide -> if (resource_href != null && "" != resource_href && Constants.ISCLICK) {
                Constants.ISCLICK = false
                isGoGuide = true
                if (resource_href!!.contains("taobao.com")
                    || resource_href!!.contains("tmall.com")
                ) {
                    AppOpenAcManager.openTaoBaoApp(href_type, this@MainActivity, content, resource_href)
                    return
                }
                if (resource_href!!.contains("jd.com")) {
                    AppOpenAcManager.openJingDongApp(href_type, this@MainActivity, content, resource_href)
                    return
                }
                if (resource_href!!.contains("yangkeduo.com")
                    || resource_href!!.contains("pinduoduo.com")
                ) {
                    AppOpenAcManager.openPinDuoDuoApp(href_type, this@MainActivity, content, resource_href)
                    return
                }
                val intent = Intent(this@MainActivity, AdWebActivity::class.java)
                intent.putExtra("resource_href", resource_href)
                LogUtil.i(TAG, resource_href!!)
                intent.putExtra("title", content)
                startActivity(intent)
            }
        }
    }

    // The retry and timeouts dropped in onPause are armed again, the timeouts counted afresh.
    // Returning from an ad page counts as skipping the ad, and the stored pre-login result is
    // applied.
    override fun onResume() {
        super.onResume()
        // For example, with 10 and 11 pending at pause, 10 fires again after 1000 ms and 11 after
        // the full 10000 ms, however little time had been left.
        for (what in pausedMessages) myHandler!!.sendEmptyMessageDelayed(what, if (what == 10) 1000L else timeOut.toLong())
        // Reached after an ad page; the countdown stopped itself once the ad was tapped, so this
        // is where the parked outcome gets applied.
        if (isGoGuide) {
            LogUtil.i(TAG, "记录从广告回来 onResume()")
            isGoGuide = false
            isSkipAd = true
            isPreLoginOk()
        }
    }

    override fun onStop() {
        super.onStop()
        // Reopens the click gate closed in onClick once this screen is no longer visible, so a tap
        // works again after coming back.
        Constants.ISCLICK = true
    }

    // The retry and timeouts are dropped when the activity is paused, so a login stuck in the
    // background never fires them; the pending ones are noted for onResume.
    override fun onPause() {
        super.onPause()
        // The filter has to run before the removals, or no pending message would be noted.
        pausedMessages = listOf(10, 11, 12).filter { myHandler!!.hasMessages(it) }
        myHandler!!.removeMessages(10)
        myHandler!!.removeMessages(11)
        myHandler!!.removeMessages(12)
    }

    // Detaches the presenters and helpers created during the launch, removes queued messages and
    // drops the handler, so the retries guarded by a null check stop being posted. The activity is
    // also removed from the application's activity stack it joined in onCreate.
    override fun onDestroy() {
        if (loginPresenter != null) loginPresenter!!.unAttachView()
        if (loginPhoneAutoRefreshHelper != null) loginPhoneAutoRefreshHelper!!.onDestory()
        super.onDestroy()
        myHandler!!.removeMessages(10)
        myHandler!!.removeMessages(11)
        myHandler!!.removeMessages(12)
        if (myHandler != null) myHandler = null
        if (domainHelper != null) domainHelper!!.onDestory()
        if (coutryTipDialog != null) {
            if (coutryTipDialog!!.isShowing) coutryTipDialog!!.dismiss()
        }
        if (phoneSpecialSocketPresenter != null) phoneSpecialSocketPresenter!!.unAttachView()
        if (contentRegistory != null) contentRegistory!!.onDestory()
        if (loginMethodPresenter != null) loginMethodPresenter!!.unAttachView()
        DeviceBrandUtil.destroyContext()
        //移除
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this)
    }

    // Handles the refresh-code login. On 2000 it stores the new tokens and refresh code, sets the
    // shared Constants and starts the native login. It then navigates, or parks success as 1 while
    // the ad runs. 5001 parks 13 during the ad or opens the login page, 5005 always opens it, and
    // other codes park 10 or open it. In state 2 every result navigates at once.
    override fun onSuccAutoRefreshToLoginData(bean: AutoRefreshBean) {
        when (bean.code) {
            2000 -> {
                val access_token = bean.access_token
                val idm_token = bean.idm_token
                val refresh_code = bean.refresh_code
                val refresh_id = bean.refresh_id
                val user_id = bean.user_id
                val edit = SharedPreferUtils.getEditor("Info_Login")
                edit.putString("idm_token", idm_token)
                edit.putString("access_token", access_token)
                edit.putString("user_id", user_id)
                edit.putString("USER_ID", user_id)
                edit.putString("refresh_id", refresh_id)
                edit.putString("refresh_code", refresh_code)
                // commit writes synchronously, so the new refresh code and tokens are stored
                // before any navigation.
                edit.commit()
                Constants.access_token = access_token
                Constants.idm_token = idm_token
                Constants.USER_ID = user_id
                Constants.userid = user_id
                Constants.LOGOUTTIME = bean.logout_time
                // The native login reads the stored domain and region and runs on its own thread,
                // so the navigation below does not wait for it.
                Thread {
                    val info = StringBuilder()
                    info.append(
                        Constants.USER_ID + " | " +
                                SharedPreferUtils.read(
                                    Constants.LOGINFILENAME,
                                    "logincounty",
                                    Constants.SEVERDOMAIN
                                ) + " | " +
                                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
                    )
                    LogUtil.WriteLog(
                        TAG,
                        "",
                        "........ 短信自动登陆成功  开始mnsdk登录：MNJni.Login:$info"
                    )
                    MNJni.Login(
                        Constants.USER_ID,
                        Constants.idm_token,
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
                    )
                }.start()
                Constants.userName = user
                // Parking applies only while the ad is still up; once it was skipped, or without
                // an ad, success goes straight on. State 2 means the login was started from the
                // domain dialog, so the dialog is not raised again.
                if (isPrePerLoad) {
                    if (isPreLoginSucc != 2) {
                        if (isSkipAd) {
                            goNextTip()
                        } else {
                            myHandler!!.removeMessages(11)
                            isPreLoginSucc = 1
                            LogUtil.i(TAG, "HOST:记录预下载成功  ")
                        }
                    } else {
                        LogUtil.i(TAG, "HOST:提前知道提示了域名不统一,所以此处不做成功提示  ")
                        goHomeActivity()
                    }
                } else {
                    goHomeActivity()
                    LogUtil.i(TAG, "HOST:不代表预登录..." + ServerApi.HOST)
                }
            }
            5001 -> if (isPrePerLoad) {
                if (isPreLoginSucc != 2) {
                    myHandler!!.removeMessages(11)
                    isPreLoginSucc = 13
                } else {
                    LogUtil.i(TAG, "HOST:提前知道提示了域名不统一,所以此处不做成功提示  ")
                    goLogin("PhoneAutonetok5001")
                    LogUtil.WriteLog(TAG, "", "........ 短信自动登陆 失败code 5001:" + Gson().toJson(bean))
                }
            } else {
                LogUtil.WriteLog(TAG, "", "........ 短信自动登陆 失败code 5001:" + Gson().toJson(bean))
                goLogin("PhoneAutonetok5001")
            }
            5005 -> {
                LogUtil.WriteLog(TAG, "", "........ 短信自动登陆 失败code 5005:" + Gson().toJson(bean))
                goLogin("PhoneAutonetok5001")
            }
            else -> if (isPrePerLoad) {
                if (isPreLoginSucc == 2) {
                    LogUtil.i(TAG, "HOST:提前知道提示了域名不统一,所以此处不做成功提示  自动登陆失败 ")
                    goLogin("PhoneAutonetok")
                    LogUtil.WriteLog(
                        TAG,
                        "",
                        "........default  短信自动登陆 失败数据 :" + Gson().toJson(bean)
                    )
                } else {
                    isPreLoginSucc = 10
                }
            } else {
                goLogin("PhoneAutonetok")
                LogUtil.WriteLog(TAG, "", "........ 短信自动登陆 失败数据 :" + Gson().toJson(bean))
            }
        }
    }

    // A failed refresh request retries after 1000 ms through message 10, which fetches the content
    // again and so reruns the chain from hadAppPermissions; errorCountTip does not grow here.
    override fun onErrorAutoRefreshToLoginData(msg: String) {
        LogUtil.i(TAG, "onError  onError  onErrorAutoRefreshToLoginData  $msg")
        if (myHandler != null) myHandler!!.sendEmptyMessageDelayed(10, 1000)
    }

    // The content itself is not used here; its arrival only lets the chain continue.
    override fun onContentSuccess(result: ContentResponse) {
        hadAppPermissions()
    }

    // Retries the content fetch every 1000 ms until the fifteenth failure, which opens the login
    // page as poor. Since each retry waits at least 1000 ms, timeout 11 from initData can end the
    // launch first while it is still queued.
    override fun onError(msg: String) {
        LogUtil.i(TAG, "onError  onError  onError  $msg")
        ++errorCountTip
        if (errorCountTip == 15) {
            goLogin("poor")
        } else {
            if (myHandler != null) myHandler!!.sendEmptyMessageDelayed(10, 1000)
        }
    }

    /*
     * 引导页界面
     */
    protected fun openGuideActivity() {
        // Closes this screen after opening the guide, so returning from the guide does not land on
        // the launch screen again.
        val intent = Intent(this, GuidePageActivity::class.java)
        startActivity(intent)
        finish()
    }

    private var domainHelper: DomainHelper? = null
    private var contentRegistory: ContentRegistory? = null
    // Starts the actual login. A stored refresh code goes to the refresh login with its
    // refresh_id. Otherwise a remembered user and password go to the password login, and with
    // neither the plain login page opens. Results arrive in onSuccAutoRefreshToLoginData or
    // onLoginSuccess and their error counterparts.
    private fun initPage() {
        if (!TextUtils.isEmpty(SharedPreferUtils.read("Info_Login", "refresh_code", ""))) {
            LogUtil.d(DevApi.HJZLOG, "AutoRefreshToLoginData==>" + System.currentTimeMillis())
            loginPhoneAutoRefreshHelper = LoginPhoneAutoRefreshHelper(this)
            loginPhoneAutoRefreshHelper!!.AutoRefreshToLoginData(
                SharedPreferUtils.read("Info_Login", "refresh_code", ""),
                SharedPreferUtils.read("Info_Login", "refresh_id", "")
            )
        } else {
            if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
                goLogin("null")
            } else {
                LogUtil.d(DevApi.HJZLOG, "Start 直接登录 登录请求===》" + System.currentTimeMillis())
                loginPresenter = LoginPresenterImpl(this)
                loginPresenter!!.onLoginAction(user, pwd)
            }
        }
    }

    // Handles the password login the same way as the refresh path, with its own codes. 2000 sets
    // the shared Constants, starts the native login, stores the tokens and navigates or parks 1.
    // 5000 parks 3 or opens the page as errorpwd, 5005 always opens it as netok, and other codes
    // park 0 or open it as netok. A null access_token is stored as an empty string.
    override fun onLoginSuccess(result: LoginBeanInfo) {
        LogUtil.d(DevApi.HJZLOG, "Start 直接登录 登录响应===》" + System.currentTimeMillis())
        when (result.code) {
            2000 -> {
                LogUtil.WriteLog(
                    TAG,
                    "",
                    "........ 账号密码组合 自动登陆成功 onResponse:" + result.code
                )
                val access_token = if (result.access_token != null) result.access_token else ""
                val user_id = result.user_id
                Constants.access_token = access_token
                Constants.idm_token = result.idm_token
                Constants.USER_ID = user_id
                Constants.userid = user_id
                Constants.userName = user
                Constants.LOGOUTTIME = result.logout_time
                val edit = SharedPreferUtils.getEditor("Info_Login")
                Thread {
                    val info = StringBuilder()
                    info.append(
                        Constants.USER_ID + " | " +
                                SharedPreferUtils.read(
                                    Constants.LOGINFILENAME,
                                    "logincounty",
                                    Constants.SEVERDOMAIN
                                ) + " | " +
                                SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
                    )
                    LogUtil.WriteLog(
                        TAG,
                        "",
                        "........ 账号密码组合 自动登陆成功 开始MNSDK登录： MNJni.Login:$info"
                    )
                    MNJni.Login(
                        Constants.USER_ID,
                        Constants.idm_token,
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincounty", Constants.SEVERDOMAIN),
                        SharedPreferUtils.read(Constants.LOGINFILENAME, "logincode", Constants.NC)
                    )
                }.start()
                edit.putString("idm_token", result.idm_token)
                edit.putString("access_token", Constants.access_token)
                edit.putString("user_id", user_id)
                edit.putString("USER_ID", user_id)
                edit.commit()
                if (isPrePerLoad) {
                    if (isPreLoginSucc != 2) {
                        if (isSkipAd) {
                            goNextTip()
                        } else {
                            myHandler!!.removeMessages(11)
                            isPreLoginSucc = 1
                            LogUtil.i(TAG, "HOST:记录预下载成功  ")
                        }
                    } else {
                        LogUtil.i(TAG, "HOST:提前知道提示了域名不统一,所以此处不做成功提示  ")
                        goHomeActivity()
                    }
                } else {
                    LogUtil.d(DevApi.HJZLOG, "Start 直接登录 goHomeActivity===》" + System.currentTimeMillis())
                    goHomeActivity()
                    LogUtil.d(TAG, "HOST:不代表预登录...goHomeActivity（）" + ServerApi.HOST)
                }
            }
            5000 -> if (isPrePerLoad) {
                if (isPreLoginSucc == 2) {
                    LogUtil.i(TAG, "HOST:提前知道提示了域名不统一,所以此处不做成功提示  ")
                    goLogin("errorpwd")
                    LogUtil.WriteLog(
                        TAG, "", "........账号密码组合 自动登陆失败 错误5000:"
                                + Gson().toJson(result)
                    )
                } else {
                    myHandler!!.removeMessages(11)
                    isPreLoginSucc = 3
                }
            } else {
                LogUtil.WriteLog(
                    TAG, "", "........账号密码组合 自动登陆失败 密码或者账号错误5000:"
                            + Gson().toJson(result)
                )
                goLogin("errorpwd")
            }
            5005 -> {
                LogUtil.WriteLog(
                    TAG, "", "........账号密码组合 自动登陆失败 密码或者账号错误 5005:"
                            + Gson().toJson(result)
                )
                goLogin("netok")
            }
            else -> if (isPrePerLoad) {
                if (isPreLoginSucc == 2) {
                    LogUtil.i(
                        TAG,
                        "HOST:提前知道提示了域名不统一,所以此处不做成功提示  自动登陆失败 "
                    )
                    goLogin("netok")
                    LogUtil.WriteLog(
                        TAG,
                        "",
                        "........账号密码组合 default  自动登陆失败 密码或者账号错误:" + Gson()
                            .toJson(result)
                    )
                } else {
                    isPreLoginSucc = 0
                }
            } else {
                goLogin("netok")
                LogUtil.WriteLog(
                    TAG,
                    "", "........账号密码组合  自动登陆失败 :" + Gson().toJson(result)
                )
            }
        }
    }

    // A failed password request retries the chain through message 10 after 1000 ms, like a failed
    // refresh request.
    override fun onLoginFail(msg: String) {
        LogUtil.i(TAG, "onError  onError  onLoginFail  $msg")
        if (myHandler != null) myHandler!!.sendEmptyMessageDelayed(10, 1000)
    }

    // Every branch ends in goNextTip; the time since firstTime and whether the domain dialog was
    // shown only change what is logged. For example, firstTime 1000 and a check at 12500 give
    // 11500. That is over timeOut, so the over-10-seconds line is written before the same
    // navigation.
    private fun goHomeActivity() {
        LogUtil.WriteLog(TAG, "", "........ goHomeActivity  isLogin : $isLogin")
        val checkedTime = System.currentTimeMillis()
        if (isClickCountryDLGTip) { //已弹出域名提示对话框
            goNextTip()
            LogUtil.i(TAG, "........ 10秒之内： " + (checkedTime - firstTime))
        } else {
            if (checkedTime - firstTime > timeOut) { //大于10秒
                LogUtil.WriteLog(
                    TAG,
                    "", "........超过了10秒：" + (checkedTime - firstTime)
                )
                goNextTip()
            } else {
                goNextTip()
                LogUtil.i(TAG, "........ 10秒之内： " + (checkedTime - firstTime))
            }
        }
    }

    private fun goNextTip() {
        LogUtil.i(TAG, "........ goHomeActivity  goNextTip()触发 ")
        // Cleared first so queued timeouts and any later goLogin call do nothing once navigation
        // has begun.
        isLogin = false
        // The push from the launch intent wins; without one the manager is asked again. Any push
        // found replaces push_info, which setData forwards.
        val pushBean = intent.getSerializableExtra("push_info") as PushInfoBean?
            ?: ActivityBackgroundFCMandUMengManager.getAndCheckPushInfo(this@MainActivity, null)
        if (pushBean != null) {
            LogUtil.i(TAG, "........ MNJni goHomeActivity pushBean != null ")
            push_info = pushBean
            Constants.isPushClickComing = true
        }
        // Device info, feedback and push state from the launch intent are passed through unchanged
        // to whichever screen opens next.
        val devicesBean = intent.getSerializableExtra("device_info") as DevicesBean?
        val feedback = intent.getBooleanExtra("feedback", false)
        val push_state = intent.getStringExtra("push_state")

        HuaWeiPushClickManager.getInstance().loginSuccess("SplashActivity")
        LogUtil.d(DevApi.HJZLOG, "Start goNextTip===》" + System.currentTimeMillis())
        // Without fingerprint or gesture lock enabled, the home screen opens directly. Otherwise
        // the fingerprint screen takes precedence, and the gesture lock screen opens with type
        // login only when fingerprint is off.
        if (!MMKVUtil.getGlobalBool("phoneFingerprint", false) && !MMKVUtil.getGlobalBool("isgesturelock_key", false)) {
            val intent = Intent(this@MainActivity, HomeActivity::class.java)
            setData(intent, feedback, push_state, devicesBean)
            startActivity(intent)
            finish()
        } else {
            isCurrent = true
            if (MMKVUtil.getGlobalBool("phoneFingerprint", false)) {
                val intent = Intent(this@MainActivity, LoginFingerActivity::class.java)
                setData(intent, feedback, push_state, devicesBean)
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this@MainActivity, MyGestureLockChangeActivity::class.java)
                setData(intent, feedback, push_state, devicesBean)
                intent.putExtra("type", "login")
                startActivity(intent)
                finish()
            }
        }
    }

    // Copies the launch extras plus this screen's push_info and ring-start flag onto the next
    // screen's intent. All three routes in goNextTip use it, so they receive the same data.
    private fun setData(intent: Intent, feedback: Boolean, push_state: String?, devicesBean: DevicesBean?) {
        intent.putExtra("feedback", feedback)
        intent.putExtra("push_info", push_info)
        intent.putExtra("push_state", push_state)
        intent.putExtra("play_ring", isFromRingActivity)
        intent.putExtra("device_info", devicesBean)
    }

    // Created while the activity is constructed on the main thread, so it runs on the main looper.
    // It holds the activity weakly, so queued delayed messages do not keep a destroyed screen
    // reachable. Message 10 refetches content. Messages 11 and 12 are timeouts that act only while
    // isLogin is true: they cancel OkHttp calls tagged with this handler, then park 0 if an ad is
    // still showing or open the login page as poor.
    private class MyHandler(
        activity: MainActivity
    ) : Handler() {

        private val mActivity: WeakReference<MainActivity>

        init {
            mActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            if (mActivity.get() == null) return
            when (msg.what) {
                // contentRegistory is created in initData, before any message 10 can be posted.
                10 -> mActivity.get()!!.contentRegistory!!.getContent()
                11 -> {
                    LogUtil.i(mActivity.get()!!.TAG, "........ goHomeActivity  handleMessage:  case 11 ")
                    if (mActivity.get()!!.isLogin) {
                        LogUtil.WriteLog(mActivity.get()!!.TAG, "", "取消网络请求 -- 11" + mActivity.get()!!.isLogin)
                        OkHttpUtils.getInstance().cancelTag(this@MyHandler)
                        if (mActivity.get()!!.isPrePerLoad) {
                            if (mActivity.get()!!.isSkipAd) {
                                mActivity.get()!!.goLogin("poor")
                            } else {
                                mActivity.get()!!.isPreLoginSucc = 0
                                LogUtil.i(mActivity.get()!!.TAG, "goHomeActivity handler 11")
                            }
                        } else {
                            mActivity.get()!!.goLogin("poor")
                        }
                    }
                }
                // Message 12 is armed only by the domain dialog choices; it behaves the same as
                // 11.
                12 -> if (mActivity.get()!!.isLogin) {
                    LogUtil.WriteLog(mActivity.get()!!.TAG, "", "取消网络请求 -- 12")
                    OkHttpUtils.getInstance().cancelTag(this@MyHandler)
                    if (mActivity.get()!!.isPrePerLoad) {
                        if (mActivity.get()!!.isSkipAd) {
                            mActivity.get()!!.goLogin("poor")
                        } else {
                            mActivity.get()!!.isPreLoginSucc = 0
                            LogUtil.i(mActivity.get()!!.TAG, "goHomeActivity handler 12")
                        }
                    } else {
                        mActivity.get()!!.goLogin("poor")
                    }
                }
            }
        }
    }

    // Opens a login page at most once, guarded by isLogin. The id sets the page type: null gives
    // 0, poor 2, nullFinger 5, and anything else, such as errorpwd or netok, gives 4. With
    // isCurrent set, type 2 returns without opening anything, and isLogin is already false by
    // then. Types 2 and 4 also carry comeType and set Constants.intExtraForAutoError to 2.
    // LoginPageManager picks the page for the region in nc.
    private fun goLogin(id: String) {
        if (isLogin) {
            isLogin = false
            LogUtil.WriteLog(TAG, "", "....登录失败，前往登录页...")
            var loginpage = 0
            var intent: Intent? = null
            if ("null" != id) {
                loginpage = 4
                if ("poor" == id) loginpage = 2
                if ("nullFinger" == id) loginpage = 5
            }
            if (isCurrent) {
                if (loginpage == 2) {
                    return
                }
            }
            if (nc != null) intent = LoginPageManager.goLoinPage(nc!!, this, loginpage)
            if (isFromRingActivity && intent != null) intent.putExtra("FromRingActivity", "yes")
            if (loginpage == 2 || loginpage == 4) {
                intent?.putExtra("comeType", loginpage)
                Constants.intExtraForAutoError = 2
            }
            startActivity(intent)
            finish()
        }
    }

    // Back is consumed so the screen cannot be left while a login or timeout is still pending;
    // other keys keep their default handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //禁用返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Reruns hadAppPermissions whatever the grant results are, so the login method query and
    // goAppMethod start again.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        hadAppPermissions()
    }

    // @JvmField exposes isSimError as a plain static field; sdkInit sets it on a failed
    // environment check, and nothing here resets it.
    companion object {
        @JvmField
        var isSimError = false //不支持一键登录
    }
}
