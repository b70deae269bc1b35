/*
 * Binds the activity_emailreg layout to typed references. inflate builds the tree and calls bind,
 * which resolves six child views by id and hands them, with the root, to the private constructor.
 * The root appears twice, as the private rootView and as the public activityEmailreg field, and
 * both hold the same LinearLayout object. If a child is missing, bind throws a
 * NullPointerException naming that view's resource id.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityEmailregBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, so there is no lookup for it and it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout activityEmailreg;

  @NonNull
  public final ImageView emailClear;

  @NonNull
  public final EditText emailCode;

  @NonNull
  public final Button emailLogin;

  @NonNull
  public final EditText emailName;

  @NonNull
  public final TextView emailPhone;

  @NonNull
  public final Button registerGetcode;

  private ActivityEmailregBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEmailreg, @NonNull ImageView emailClear,
      @NonNull EditText emailCode, @NonNull Button emailLogin, @NonNull EditText emailName,
      @NonNull TextView emailPhone, @NonNull Button registerGetcode) {
    this.rootView = rootView;
    this.activityEmailreg = activityEmailreg;
    this.emailClear = emailClear;
    this.emailCode = emailCode;
    this.emailLogin = emailLogin;
    this.emailName = emailName;
    this.emailPhone = emailPhone;
    this.registerGetcode = registerGetcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailregBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailregBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emailreg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailregBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order email_clear, email_code, email_login, email_name, email_phone,
    // register_getcode; the first null ends the block, so if email_code and email_name are both
    // absent, only email_code is named.
    missingId: {
      // Taken from the root by a cast rather than by id, so a root that is not a LinearLayout
      // throws ClassCastException before any child is checked.
      LinearLayout activityEmailreg = (LinearLayout) rootView;

      id = R.id.email_clear;
      ImageView emailClear = rootView.findViewById(id);
      if (emailClear == null) {
        break missingId;
      }

      id = R.id.email_code;
      EditText emailCode = rootView.findViewById(id);
      if (emailCode == null) {
        break missingId;
      }

      id = R.id.email_login;
      Button emailLogin = rootView.findViewById(id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.email_name;
      EditText emailName = rootView.findViewById(id);
      if (emailName == null) {
        break missingId;
      }

      id = R.id.email_phone;
      TextView emailPhone = rootView.findViewById(id);
      if (emailPhone == null) {
        break missingId;
      }

      id = R.id.register_getcode;
      Button registerGetcode = rootView.findViewById(id);
      if (registerGetcode == null) {
        break missingId;
      }

      return new ActivityEmailregBinding((LinearLayout) rootView, activityEmailreg, emailClear,
          emailCode, emailLogin, emailName, emailPhone, registerGetcode);
    }
    // id still holds the id of the failed lookup, which is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
