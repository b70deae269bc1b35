/*
 * Holds typed references to the activity_pwd layout: a LinearLayout root, a Button and two
 * EditTexts. The inflate methods inflate without attaching, optionally add the root to a parent,
 * then call bind. bind takes the root itself as one field and looks up the other three by id,
 * throwing with the missing id's name if any is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns both from the one view it receives. Changes
   * made through either reference affect a single view.
   */
  @NonNull
  public final LinearLayout activityPwd;

  @NonNull
  public final Button pwdGo;

  @NonNull
  public final EditText pwdPwds;

  @NonNull
  public final EditText pwdYespwd;

  private ActivityPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityPwd,
      @NonNull Button pwdGo, @NonNull EditText pwdPwds, @NonNull EditText pwdYespwd) {
    this.rootView = rootView;
    this.activityPwd = activityPwd;
    this.pwdGo = pwdGo;
    this.pwdPwds = pwdPwds;
    this.pwdYespwd = pwdYespwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      // The root itself, cast rather than looked up, so no id is recorded for it. A root of
      // another class throws ClassCastException here, before any lookup runs.
      LinearLayout activityPwd = (LinearLayout) rootView;

      id = R.id.pwd_go;
      Button pwdGo = rootView.findViewById(id);
      if (pwdGo == null) {
        break missingId;
      }

      id = R.id.pwd_pwds;
      EditText pwdPwds = rootView.findViewById(id);
      if (pwdPwds == null) {
        break missingId;
      }

      id = R.id.pwd_yespwd;
      EditText pwdYespwd = rootView.findViewById(id);
      if (pwdYespwd == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the activityPwd field.
      return new ActivityPwdBinding((LinearLayout) rootView, activityPwd, pwdGo, pwdPwds,
          pwdYespwd);
    }
    // Every break comes after an id is assigned, so id here is always one of pwd_go, pwd_pwds or
    // pwd_yespwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
