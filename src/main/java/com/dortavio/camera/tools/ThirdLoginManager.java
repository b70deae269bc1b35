/*
 * Decides whether the app runs as the China version and reports whether certain third-party apps
 * are installed. Each install check passes that app's package name to
 * SystemHelper.isPackageExisted. The four public strings hold provider names.
 */
package com.dortavio.camera.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;

import java.util.Locale;

/**
 * 第三方 登录 管理
 */
public class ThirdLoginManager {

    public static String THIRD_LOGIN_WECHAT = "WeChat";
    public static String THIRD_LOGIN_FACEBOOK = "FaceBook";
    public static String THIRD_LOGIN_TIKTOK = "Tiktok";
    public static String THIRD_LOGIN_QQ = "QQ";

    /**
     * 是否是国内版本
     */
    public static boolean isChinaVersion(){
        // Returns true at once when the app_language string resource is zh_CN or zh_HK. Otherwise
        // the SIM country ISO code, upper-cased in the default locale, must equal "CN"; any other
        // value gives false.
        String appLanguage = BaseApplication.getInstance().getString(R.string.app_language);
        if ("zh_CN".equals(appLanguage) || "zh_HK".equals(appLanguage))return true;

        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = telephonyManager.getSimCountryIso().toUpperCase(Locale.getDefault());
        boolean systemIsChina = "CN".equals(countryCode);
        if (systemIsChina){
            return true;
        }
        return false;
    }

    /*是否安装了QQ*/
    public static boolean hadQQ() {
        return SystemHelper.isPackageExisted("com.tencent.mobileqq");
    }

    /*是否安装了微信*/
    public static boolean hadWechat() {
        return SystemHelper.isPackageExisted("com.tencent.mm");
    }

    /*是否安装了Facebook*/
    public static boolean hadFacebook() {
        return SystemHelper.isPackageExisted("com.facebook.katana");
    }

    /*是否安装了Tiktok*/
    public static boolean hadTiktok() {
        return SystemHelper.isPackageExisted("com.zhiliaoapp.musically");
    }

}
