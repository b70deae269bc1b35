/*
 * Chooses which login screen to open from the login method that last succeeded and from per-code
 * settings stored in MMKV. setLoginRememberType records the successful method under keys suffixed
 * with the code read from shared preferences, and for method 4 it also records the page type;
 * goLoinPage later reads these through getLoginRememberType. goLoinPage first passes each login
 * activity's class name to the activity stack, then branches on comeType. Types 2 and 4 try stored
 * credentials or the remembered method, 5 uses supportSms, and the rest use getIntentNormal.
 * goLoinPage only returns an Intent, and the caller must start it.
 */
package com.dortavio.camera.activity.enter.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import com.dortavio.camera.BaseApplication
import com.dortavio.camera.MainActivity
import com.dortavio.camera.R
import com.dortavio.camera.activity.enter.login.LoginByOverSeaActivity
import com.dortavio.camera.activity.enter.login.LoginByPhoneActivity
import com.dortavio.camera.activity.enter.login.LoginUMPhoneActivity
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.LogUtil
import com.dortavio.camera.utils.SharedPreferUtils
import com.dortavio.camera.yke.MainYkeActivity
import com.tencent.mmkv.MMKV

object LoginPageManager {
    private const val TAG = "LoginPageManager"

    /**
     * Set to true when goLoginCommon routes a remembered method 1 to LoginUMPhoneActivity, and
     * reset to false when goLoinPage is called with comeType 1.
     */
    @JvmField
    var isOneKeyCome: Boolean = false

    /**
     * Set to true only by the comeType 5 path of goLoinPage; no code in this object resets it.
     */
    @JvmField
    var isSuccessCloseLock: Boolean = false

    /**
     * 记录上次成功的登录方式
     * @param loginSUccType
     */
    @JvmStatic
    fun setLoginRememberType(loginSUccType: Int) {
        // The code read here becomes the key suffix, so a value saved under code 'x' (key
        // 'loginSUccTypex') is seen only by later lookups that pass the same nc.
        val nc = SharedPreferUtils.read(
            Constants.LOGINFILENAME,
            "logincode",
            Constants.NC
        )
        MMKV.defaultMMKV().putInt("loginSUccType$nc", loginSUccType)
        // Only method 4 records a page: Constants.pageType 1 to 3 is stored unchanged and any
        // other value is stored as 0, which goLoginCommon later maps to supportSms.
        if (loginSUccType == 4) {
            when (Constants.pageType) {
                1 -> MMKV.defaultMMKV().putInt("${nc}page", 1)
                2 -> MMKV.defaultMMKV().putInt("${nc}page", 2)
                3 -> MMKV.defaultMMKV().putInt("${nc}page", 3)
                else -> MMKV.defaultMMKV().putInt("${nc}page", 0)
            }
        }
    }


    /**
     * 判断是第几种登录方式
     */
    @JvmStatic
    fun getLoginRememberType(nc: String): Int {
        //-1   默认第一次使用  1 一键  2手机号 3国外  4 最后一种
        return MMKV.defaultMMKV().getInt("loginSUccType$nc", -1)
    }

