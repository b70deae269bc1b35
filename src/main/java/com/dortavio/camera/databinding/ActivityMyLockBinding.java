/*
 * Binds the activity_my_lock layout, whose root is a ConstraintLayout, to a LinearLayout, two
 * RelativeLayouts and two TextViews. inflate turns the layout resource into a view tree, and bind
 * pulls the five required views out of it by ID. A missing view makes bind throw, so a returned
 * binding never holds a null field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityMyLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout myTouchPwd;

  @NonNull
  public final TextView myTouchPwdKey;

  @NonNull
  public final RelativeLayout setFingerprintPwd;

  @NonNull
  public final TextView tvFingerprintPwdKey;

  private ActivityMyLockBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll,
      @NonNull RelativeLayout myTouchPwd, @NonNull TextView myTouchPwdKey,
      @NonNull RelativeLayout setFingerprintPwd, @NonNull TextView tvFingerprintPwdKey) {
    this.rootView = rootView;
    this.ll = ll;
    this.myTouchPwd = myTouchPwd;
    this.myTouchPwdKey = myTouchPwdKey;
    this.setFingerprintPwd = setFingerprintPwd;
    this.tvFingerprintPwdKey = tvFingerprintPwdKey;
  }

  /**
   * Returns the root captured in bind, the same instance on every call, typed as ConstraintLayout
   * so callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.my_touch_pwd;
      RelativeLayout myTouchPwd = rootView.findViewById(id);
      if (myTouchPwd == null) {
        break missingId;
      }

      // Fields and lookups follow one fixed order. With my_touch_pwd and my_touch_pwd_key both
      // absent, id is left at my_touch_pwd, and only that name is reported.
      id = R.id.my_touch_pwd_key;
      TextView myTouchPwdKey = rootView.findViewById(id);
      if (myTouchPwdKey == null) {
        break missingId;
      }

      id = R.id.set_fingerprint_pwd;
      RelativeLayout setFingerprintPwd = rootView.findViewById(id);
      if (setFingerprintPwd == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_pwd_key;
      TextView tvFingerprintPwdKey = rootView.findViewById(id);
      if (tvFingerprintPwdKey == null) {
        break missingId;
      }

      // All five views are found before anything is constructed, so a failed bind leaves no
      // partial binding behind.
      return new ActivityMyLockBinding((ConstraintLayout) rootView, ll, myTouchPwd, myTouchPwdKey,
          setFingerprintPwd, tvFingerprintPwdKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
