/*
 * Builds a binding for the overseas login layout: a ConstraintLayout root with one final field per
 * required child view. Both inflate overloads inflate that layout without attaching it through the
 * inflater and pass the root to bind. bind resolves every id in a fixed order; the first absent
 * view ends the labeled block, and the method throws naming that id. Some ids shared with the
 * other login layouts have different view types here: login_qq and login_wechat are TextViews, and
 * et_phone is a plain EditText. Code that handles several of these bindings therefore cannot treat
 * those fields as one type.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Instances exist only through bind; every field is final and non-null once bind returns.
 */
public final class ActivityLoginByOverSeaBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emailRegister;

    /**
     * A plain EditText here, so any view class extending EditText under et_phone binds, unlike the
     * code-login layout, which requires ContentWithSpaceEditText.
     */
    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVn;

    @NonNull
    public final TextView loginAreaCountry;

    @NonNull
    public final TextView loginCode;

    @NonNull
    public final TextView loginFb;

    @NonNull
    public final TextView loginForgotPwd;

    @NonNull
    public final Button loginGo;

    @NonNull
    public final LinearLayout loginLlTxt;

    @NonNull
    public final ImageView loginPhoneHint;

    @NonNull
    public final TextView loginPhoneLine;

    @NonNull
    public final TextView loginPhonePwd;

    @NonNull
    public final TextView loginPhoneSms;

    @NonNull
    public final ImageView loginPwdHint;

    /**
     * A TextView in this layout, whereas the other login layout binds the id login_qq as an
     * ImageView.
     */
    @NonNull
    public final TextView loginQq;

    @NonNull
    public final TextView loginTiktok;

    @NonNull
    public final TextView loginVnLine;

    @NonNull
    public final TextView loginVnTip;

    /**
     * Also a TextView here, unlike the ImageView bound to login_wechat by the other login layout.
     */
    @NonNull
    public final TextView loginWechat;

    @NonNull
    public final ImageView registerCheck;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvUsePrivacyPolicy;

    private ActivityLoginByOverSeaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emailRegister,
            @NonNull EditText etPhone, @NonNull EditText etVn, @NonNull TextView loginAreaCountry,
            @NonNull TextView loginCode, @NonNull TextView loginFb, @NonNull TextView loginForgotPwd,
            @NonNull Button loginGo, @NonNull LinearLayout loginLlTxt, @NonNull ImageView loginPhoneHint,
            @NonNull TextView loginPhoneLine, @NonNull TextView loginPhonePwd, @NonNull TextView loginPhoneSms,
            @NonNull ImageView loginPwdHint, @NonNull TextView loginQq, @NonNull TextView loginTiktok,
            @NonNull TextView loginVnLine, @NonNull TextView loginVnTip, @NonNull TextView loginWechat,
            @NonNull ImageView registerCheck, @NonNull TextView title, @NonNull TextView tvUsePrivacyPolicy) {
        this.rootView = rootView;
        this.emailRegister = emailRegister;
        this.etPhone = etPhone;
        this.etVn = etVn;
        this.loginAreaCountry = loginAreaCountry;
        this.loginCode = loginCode;
        this.loginFb = loginFb;
        this.loginForgotPwd = loginForgotPwd;
        this.loginGo = loginGo;
        this.loginLlTxt = loginLlTxt;
        this.loginPhoneHint = loginPhoneHint;
        this.loginPhoneLine = loginPhoneLine;
        this.loginPhonePwd = loginPhonePwd;
        this.loginPhoneSms = loginPhoneSms;
        this.loginPwdHint = loginPwdHint;
        this.loginQq = loginQq;
        this.loginTiktok = loginTiktok;
        this.loginVnLine = loginVnLine;
        this.loginVnTip = loginVnTip;
        this.loginWechat = loginWechat;
        this.registerCheck = registerCheck;
        this.title = title;
        this.tvUsePrivacyPolicy = tvUsePrivacyPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByOverSeaBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached and the root gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByOverSeaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root, which bind needs,
        // instead of parent. The explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.activity_login_by_over_sea, parent, false);
        if (attachToParent) {
            // Reached only when attaching, so a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids from email_register to tv_use_privacy_policy in order. Besides the
     * NullPointerException for a missing id, a view of the wrong class under an expected id, or a
     * root that is not a ConstraintLayout, throws ClassCastException.
     */
    @NonNull
    public static ActivityLoginByOverSeaBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it still identifies the missing view for
        // the message.
        int id;
        // Exiting this block by break means a lookup returned null; falling off the return is
        // impossible. Example: if login_tiktok is missing, lookups through login_qq succeed, id
        // becomes R.id.login_tiktok, the check breaks, and the exception names that entry.
        missingId: {
            id = R.id.email_register;
            TextView emailRegister = rootView.findViewById(id);
            if (emailRegister == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_vn;
            EditText etVn = rootView.findViewById(id);
            if (etVn == null) {
                break missingId;
            }

            id = R.id.login_area_country;
            TextView loginAreaCountry = rootView.findViewById(id);
            if (loginAreaCountry == null) {
                break missingId;
            }

            id = R.id.login_code;
            TextView loginCode = rootView.findViewById(id);
            if (loginCode == null) {
                break missingId;
            }

            id = R.id.login_fb;
            TextView loginFb = rootView.findViewById(id);
            if (loginFb == null) {
                break missingId;
            }

            id = R.id.login_forgot_pwd;
            TextView loginForgotPwd = rootView.findViewById(id);
            if (loginForgotPwd == null) {
                break missingId;
            }

            id = R.id.login_go;
            Button loginGo = rootView.findViewById(id);
            if (loginGo == null) {
                break missingId;
            }

            id = R.id.login_ll_txt;
            LinearLayout loginLlTxt = rootView.findViewById(id);
            if (loginLlTxt == null) {
                break missingId;
            }

            id = R.id.login_phone_hint;
            ImageView loginPhoneHint = rootView.findViewById(id);
            if (loginPhoneHint == null) {
                break missingId;
            }

            id = R.id.login_phone_line;
            TextView loginPhoneLine = rootView.findViewById(id);
            if (loginPhoneLine == null) {
                break missingId;
            }

            id = R.id.login_phone_pwd;
            TextView loginPhonePwd = rootView.findViewById(id);
            if (loginPhonePwd == null) {
                break missingId;
            }

            id = R.id.login_phone_sms;
            TextView loginPhoneSms = rootView.findViewById(id);
            if (loginPhoneSms == null) {
                break missingId;
            }

            id = R.id.login_pwd_hint;
            ImageView loginPwdHint = rootView.findViewById(id);
            if (loginPwdHint == null) {
                break missingId;
            }

            id = R.id.login_qq;
            TextView loginQq = rootView.findViewById(id);
            if (loginQq == null) {
                break missingId;
            }

            id = R.id.login_tiktok;
            TextView loginTiktok = rootView.findViewById(id);
            if (loginTiktok == null) {
                break missingId;
            }

            id = R.id.login_vn_line;
            TextView loginVnLine = rootView.findViewById(id);
            if (loginVnLine == null) {
                break missingId;
            }

            id = R.id.login_vn_tip;
            TextView loginVnTip = rootView.findViewById(id);
            if (loginVnTip == null) {
                break missingId;
            }

            id = R.id.login_wechat;
            TextView loginWechat = rootView.findViewById(id);
            if (loginWechat == null) {
                break missingId;
            }

            id = R.id.register_check;
            ImageView registerCheck = rootView.findViewById(id);
            if (registerCheck == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_use_privacy_policy;
            TextView tvUsePrivacyPolicy = rootView.findViewById(id);
            if (tvUsePrivacyPolicy == null) {
                break missingId;
            }

            // The order must match the constructor's parameters. Most of them are TextViews, so a
            // transposed pair would compile and point fields at the wrong views.
            return new ActivityLoginByOverSeaBinding((ConstraintLayout) rootView, emailRegister, etPhone, etVn,
                    loginAreaCountry, loginCode, loginFb, loginForgotPwd, loginGo, loginLlTxt, loginPhoneHint,
                    loginPhoneLine, loginPhonePwd, loginPhoneSms, loginPwdHint, loginQq, loginTiktok, loginVnLine,
                    loginVnTip, loginWechat, registerCheck, title, tvUsePrivacyPolicy);
        }
        // getResourceName gives a package:id/entry string, which makes the failure point at the
        // layout entry. It throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
