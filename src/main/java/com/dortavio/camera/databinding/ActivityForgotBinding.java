/*
 * Gives typed access to the views of the activity_forgot layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout without attaching it through the inflater, optionally
 * add the root to a parent, and pass it to bind. bind resolves each required child by id in a
 * fixed order. It either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find. activityForgot and getRoot return
 * the same root object, and all fields are final, so the references do not change after bind
 * returns.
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

public final class ActivityForgotBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the supplied view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView rather than a separate child: bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout activityForgot;

  @NonNull
  public final RelativeLayout codeLl;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView etTipTxt;

  @NonNull
  public final ImageView forgotClear;

  @NonNull
  public final EditText forgotCode;

  @NonNull
  public final TextView forgotCountyname;

  @NonNull
  public final TextView forgotGetCode;

  @NonNull
  public final EditText forgotPhone;

  @NonNull
  public final TextView forgotResetPwd;

  @NonNull
  public final TextView forgotResetPwdAgain;

  @NonNull
  public final LinearLayout forgotSmsLl;

  @NonNull
  public final Button forgotVeriafyOk;

  @NonNull
  public final TextView inputNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loginCode;

  @NonNull
  public final LinearLayout loginPwd;

  @NonNull
  public final LinearLayout resetPwd;

  @NonNull
  public final EditText restPwds1;

  @NonNull
  public final EditText restPwds2;

  @NonNull
  public final LinearLayout setSmsLl;

  @NonNull
  public final RelativeLayout setpwdTop;

  @NonNull
  public final ImageView showPwdHint1;

  @NonNull
  public final ImageView showPwdHint2;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitles;

  @NonNull
  public final Button veriafyOk;

  @NonNull
  public final LinearLayout verification;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null. The argument order must match the call at the end of bind: many parameters share a
   * type such as TextView or EditText, so a swap would still compile and silently bind the wrong
   * view.
   */
  private ActivityForgotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityForgot, @NonNull RelativeLayout codeLl,
      @NonNull TextView codeText, @NonNull TextView countryCode, @NonNull TextView etTipTxt,
      @NonNull ImageView forgotClear, @NonNull EditText forgotCode,
      @NonNull TextView forgotCountyname, @NonNull TextView forgotGetCode,
      @NonNull EditText forgotPhone, @NonNull TextView forgotResetPwd,
      @NonNull TextView forgotResetPwdAgain, @NonNull LinearLayout forgotSmsLl,
      @NonNull Button forgotVeriafyOk, @NonNull TextView inputNumber, @NonNull ImageView ivBack,
      @NonNull TextView loginCode, @NonNull LinearLayout loginPwd, @NonNull LinearLayout resetPwd,
      @NonNull EditText restPwds1, @NonNull EditText restPwds2, @NonNull LinearLayout setSmsLl,
      @NonNull RelativeLayout setpwdTop, @NonNull ImageView showPwdHint1,
      @NonNull ImageView showPwdHint2, @NonNull TextView tvLine, @NonNull TextView tvTitle,
      @NonNull TextView tvTitles, @NonNull Button veriafyOk, @NonNull LinearLayout verification) {
    this.rootView = rootView;
    this.activityForgot = activityForgot;
    this.codeLl = codeLl;
    this.codeText = codeText;
    this.countryCode = countryCode;
    this.etTipTxt = etTipTxt;
    this.forgotClear = forgotClear;
    this.forgotCode = forgotCode;
    this.forgotCountyname = forgotCountyname;
    this.forgotGetCode = forgotGetCode;
    this.forgotPhone = forgotPhone;
    this.forgotResetPwd = forgotResetPwd;
    this.forgotResetPwdAgain = forgotResetPwdAgain;
    this.forgotSmsLl = forgotSmsLl;
    this.forgotVeriafyOk = forgotVeriafyOk;
    this.inputNumber = inputNumber;
    this.ivBack = ivBack;
    this.loginCode = loginCode;
    this.loginPwd = loginPwd;
    this.resetPwd = resetPwd;
    this.restPwds1 = restPwds1;
    this.restPwds2 = restPwds2;
    this.setSmsLl = setSmsLl;
    this.setpwdTop = setpwdTop;
    this.showPwdHint1 = showPwdHint1;
    this.showPwdHint2 = showPwdHint2;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
    this.tvTitles = tvTitles;
    this.veriafyOk = veriafyOk;
    this.verification = verification;
  }

  /**
   * Covariant override of ViewBinding.getRoot, letting callers use the root as a LinearLayout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while attachToRoot
    // false keeps the layout root as the return value; the root is added separately below.
    View root = inflater.inflate(R.layout.activity_forgot, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all required ids. The lookups run in order, and the first
   * absent id ends the method with a NullPointerException, so later ids are not checked. A view of
   * the wrong class under a required id, or a root that is not a LinearLayout, causes a
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityForgotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a LinearLayout fails here
      // even if every child exists.
      LinearLayout activityForgot = (LinearLayout) rootView;

      // id is written before each lookup so that a break leaves it holding the id that failed,
      // which the code after the block turns into a name.
      id = R.id.code_ll;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id binds whichever occurrence that search reaches first.
      RelativeLayout codeLl = rootView.findViewById(id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.et_tip_txt;
      TextView etTipTxt = rootView.findViewById(id);
      if (etTipTxt == null) {
        break missingId;
      }

      id = R.id.forgot_clear;
      ImageView forgotClear = rootView.findViewById(id);
      if (forgotClear == null) {
        break missingId;
      }

      id = R.id.forgot_code;
      EditText forgotCode = rootView.findViewById(id);
      if (forgotCode == null) {
        break missingId;
      }

      id = R.id.forgot_countyname;
      TextView forgotCountyname = rootView.findViewById(id);
      if (forgotCountyname == null) {
        break missingId;
      }

      id = R.id.forgot_getCode;
      TextView forgotGetCode = rootView.findViewById(id);
      if (forgotGetCode == null) {
        break missingId;
      }

      id = R.id.forgot_phone;
      EditText forgotPhone = rootView.findViewById(id);
      if (forgotPhone == null) {
        break missingId;
      }

      id = R.id.forgot_reset_pwd;
      TextView forgotResetPwd = rootView.findViewById(id);
      if (forgotResetPwd == null) {
        break missingId;
      }

      id = R.id.forgot_reset_pwd_again;
      TextView forgotResetPwdAgain = rootView.findViewById(id);
      if (forgotResetPwdAgain == null) {
        break missingId;
      }

      id = R.id.forgot_sms_ll;
      LinearLayout forgotSmsLl = rootView.findViewById(id);
      if (forgotSmsLl == null) {
        break missingId;
      }

      id = R.id.forgot_veriafy_ok;
      Button forgotVeriafyOk = rootView.findViewById(id);
      if (forgotVeriafyOk == null) {
        break missingId;
      }

      id = R.id.input_number;
      TextView inputNumber = rootView.findViewById(id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_code;
      TextView loginCode = rootView.findViewById(id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      LinearLayout loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.reset_pwd;
      LinearLayout resetPwd = rootView.findViewById(id);
      if (resetPwd == null) {
        break missingId;
      }

      // restPwds1 and restPwds2 are both EditText, so their ids, field names and constructor
      // positions must stay aligned or the two inputs would be swapped without any error.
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

      id = R.id.set_sms_ll;
      LinearLayout setSmsLl = rootView.findViewById(id);
      if (setSmsLl == null) {
        break missingId;
      }

      id = R.id.setpwd_top;
      RelativeLayout setpwdTop = rootView.findViewById(id);
      if (setpwdTop == null) {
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

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      id = R.id.veriafy_ok;
      Button veriafyOk = rootView.findViewById(id);
      if (veriafyOk == null) {
        break missingId;
      }

      id = R.id.verification;
      LinearLayout verification = rootView.findViewById(id);
      if (verification == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and, through
      // activityForgot, as a field, so the two refer to the same view.
      return new ActivityForgotBinding((LinearLayout) rootView, activityForgot, codeLl, codeText,
          countryCode, etTipTxt, forgotClear, forgotCode, forgotCountyname, forgotGetCode,
          forgotPhone, forgotResetPwd, forgotResetPwdAgain, forgotSmsLl, forgotVeriafyOk,
          inputNumber, ivBack, loginCode, loginPwd, resetPwd, restPwds1, restPwds2, setSmsLl,
          setpwdTop, showPwdHint1, showPwdHint2, tvLine, tvTitle, tvTitles, veriafyOk, verification);
    }
    // Reached only via a break, and getResourceName converts the numeric id to a name in
    // package:id/entry form. For example, if tv_title is absent, the lookups before it have
    // succeeded and the ones after it never run. The message then reads "Missing required view
    // with ID: " followed by a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
