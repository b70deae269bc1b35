/*
 * Builds a binding for the code-login layout, whose root is a ConstraintLayout, with one final
 * field per required child view. The inflate overloads inflate that layout and hand the root to
 * bind. bind looks up each id in turn and stops at the first missing one, throwing with that id's
 * name; otherwise it passes all the views to the private constructor. The view with id et_phone is
 * taken as the app's ContentWithSpaceEditText rather than a plain EditText, so the layout must use
 * that class there.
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
import com.dortavio.camera.widget.ContentWithSpaceEditText;

/**
 * Created only through bind. Each field is non-null and fixed for the life of the binding.
 */
public final class ActivityLoginByCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * The assignment in bind casts whatever view carries et_phone to this class, so any other view
     * class under that id fails with ClassCastException instead of binding.
     */
    @NonNull
    public final ContentWithSpaceEditText etPhone;

    @NonNull
    public final EditText etVn;

    @NonNull
    public final TextView loginAreaCountry;

    @NonNull
    public final TextView loginByCode;

    @NonNull
    public final TextView loginCode;

    @NonNull
    public final Button loginGo;

    @NonNull
    public final LinearLayout loginLlTxt;

    @NonNull
    public final ImageView loginPhoneHint;

    @NonNull
    public final TextView loginPhoneLine;

    @NonNull
    public final TextView loginPhoneTip;

    @NonNull
    public final TextView loginVnLine;

    @NonNull
    public final TextView loginVnTip;

    @NonNull
    public final ImageView registerCheck;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvUsePrivacyPolicy;

    private ActivityLoginByCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ContentWithSpaceEditText etPhone, @NonNull EditText etVn, @NonNull TextView loginAreaCountry,
            @NonNull TextView loginByCode, @NonNull TextView loginCode, @NonNull Button loginGo,
            @NonNull LinearLayout loginLlTxt, @NonNull ImageView loginPhoneHint, @NonNull TextView loginPhoneLine,
            @NonNull TextView loginPhoneTip, @NonNull TextView loginVnLine, @NonNull TextView loginVnTip,
            @NonNull ImageView registerCheck, @NonNull TextView tip, @NonNull TextView title,
            @NonNull TextView tvUsePrivacyPolicy) {
        this.rootView = rootView;
        this.back = back;
        this.etPhone = etPhone;
        this.etVn = etVn;
        this.loginAreaCountry = loginAreaCountry;
        this.loginByCode = loginByCode;
        this.loginCode = loginCode;
        this.loginGo = loginGo;
        this.loginLlTxt = loginLlTxt;
        this.loginPhoneHint = loginPhoneHint;
        this.loginPhoneLine = loginPhoneLine;
        this.loginPhoneTip = loginPhoneTip;
        this.loginVnLine = loginVnLine;
        this.loginVnTip = loginVnTip;
        this.registerCheck = registerCheck;
        this.tip = tip;
        this.title = title;
        this.tvUsePrivacyPolicy = tvUsePrivacyPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params come only from the layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root, not parent; bind
        // needs that root. parent still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.activity_login_by_code, parent, false);
        // Only this branch touches parent, so attachToParent true needs a non-null parent or it
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in declaration order, from back to tv_use_privacy_policy. A view found under
     * an expected id but of a different class makes its assignment throw ClassCastException, and a
     * root that is not a ConstraintLayout fails at the final cast.
     */
    @NonNull
    public static ActivityLoginByCodeBinding bind(@NonNull View rootView) {
        // Holds the id most recently tried, so after a break it names the missing view.
        int id;
        // A break jumps past the return to the throw below. Example: if title is absent, lookups
        // from back through tip succeed, id is set to R.id.title, the null check breaks, and the
        // exception message ends with that entry's name.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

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

            id = R.id.login_phone_tip;
            TextView loginPhoneTip = rootView.findViewById(id);
            if (loginPhoneTip == null) {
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

            // Arguments must follow the constructor's parameter order. Several adjacent parameters
            // are TextViews, so a swap would compile yet bind the wrong widget.
            return new ActivityLoginByCodeBinding((ConstraintLayout) rootView, back, etPhone, etVn,
                    loginAreaCountry, loginByCode, loginCode, loginGo, loginLlTxt, loginPhoneHint, loginPhoneLine,
                    loginPhoneTip, loginVnLine, loginVnTip, registerCheck, tip, title, tvUsePrivacyPolicy);
        }
        // getResourceName yields a package:id/entry name for the message and throws
        // Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
