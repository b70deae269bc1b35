/*
 * Binds the phone-login layout so callers reach its views through typed fields instead of repeated
 * lookups. Both inflate overloads build the view tree from R.layout.activity_login_by_phone and
 * pass its root to bind. bind looks up twenty-two child views by id in a fixed order and hands
 * them, with the root, to the private constructor. The fields are final and set once. If bind
 * cannot find any one id, it throws a NullPointerException naming the first missing one, so a tree
 * that matches only in part never yields a binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.ContentWithSpaceEditText;

/**
 * Holds the root ConstraintLayout and one public final reference per child view; instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityLoginByPhoneBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ContentWithSpaceEditText, so the assignment in bind casts whatever view carries
     * et_phone; a view of another class there throws ClassCastException rather than a missing-view
     * error.
     */
    @NonNull
    public final ContentWithSpaceEditText etPhone;

    @NonNull
    public final EditText etVn;

    @NonNull
    public final TextView loginAreaCountry;

    @NonNull
    public final RelativeLayout loginBackground;

    @NonNull
    public final TextView loginByCode;

    @NonNull
    public final TextView loginCode;

    @NonNull
    public final TextView loginFb;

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
    public final TextView loginPhoneTip;

    @NonNull
    public final TextView loginQq;

    @NonNull
    public final TextView loginTiktok;

    @NonNull
    public final TextView loginVnLine;

    @NonNull
    public final TextView loginVnTip;

    @NonNull
    public final TextView loginWechat;

    @NonNull
    public final ImageView registerCheck;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvUsePrivacyPolicy;

    private ActivityLoginByPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ContentWithSpaceEditText etPhone,
            @NonNull EditText etVn, @NonNull TextView loginAreaCountry, @NonNull RelativeLayout loginBackground,
            @NonNull TextView loginByCode, @NonNull TextView loginCode, @NonNull TextView loginFb,
            @NonNull Button loginGo, @NonNull LinearLayout loginLlTxt, @NonNull ImageView loginPhoneHint,
            @NonNull TextView loginPhoneLine, @NonNull TextView loginPhonePwd, @NonNull TextView loginPhoneTip,
            @NonNull TextView loginQq, @NonNull TextView loginTiktok, @NonNull TextView loginVnLine,
            @NonNull TextView loginVnTip, @NonNull TextView loginWechat, @NonNull ImageView registerCheck,
            @NonNull TextView tip, @NonNull TextView title, @NonNull TextView tvUsePrivacyPolicy) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.etVn = etVn;
        this.loginAreaCountry = loginAreaCountry;
        this.loginBackground = loginBackground;
        this.loginByCode = loginByCode;
        this.loginCode = loginCode;
        this.loginFb = loginFb;
        this.loginGo = loginGo;
        this.loginLlTxt = loginLlTxt;
        this.loginPhoneHint = loginPhoneHint;
        this.loginPhoneLine = loginPhoneLine;
        this.loginPhonePwd = loginPhonePwd;
        this.loginPhoneTip = loginPhoneTip;
        this.loginQq = loginQq;
        this.loginTiktok = loginTiktok;
        this.loginVnLine = loginVnLine;
        this.loginVnTip = loginVnTip;
        this.loginWechat = loginWechat;
        this.registerCheck = registerCheck;
        this.tip = tip;
        this.title = title;
        this.tvUsePrivacyPolicy = tvUsePrivacyPolicy;
    }

    /**
     * Returns the same view that bind received, so code that shows this screen uses getRoot as its
     * content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has nothing to build layout parameters from and
     * the root's layout_ attributes are dropped until the view is added to a container.
     */
    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false, so it only supplies LayoutParams;
        // attaching here would make inflate return the parent, and bind would then get the wrong
        // root.
        View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated tree that holds the required ids, but the root itself must be a
     * ConstraintLayout, or the cast before the constructor call throws ClassCastException.
     */
    @NonNull
    public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Example: if et_phone and et_vn are found but login_area_country is not, id holds
        // R.id.login_area_country when the break runs, and that name goes into the exception;
        // lookups after it never run.
        missingId: {
            // findViewById checks rootView itself and all its descendants; if an id occurs more
            // than once, one match is bound and the others are ignored.
            id = R.id.et_phone;
            ContentWithSpaceEditText etPhone = rootView.findViewById(id);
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

            id = R.id.login_background;
            RelativeLayout loginBackground = rootView.findViewById(id);
            if (loginBackground == null) {
                break missingId;
            }

            id = R.id.login_by_code;
            TextView loginByCode = rootView.findViewById(id);
            if (loginByCode == null) {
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

            id = R.id.login_phone_tip;
            TextView loginPhoneTip = rootView.findViewById(id);
            if (loginPhoneTip == null) {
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

            id = R.id.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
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

            // Arguments must follow the constructor's parameter order; many are TextViews, so
            // swapping two of them would still compile but attach fields to the wrong views.
            return new ActivityLoginByPhoneBinding((ConstraintLayout) rootView, etPhone, etVn, loginAreaCountry,
                    loginBackground, loginByCode, loginCode, loginFb, loginGo, loginLlTxt, loginPhoneHint,
                    loginPhoneLine, loginPhonePwd, loginPhoneTip, loginQq, loginTiktok, loginVnLine, loginVnTip,
                    loginWechat, registerCheck, tip, title, tvUsePrivacyPolicy);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // e.g. ending in id/et_vn.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never holds a binding with an absent
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
