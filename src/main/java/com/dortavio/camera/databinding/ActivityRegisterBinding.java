/*
 * Gives callers direct references to the views of the registration screen layout, so they need no
 * lookups of their own. An instance comes from bind, either directly on a root view that already
 * exists or through inflate, which builds R.layout.activity_register and hands its root to bind.
 * bind looks up all 25 child views by id. The private constructor runs only once every one of them
 * has been found, so every public field of a returned binding is non-null. The root has to be a
 * ConstraintLayout, because bind casts it to that type.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Holds the view that bind was given. It is the starting point for every findViewById search,
   * and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor. It keeps pointing at the same view
   * instance for the life of the binding, even if that view is later removed from or replaced in
   * the hierarchy.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView loginAreaCountry;

  @NonNull
  public final TextView loginCode;

  @NonNull
  public final LinearLayout loginLlTxt;

  @NonNull
  public final TextView loginPhoneLine;

  @NonNull
  public final TextView loginPhoneTip;

  @NonNull
  public final TextView loginPwdLine;

  @NonNull
  public final TextView loginPwdLine1;

  @NonNull
  public final TextView loginVnLine;

  @NonNull
  public final TextView loginVnTip;

  @NonNull
  public final ImageView regClear;

  @NonNull
  public final ImageView registerCheck;

  @NonNull
  public final TextView registerGetcode;

  @NonNull
  public final Button registerLogin;

  @NonNull
  public final EditText restPwds1;

  @NonNull
  public final EditText restPwds2;

  @NonNull
  public final TextView restPwdsTip;

  @NonNull
  public final TextView restPwdsTip1;

  @NonNull
  public final ImageView showPwdHint1;

  @NonNull
  public final ImageView showPwdHint2;
  @NonNull
  public final TextView termsPrivacy;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so bind is the only way to create an instance. Its parameters
   * follow the lookup order in bind. Adding or removing a view means changing the field
   * declarations, this parameter list, the assignments and the final constructor call in bind
   * together.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
                                  @NonNull TextView countryCode, @NonNull EditText etPhone, @NonNull EditText etPwd,
                                  @NonNull TextView loginAreaCountry, @NonNull TextView loginCode,
                                  @NonNull LinearLayout loginLlTxt, @NonNull TextView loginPhoneLine,
                                  @NonNull TextView loginPhoneTip, @NonNull TextView loginPwdLine,
                                  @NonNull TextView loginPwdLine1, @NonNull TextView loginVnLine,
                                  @NonNull TextView loginVnTip, @NonNull ImageView regClear,
                                  @NonNull ImageView registerCheck, @NonNull TextView registerGetcode,
                                  @NonNull Button registerLogin, @NonNull EditText restPwds1,
                                  @NonNull EditText restPwds2, @NonNull TextView restPwdsTip,
                                  @NonNull TextView restPwdsTip1, @NonNull ImageView showPwdHint1,
                                  @NonNull ImageView showPwdHint2, @NonNull TextView termsPrivacy,
                                  @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.countryCode = countryCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.loginAreaCountry = loginAreaCountry;
    this.loginCode = loginCode;
    this.loginLlTxt = loginLlTxt;
    this.loginPhoneLine = loginPhoneLine;
    this.loginPhoneTip = loginPhoneTip;
    this.loginPwdLine = loginPwdLine;
    this.loginPwdLine1 = loginPwdLine1;
    this.loginVnLine = loginVnLine;
    this.loginVnTip = loginVnTip;
    this.regClear = regClear;
    this.registerCheck = registerCheck;
    this.registerGetcode = registerGetcode;
    this.registerLogin = registerLogin;
    this.restPwds1 = restPwds1;
    this.restPwds2 = restPwds2;
    this.restPwdsTip = restPwdsTip;
    this.restPwdsTip1 = restPwdsTip1;
    this.showPwdHint1 = showPwdHint1;
    this.showPwdHint2 = showPwdHint2;
    this.termsPrivacy = termsPrivacy;
    this.title = title;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout type, so callers can use the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent. The root's XML layout attributes then have no parent to
   * produce layout params from, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here while never letting the inflater attach lets the parent create
    // layout params from the root's XML attributes. Attaching is then a separate step.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // The root is added only on request and only after inflation, so bind always searches a fully
    // built tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views in a fixed order, from back through title. If several are absent, the
   * exception names only the first one in that order.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Each step writes id before its lookup. At a break, id therefore holds the view that
      // failed, not the last one that succeeded.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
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

      id = R.id.login_ll_txt;
      LinearLayout loginLlTxt = rootView.findViewById(id);
      if (loginLlTxt == null) {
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

      id = R.id.login_pwd_line;
      TextView loginPwdLine = rootView.findViewById(id);
      if (loginPwdLine == null) {
        break missingId;
      }

      id = R.id.login_pwd_line1;
      TextView loginPwdLine1 = rootView.findViewById(id);
      if (loginPwdLine1 == null) {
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

      id = R.id.reg_clear;
      ImageView regClear = rootView.findViewById(id);
      if (regClear == null) {
        break missingId;
      }

      id = R.id.register_check;
      ImageView registerCheck = rootView.findViewById(id);
      if (registerCheck == null) {
        break missingId;
      }

      id = R.id.register_getcode;
      TextView registerGetcode = rootView.findViewById(id);
      if (registerGetcode == null) {
        break missingId;
      }

      id = R.id.register_login;
      Button registerLogin = rootView.findViewById(id);
      if (registerLogin == null) {
        break missingId;
      }

      id = R.id.rest_pwds_1;
      EditText restPwds1 = rootView.findViewById(id);
      if (restPwds1 == null) {
        break missingId;
      }

      id = R.id.rest_pwds_2;
      EditText restPwds2 = rootView.findViewById(id);
      if (restPwds2 == null) {
        break missingId;
      }

      id = R.id.rest_pwds_tip;
      TextView restPwdsTip = rootView.findViewById(id);
      if (restPwdsTip == null) {
        break missingId;
      }

      id = R.id.rest_pwds_tip1;
      TextView restPwdsTip1 = rootView.findViewById(id);
      if (restPwdsTip1 == null) {
        break missingId;
      }

      id = R.id.show_pwd_hint_1;
      ImageView showPwdHint1 = rootView.findViewById(id);
      if (showPwdHint1 == null) {
        break missingId;
      }

      id = R.id.show_pwd_hint_2;
      ImageView showPwdHint2 = rootView.findViewById(id);
      if (showPwdHint2 == null) {
        break missingId;
      }

      id = R.id.terms_privacy;
      TextView termsPrivacy = rootView.findViewById(id);
      if (termsPrivacy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found. bind must receive the layout's own root, not a child or a wrapper.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, back, countryCode, etPhone,
              etPwd, loginAreaCountry, loginCode, loginLlTxt, loginPhoneLine, loginPhoneTip,
              loginPwdLine, loginPwdLine1, loginVnLine, loginVnTip, regClear, registerCheck,
              registerGetcode, registerLogin, restPwds1, restPwds2, restPwdsTip, restPwdsTip1,
              showPwdHint1, showPwdHint2, termsPrivacy, title);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // name; for example, an absent back view gives a name of the form "<package>:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view this binding requires, not that an
    // argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
