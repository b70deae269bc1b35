/*
 * Gives typed access to the views of the activity_three_input_account layout. The inflate
 * overloads build that layout and pass its root to bind. bind checks that each of the eight
 * required children exists, then stores all of them in final fields through the private
 * constructor. If any ID is absent, no holder is returned; a NullPointerException names the
 * missing ID.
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

public final class ActivityThreeInputAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout codeLl;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView regClear;

  @NonNull
  public final LinearLayout registerByMobileUsernameLay;

  @NonNull
  public final ImageView registerEmail;

  @NonNull
  public final Button registerLogin;

  @NonNull
  public final TextView rigsterCountyname;

  private ActivityThreeInputAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout codeLl, @NonNull TextView countryCode, @NonNull EditText etPhone,
      @NonNull ImageView regClear, @NonNull LinearLayout registerByMobileUsernameLay,
      @NonNull ImageView registerEmail, @NonNull Button registerLogin,
      @NonNull TextView rigsterCountyname) {
    this.rootView = rootView;
    this.codeLl = codeLl;
    this.countryCode = countryCode;
    this.etPhone = etPhone;
    this.regClear = regClear;
    this.registerByMobileUsernameLay = registerByMobileUsernameLay;
    this.registerEmail = registerEmail;
    this.registerLogin = registerLogin;
    this.rigsterCountyname = rigsterCountyname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // attaching happens only through the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_three_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeInputAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return to the error code, with id still
    // holding the ID that failed; lookups run in field order, so the first absent view is the one
    // reported.
    missingId: {
      id = R.id.code_ll;
      // findViewById searches the root and all its descendants, so a nested RelativeLayout with
      // this ID is still found.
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

      id = R.id.register_email;
      ImageView registerEmail = rootView.findViewById(id);
      if (registerEmail == null) {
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

      // Argument order must match the constructor's parameter order; two fields of the same type,
      // such as regClear and registerEmail, would compile if swapped but would point at the wrong
      // views.
      return new ActivityThreeInputAccountBinding((LinearLayout) rootView, codeLl, countryCode,
          etPhone, regClear, registerByMobileUsernameLay, registerEmail, registerLogin,
          rigsterCountyname);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
