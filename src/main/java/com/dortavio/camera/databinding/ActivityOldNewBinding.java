/*
 * Inflates the activity_old_new layout, or wraps one that is already inflated, and exposes
 * fourteen of its views as typed final fields, two of them EditText and one a Button. Both inflate
 * overloads end in bind. bind looks up each view by id and calls the private constructor only when
 * none of them is null; otherwise it throws a NullPointerException naming the first missing id.
 * The LinearLayout root has no public field of its own and is reached only through getRoot.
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

public final class ActivityOldNewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayout only in the final
   * constructor call, after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCurrent;

  @NonNull
  public final TextView accountHintTip;

  @NonNull
  public final TextView accountTitleTip;

  @NonNull
  public final RelativeLayout codeLl;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView lineCode;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final ImageView regClear;

  @NonNull
  public final LinearLayout registerByMobileUsernameLay;

  @NonNull
  public final TextView registerGetcode;

  @NonNull
  public final Button registerLogin;

  @NonNull
  public final TextView rigsterCountyname;

  /**
   * Private and called only from bind, with views already checked for null, so each public field
   * is set once and never holds null.
   */
  private ActivityOldNewBinding(@NonNull LinearLayout rootView, @NonNull TextView accountCurrent,
      @NonNull TextView accountHintTip, @NonNull TextView accountTitleTip,
      @NonNull RelativeLayout codeLl, @NonNull TextView countryCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull TextView lineCode, @NonNull TextView phoneCode,
      @NonNull ImageView regClear, @NonNull LinearLayout registerByMobileUsernameLay,
      @NonNull TextView registerGetcode, @NonNull Button registerLogin,
      @NonNull TextView rigsterCountyname) {
    this.rootView = rootView;
    this.accountCurrent = accountCurrent;
    this.accountHintTip = accountHintTip;
    this.accountTitleTip = accountTitleTip;
    this.codeLl = codeLl;
    this.countryCode = countryCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.lineCode = lineCode;
    this.phoneCode = phoneCode;
    this.regClear = regClear;
    this.registerByMobileUsernameLay = registerByMobileUsernameLay;
    this.registerGetcode = registerGetcode;
    this.registerLogin = registerLogin;
    this.rigsterCountyname = rigsterCountyname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: nothing is attached, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root itself, which bind needs; attaching
    // is done by hand below when it is asked for.
    View root = inflater.inflate(R.layout.activity_old_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of activity_old_new: the lookups search rootView's subtree, and the final
   * cast needs a LinearLayout.
   */
  @NonNull
  public static ActivityOldNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first view that is missing.
    int id;
    // Any break skips the return at the end of this block and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      // Lookups go in field order and stop at the first null; if account_current is present but
      // account_hint_tip is not, id stays R.id.account_hint_tip and the remaining twelve views are
      // not searched.
      id = R.id.account_current;
      TextView accountCurrent = rootView.findViewById(id);
      if (accountCurrent == null) {
        break missingId;
      }

      id = R.id.account_hint_tip;
      TextView accountHintTip = rootView.findViewById(id);
      if (accountHintTip == null) {
        break missingId;
      }

      id = R.id.account_title_tip;
      TextView accountTitleTip = rootView.findViewById(id);
      if (accountTitleTip == null) {
        break missingId;
      }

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
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.line_code;
      TextView lineCode = rootView.findViewById(id);
      if (lineCode == null) {
        break missingId;
      }

      id = R.id.phone_code;
      TextView phoneCode = rootView.findViewById(id);
      if (phoneCode == null) {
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

      // The cast comes last here, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException instead of the missing-view exception.
      return new ActivityOldNewBinding((LinearLayout) rootView, accountCurrent, accountHintTip,
          accountTitleTip, codeLl, countryCode, etPhone, etPwd, lineCode, phoneCode, regClear,
          registerByMobileUsernameLay, registerGetcode, registerLogin, rigsterCountyname);
    }
    // Resolves the failed int id to its full resource name for the message, so the report names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
