/*
 * Holds the five required views of the activity_cancel_account layout, rooted at a LinearLayout,
 * as final fields. Both inflate variants produce the view tree and pass it to bind. bind looks up
 * each id in turn and builds the binding, or stops at the first missing id and throws with its
 * resource name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTip;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView inputNumber;

  @NonNull
  public final TextView registerGetcode;

  @NonNull
  public final Button registerLoginbind;

  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTip, @NonNull EditText etPwd, @NonNull TextView inputNumber,
      @NonNull TextView registerGetcode, @NonNull Button registerLoginbind) {
    this.rootView = rootView;
    this.accountTip = accountTip;
    this.etPwd = etPwd;
    this.inputNumber = inputNumber;
    this.registerGetcode = registerGetcode;
    this.registerLoginbind = registerLoginbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, so the parent here only decides
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    // If attachToParent is true, the parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it set to the first view not
    // found, and the remaining views are skipped.
    missingId: {
      id = R.id.account_tip;
      TextView accountTip = (TextView) rootView.findViewById(id);
      if (accountTip == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.input_number;
      TextView inputNumber = (TextView) rootView.findViewById(id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.register_getcode;
      TextView registerGetcode = (TextView) rootView.findViewById(id);
      if (registerGetcode == null) {
        break missingId;
      }

      id = R.id.register_loginbind;
      Button registerLoginbind = (Button) rootView.findViewById(id);
      if (registerLoginbind == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout, which it is when inflated from this
      // layout.
      return new ActivityCancelAccountBinding((LinearLayout) rootView, accountTip, etPwd,
          inputNumber, registerGetcode, registerLoginbind);
    }
    // The message uses the full resource name, for example package:id/et_pwd, rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
