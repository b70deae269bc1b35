/*
 * Binds the password-login layout to typed fields. inflate builds the tree from
 * R.layout.activity_login_by_pwd and passes its root to bind. bind looks up eighteen children by
 * id in the order they are declared and gives them to the private constructor. If any id is
 * absent, bind throws a NullPointerException naming the first one missing. getRoot returns the
 * ConstraintLayout it was built from.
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
 * Immutable holder of one root and eighteen child references; only bind can create it, since the
 * constructor is private.
 */
public final class ActivityLoginByPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView emailNoTip;

    @NonNull
    public final TextView emailRegister;

    /**
     * Declared as a plain EditText here, so any EditText subclass under et_phone is accepted; a
     * non-EditText view there makes bind throw ClassCastException.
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
    public final ImageView loginPwdHint;

    @NonNull
    public final TextView loginVnLine;

    @NonNull
    public final TextView loginVnTip;

    @NonNull
    public final ImageView registerCheck;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvUsePrivacyPolicy;

    /**
     * Assigns each argument to the field of the same name; bind guarantees none of them is null.
     */
    private ActivityLoginByPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull TextView emailNoTip, @NonNull TextView emailRegister, @NonNull EditText etPhone,
            @NonNull EditText etVn, @NonNull TextView loginAreaCountry, @NonNull TextView loginCode,
            @NonNull TextView loginForgotPwd, @NonNull Button loginGo, @NonNull LinearLayout loginLlTxt,
            @NonNull ImageView loginPhoneHint, @NonNull TextView loginPhoneLine, @NonNull ImageView loginPwdHint,
            @NonNull TextView loginVnLine, @NonNull TextView loginVnTip, @NonNull ImageView registerCheck,
            @NonNull TextView title, @NonNull TextView tvUsePrivacyPolicy) {
        this.rootView = rootView;
        this.back = back;
        this.emailNoTip = emailNoTip;
        this.emailRegister = emailRegister;
        this.etPhone = etPhone;
        this.etVn = etVn;
        this.loginAreaCountry = loginAreaCountry;
        this.loginCode = loginCode;
        this.loginForgotPwd = loginForgotPwd;
        this.loginGo = loginGo;
        this.loginLlTxt = loginLlTxt;
        this.loginPhoneHint = loginPhoneHint;
        this.loginPhoneLine = loginPhoneLine;
        this.loginPwdHint = loginPwdHint;
        this.loginVnLine = loginVnLine;
        this.loginVnTip = loginVnTip;
        this.registerCheck = registerCheck;
        this.title = title;
        this.tvUsePrivacyPolicy = tvUsePrivacyPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attachment, so the root
     * gets no LayoutParams from a container.
     */
    @NonNull
    public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root; the parent, if any,
        // is used only to build that root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_login_by_pwd, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The passed view must be this layout's ConstraintLayout root; a different root class throws
     * ClassCastException at the constructor call, even when every id is found.
     */
    @NonNull
    public static ActivityLoginByPwdBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Lookups run from back to tv_use_privacy_policy; if both email_no_tip and title are
        // missing, only email_no_tip is reported, because the block is left at the first failure.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.email_no_tip;
            TextView emailNoTip = rootView.findViewById(id);
            if (emailNoTip == null) {
                break missingId;
            }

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

            id = R.id.login_pwd_hint;
            ImageView loginPwdHint = rootView.findViewById(id);
            if (loginPwdHint == null) {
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

            // Reached only when all eighteen lookups succeed; the argument order has to match the
            // constructor's parameter list exactly.
            return new ActivityLoginByPwdBinding((ConstraintLayout) rootView, back, emailNoTip, emailRegister,
                    etPhone, etVn, loginAreaCountry, loginCode, loginForgotPwd, loginGo, loginLlTxt, loginPhoneHint,
                    loginPhoneLine, loginPwdHint, loginVnLine, loginVnTip, registerCheck, title, tvUsePrivacyPolicy);
        }
        // Resolves the stored numeric id into its package:id/entry name so the message says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