    /**
     * 登录界面跳转逻辑
     * @param nc
     * @param c
     * @param comeType
     */
    @JvmStatic
    @Synchronized
    fun goLoinPage(nc: String, c: Activity, comeType: Int): Intent {
        var ineLogin: Intent
        // These calls run on every path, including the ones that return MainYkeActivity, before a
        // target is chosen.
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(
            LoginUMPhoneActivity::class.java.name
        )
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(
            LoginByPhoneActivity::class.java.name
        )
        BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(
            LoginByOverSeaActivity::class.java.name
        )

        // comeType 4 always shows the auto-login error and uses the remembered method; comeType 2
        // tries the stored credentials first.
        if (comeType == 2 || comeType == 4) {
            if (comeType == 4) {
                Toast.makeText(c, c.getText(R.string.auto_login_error), Toast.LENGTH_SHORT).show()
                ineLogin = goLoginCommon(nc, c, comeType)
            } else {
                // A non-empty refresh_code is enough to go to MainYkeActivity; user0 and pwd0 are
                // checked only when refresh_code is empty.
                if (!TextUtils.isEmpty(
                        SharedPreferUtils.read(
                            "Info_Login",
                            "refresh_code",
                            ""
                        )
                    )
                ) {
                    ineLogin = Intent(c, MainYkeActivity::class.java)
                } else {
                    // user0 and pwd0 must both be non-empty. If either is missing, for example a
                    // saved user with an empty pwd0, the auto_login_error_net toast is shown and
                    // the remembered screen is used.
                    if (TextUtils.isEmpty(
                            SharedPreferUtils.read(
                                "Info_Login",
                                "user0",
                                ""
                            )
                        ) || TextUtils.isEmpty(
                            SharedPreferUtils.read(
                                "Info_Login",
                                "pwd0",
                                ""
                            )
                        )
                    ) {
                        Toast.makeText(c, c.getText(R.string.auto_login_error_net), Toast.LENGTH_SHORT).show()
                        ineLogin = goLoginCommon(nc, c, comeType)
                    } else {
                        ineLogin = Intent(c, MainYkeActivity::class.java)
                    }
                }
            }
        } else if (comeType == 5) {
            isSuccessCloseLock = true
            ineLogin = supportSms(nc, c)
        } else {
            // comeType 1 clears isOneKeyCome before the default choice; any other unlisted value,
            // such as 3, reaches getIntentNormal with the flag unchanged.
            if (comeType == 1) {
                isOneKeyCome = false
            }
            ineLogin = getIntentNormal(nc, c, comeType)
        }
        return ineLogin
    }

    /**
     * 去登录公共部分
     */
    private fun goLoginCommon(nc: String, c: Activity, loginSUccType: Int): Intent {
        var intent: Intent
        // Each comparison reads the stored method again. A stored -1, or any value outside 1 to 4,
        // sends the caller's comeType on to getIntentNormal as loginSUccType.
        if (getLoginRememberType(nc) == -1) {
            intent = getIntentNormal(nc, c, loginSUccType)
        } else if (getLoginRememberType(nc) == 1) {//一键登录
            isOneKeyCome = true
            intent = Intent(c, LoginUMPhoneActivity::class.java)
        } else if (getLoginRememberType(nc) == 2) {//国内
            intent = Intent(c, LoginByPhoneActivity::class.java)
        } else if (getLoginRememberType(nc) == 3) {//国际
            intent = Intent(c, LoginByOverSeaActivity::class.java)
        } else if (getLoginRememberType(nc) == 4) {//最后一种
            // A missing key reads as 0. For example, if pageType was 5 when method 4 was saved, 0
            // was stored and the else branch picks supportSms.
            val lastpageType = MMKV.defaultMMKV().getInt("${nc}page", 0)
            when (lastpageType) {
                1 -> {
                    // When MainActivity.isSimError is true, page type 1 goes to supportSms rather
                    // than the one-key screen.
                    if (TextUtils.isEmpty("0YHaWauYobgIBVVx/gOThLPNRZ7Mwl3yAnCKY5CLxfa8Okr5BVdmYhaWW+SX6+QwN9KKYwzSpE3+aqnDlrAeLRxpBzG342oeW5aT2UOYkt/Owfc3N89mndlGSS7o1AP5qWMehrw7EC6RfWc2ScFHCxuy6EKMNDgndYCOTPJuBtnA0XnlPR9PPFsDasQfHF6IK8Mg5XbeDSPj+i+tP/n15/sqi5sEhsyewII9ARk+/55NjWWk8XnNf+gOO3kiuIFbfKlHcLMv+jOOeFC56Gf02WJvelXhDuh47O8awm8XT1gVE8TurhVvyjT97sjFBpw9") || MainActivity.isSimError) {
                        intent = supportSms(nc, c)
                    } else {//是否可以一键登录
                        intent = Intent(c, LoginUMPhoneActivity::class.java)
                    }
                }
                2 -> intent = Intent(c, LoginByPhoneActivity::class.java)//跳到国内
                3 -> intent = Intent(c, LoginByOverSeaActivity::class.java)//跳到国际
                else -> intent = supportSms(nc, c)
            }
        } else {
            intent = getIntentNormal(nc, c, loginSUccType)
        }
        return intent
    }

