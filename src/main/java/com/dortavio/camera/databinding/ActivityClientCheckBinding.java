/*
 * Binds the views of the activity_client_check layout, whose root is a LinearLayout, to typed
 * final fields. inflate inflates the layout, optionally adds it to a parent, and hands the root to
 * bind. bind aliases the root and then resolves twelve required children by id, one after another.
 * The first child that cannot be found aborts the binding with a NullPointerException carrying
 * that child's resource name. Callers reach the whole tree through getRoot and the public fields,
 * which never change after construction.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityClientCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the cast root view here, so despite the nullable mark this is never null after a
   * successful bind.
   */
  @Nullable
  public final LinearLayout activityRegister;

  @NonNull
  public final RelativeLayout codeLl;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout loginLlTxt;

  @NonNull
  public final ImageView regClear;

  @NonNull
  public final LinearLayout registerByMobileUsernameLay;

  @NonNull
  public final ImageView registerCheck;

  @NonNull
  public final TextView registerGetcode;

  @NonNull
  public final Button registerLogin;

  @NonNull
  public final TextView rigsterCountyname;

  @NonNull
  public final TextView termsPrivacy;

  /**
   * Only bind calls this, after each child lookup has returned a non-null view.
   */
  private ActivityClientCheckBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout activityRegister, @NonNull RelativeLayout codeLl,
      @NonNull TextView countryCode, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull LinearLayout loginLlTxt, @NonNull ImageView regClear,
      @NonNull LinearLayout registerByMobileUsernameLay, @NonNull ImageView registerCheck,
      @NonNull TextView registerGetcode, @NonNull Button registerLogin,
      @NonNull TextView rigsterCountyname, @NonNull TextView termsPrivacy) {
    this.rootView = rootView;
    this.activityRegister = activityRegister;
    this.codeLl = codeLl;
    this.countryCode = countryCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.loginLlTxt = loginLlTxt;
    this.regClear = regClear;
    this.registerByMobileUsernameLay = registerByMobileUsernameLay;
    this.registerCheck = registerCheck;
    this.registerGetcode = registerGetcode;
    this.registerLogin = registerLogin;
    this.rigsterCountyname = rigsterCountyname;
    this.termsPrivacy = termsPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityClientCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientCheckBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; a
    // non-null parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_client_check, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child is looked up.
      LinearLayout activityRegister = (LinearLayout) rootView;

      // id is overwritten before every lookup, so on break it holds the id that failed; if
      // register_check is missing, id is R.id.register_check and register_getcode onward is
      // skipped.
      id = R.id.code_ll;
      RelativeLayout codeLl = rootView.findViewById(id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // A view found under et_phone that is not an EditText causes ClassCastException on this
      // assignment, not the missing-view path.
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.login_ll_txt;
      LinearLayout loginLlTxt = rootView.findViewById(id);
      if (loginLlTxt == null) {
        break missingId;
      }

      id = R.id.reg_clear;
      ImageView regClear = rootView.findViewById(id);
      if (regClear == null) {
        break missingId;
      }

      id = R.id.register_by_mobile_username_lay;
      LinearLayout registerByMobileUsernameLay = rootView.findViewById(id);
      if (registerByMobileUsernameLay == null) {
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

      id = R.id.rigster_countyname;
      TextView rigsterCountyname = rootView.findViewById(id);
      if (rigsterCountyname == null) {
        break missingId;
      }

      // Last required child; passing this check is the only way to reach the constructor call
      // below.
      id = R.id.terms_privacy;
      TextView termsPrivacy = rootView.findViewById(id);
      if (termsPrivacy == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityClientCheckBinding((LinearLayout) rootView, activityRegister, codeLl,
          countryCode, etPhone, etPwd, loginLlTxt, regClear, registerByMobileUsernameLay,
          registerCheck, registerGetcode, registerLogin, rigsterCountyname, termsPrivacy);
    }
    // Runs only after a break; the message is built from the full resource name of the one id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
