/*
 * Exposes the privacy-policy consent flag through a lazily created singleton. Every reader and
 * writer goes through SharedPreferUtils with file "PrivacyPolicyDlg" and key "PrivacyPolicy_OK"
 * and stores the string "true". An absent value reads as "false".
 */
package com.dortavio.camera.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortavio.camera.utils.SharedPreferUtils;

// 用来处理隐私协议弹窗显示与否的逻辑
public class MyPreferences {
    private static final String NAME = "app_settings";
    private static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";

    private final SharedPreferences preferences;

    private static volatile MyPreferences instance;

    private MyPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile instance means only one object is built. The Context
     * from the first call is the one whose preferences are opened, and later arguments are
     * ignored.
     */
    public static MyPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (MyPreferences.class) {
                if (instance == null) {
                    instance = new MyPreferences(context);
                }
            }
        }
        return instance;
    }

    public void setAgreePrivacyAgreement(boolean isAgree) {
        SharedPreferUtils.writeApply("PrivacyPolicyDlg", "PrivacyPolicy_OK", "true");
    }

    /**
     * Only the exact string "true" counts as agreed. Any other stored value returns false.
     */
    public boolean hasAgreePrivacyAgreement() {
        String agreed = SharedPreferUtils.read("PrivacyPolicyDlg", "PrivacyPolicy_OK", "false");
        if ("true".equals(agreed)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as hasAgreePrivacyAgreement(); with the setter it forms the agreePrivacyAgreement property.
     */
    public boolean getAgreePrivacyAgreement() {
        return hasAgreePrivacyAgreement();
    }

    /**
     * Performs the same read as hasAgreePrivacyAgreement(), so the two always return the same
     * answer.
     */
    public boolean privacyPolicyIsOK() { //用户是否点击同意隐私政策
        String agreed = SharedPreferUtils.read("PrivacyPolicyDlg", "PrivacyPolicy_OK", "false");
        if ("true".equals(agreed)) {
            return true;
        } else {
            return false;
        }
    }

    public void setPrivacyPolicyIsOK() { //点击同意隐私政策
        SharedPreferUtils.writeApply("PrivacyPolicyDlg", "PrivacyPolicy_OK", "true");
    }
}