    //是否支持短信登录
    private fun supportSms(nc: String, c: Activity): Intent {
        var intent: Intent
        // A missing key reads as 0, so SMS is treated as supported unless a non-zero value was
        // stored for this code; any non-zero value, e.g. 1 or -1, selects LoginByOverSeaActivity.
        val sms: Int = MMKV.defaultMMKV().getInt("${nc}sms", 0)
        if (sms == 0) {

            LogUtil.i(TAG, "第三方登录 支持短信登录")
            intent = Intent(c, LoginByPhoneActivity::class.java)
        } else {//不支持短信
            LogUtil.i(TAG, "第三方登录 不支持短信登录")
            intent = Intent(c, LoginByOverSeaActivity::class.java)
        }
        return intent
    }


    /**
     * 获取默认登录界面信息
     */
    private fun getIntentNormal(nc: String, c: Activity, loginSUccType: Int): Intent {
        var intent: Intent
        LogUtil.i(
            TAG,
            "HJZ  getIntentNormal " + MMKV.defaultMMKV().getInt("${nc}method", -1)
        )
        // Stored method 0 and -1 (including a missing key) both open LoginByOverSeaActivity,
        // method 2 chooses between the phone and one-key screens, and any other value opens
        // LoginByPhoneActivity.
        if (MMKV.defaultMMKV().getInt("${nc}method", -1) == 0) {
            intent = Intent(c, LoginByOverSeaActivity::class.java)
            LogUtil.i(TAG, "HJZ  即将跳到 LoginByOverSeaActivity ")
        } else if (MMKV.defaultMMKV().getInt("${nc}method", -1) == 2) {
            // Under method 2 a caller type of 1 does not look at MainActivity.isSimError, while
            // for other types a SIM error leads to LoginByPhoneActivity.
            if (loginSUccType == 1) {
                intent =
                    if (TextUtils.isEmpty("0YHaWauYobgIBVVx/gOThLPNRZ7Mwl3yAnCKY5CLxfa8Okr5BVdmYhaWW+SX6+QwN9KKYwzSpE3+aqnDlrAeLRxpBzG342oeW5aT2UOYkt/Owfc3N89mndlGSS7o1AP5qWMehrw7EC6RfWc2ScFHCxuy6EKMNDgndYCOTPJuBtnA0XnlPR9PPFsDasQfHF6IK8Mg5XbeDSPj+i+tP/n15/sqi5sEhsyewII9ARk+/55NjWWk8XnNf+gOO3kiuIFbfKlHcLMv+jOOeFC56Gf02WJvelXhDuh47O8awm8XT1gVE8TurhVvyjT97sjFBpw9")) {
                        Intent(
                            c,
                            LoginByPhoneActivity::class.java
                        )
                    } else {//是否可以一键登录
                        Intent(c, LoginUMPhoneActivity::class.java)
                    }

            } else if (TextUtils.isEmpty("0YHaWauYobgIBVVx/gOThLPNRZ7Mwl3yAnCKY5CLxfa8Okr5BVdmYhaWW+SX6+QwN9KKYwzSpE3+aqnDlrAeLRxpBzG342oeW5aT2UOYkt/Owfc3N89mndlGSS7o1AP5qWMehrw7EC6RfWc2ScFHCxuy6EKMNDgndYCOTPJuBtnA0XnlPR9PPFsDasQfHF6IK8Mg5XbeDSPj+i+tP/n15/sqi5sEhsyewII9ARk+/55NjWWk8XnNf+gOO3kiuIFbfKlHcLMv+jOOeFC56Gf02WJvelXhDuh47O8awm8XT1gVE8TurhVvyjT97sjFBpw9") || MainActivity.isSimError) {
                intent = Intent(c, LoginByPhoneActivity::class.java)
            } else {//是否可以一键登录
                intent = Intent(c, LoginUMPhoneActivity::class.java)
            }
        } else if (MMKV.defaultMMKV().getInt("${nc}method", -1) == -1) {
                intent = Intent(c, LoginByOverSeaActivity::class.java)
        } else {
            intent = Intent(c, LoginByPhoneActivity::class.java)
        }
        return intent
    }
}
