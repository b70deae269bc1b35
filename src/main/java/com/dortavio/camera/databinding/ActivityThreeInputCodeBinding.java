/*
 * Binds the activity_three_input_code layout, whose root is a ConstraintLayout, to sixteen final
 * view fields plus the root. The inflate overloads create the tree and hand it to bind. bind can
 * also wrap a tree inflated elsewhere. bind finds each child by ID in a fixed order and builds the
 * holder only if every one is present. Otherwise it throws with the name of the first missing ID.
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

public final class ActivityThreeInputCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVn;

  @NonNull
  public final TextView loginAreaCountry;

  @NonNull
  public final TextView loginCode;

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
  public final TextView registerGetcode;

  @NonNull
  public final Button registerLoginbind;

  @NonNull
  public final TextView termsPrivacy;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to obtain an instance; it receives references to views that
   * bind already found.
   */
  private ActivityThreeInputCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText etPhone, @NonNull EditText etVn, @NonNull TextView loginAreaCountry,
      @NonNull TextView loginCode, @NonNull LinearLayout loginLlTxt,
      @NonNull ImageView loginPhoneHint, @NonNull TextView loginPhoneLine,
      @NonNull TextView loginPhoneTip, @NonNull TextView loginVnLine, @NonNull TextView loginVnTip,
      @NonNull ImageView registerCheck, @NonNull TextView registerGetcode,
      @NonNull Button registerLoginbind, @NonNull TextView termsPrivacy, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.etPhone = etPhone;
    this.etVn = etVn;
    this.loginAreaCountry = loginAreaCountry;
    this.loginCode = loginCode;
    this.loginLlTxt = loginLlTxt;
    this.loginPhoneHint = loginPhoneHint;
    this.loginPhoneLine = loginPhoneLine;
    this.loginPhoneTip = loginPhoneTip;
    this.loginVnLine = loginVnLine;
    this.loginVnTip = loginVnTip;
    this.registerCheck = registerCheck;
    this.registerGetcode = registerGetcode;
    this.registerLoginbind = registerLoginbind;
    this.termsPrivacy = termsPrivacy;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build layout params from its type; the view is
    // added to the parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_three_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeInputCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check below either continues or breaks out with id set to the ID just tried; for
    // example, if login_code is the first absent view, the exception names login_code even if
    // later views are also absent.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // This ID name also appears in ActivityThreeInputAccountBinding, but findViewById searches
      // only this root's tree, so only this layout's view is found.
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
      // The generic findViewById casts to the declared type, so a view with this ID that is not a
      // TextView raises ClassCastException here rather than returning null.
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

      id = R.id.register_getcode;
      TextView registerGetcode = rootView.findViewById(id);
      if (registerGetcode == null) {
        break missingId;
      }

      id = R.id.register_loginbind;
      Button registerLoginbind = rootView.findViewById(id);
      if (registerLoginbind == null) {
        break missingId;
      }

      id = R.id.terms_privacy;
      TextView termsPrivacy = rootView.findViewById(id);
      if (termsPrivacy == null) {
        break missingId;
      }

      // Checked last; if every earlier lookup passed, a missing title view alone still prevents
      // the holder from being created.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; arguments follow the constructor's
      // parameter order, and swapping two TextViews would compile but bind the wrong views.
      return new ActivityThreeInputCodeBinding((ConstraintLayout) rootView, back, etPhone, etVn,
          loginAreaCountry, loginCode, loginLlTxt, loginPhoneHint, loginPhoneLine, loginPhoneTip,
          loginVnLine, loginVnTip, registerCheck, registerGetcode, registerLoginbind, termsPrivacy,
          title);
    }
    // Turns the failed integer ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
