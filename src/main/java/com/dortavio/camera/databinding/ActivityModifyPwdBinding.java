/*
 * Binds the views of the activity_modify_pwd layout to typed fields: three EditText inputs, a
 * Button, a TextView, three ImageViews and nested LinearLayouts. The inflate methods build the
 * tree and pass its root to bind, and bind can also be called on an existing tree. bind checks
 * eleven children by id in a fixed order and throws on the first one that is absent, so only fully
 * populated instances reach the private constructor. The root is a LinearLayout, and it is also
 * stored as activityModifyPwd.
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

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root rather than from a lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final LinearLayout activityModifyPwd;

  @NonNull
  public final TextView etForgotTip;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final Button etNewPwdOk;

  @NonNull
  public final EditText etNewPwdRepeat;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final LinearLayout loginPwd;

  @NonNull
  public final LinearLayout loginPwd1;

  @NonNull
  public final LinearLayout loginPwd11;

  @NonNull
  public final ImageView showPwdHintOld;

  @NonNull
  public final ImageView showPwdHintPwd;

  @NonNull
  public final ImageView showPwdHintRepeat;

  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityModifyPwd, @NonNull TextView etForgotTip,
      @NonNull EditText etNewPwd, @NonNull Button etNewPwdOk, @NonNull EditText etNewPwdRepeat,
      @NonNull EditText etOldPwd, @NonNull LinearLayout loginPwd, @NonNull LinearLayout loginPwd1,
      @NonNull LinearLayout loginPwd11, @NonNull ImageView showPwdHintOld,
      @NonNull ImageView showPwdHintPwd, @NonNull ImageView showPwdHintRepeat) {
    this.rootView = rootView;
    this.activityModifyPwd = activityModifyPwd;
    this.etForgotTip = etForgotTip;
    this.etNewPwd = etNewPwd;
    this.etNewPwdOk = etNewPwdOk;
    this.etNewPwdRepeat = etNewPwdRepeat;
    this.etOldPwd = etOldPwd;
    this.loginPwd = loginPwd;
    this.loginPwd1 = loginPwd1;
    this.loginPwd11 = loginPwd11;
    this.showPwdHintOld = showPwdHintOld;
    this.showPwdHintPwd = showPwdHintPwd;
    this.showPwdHintRepeat = showPwdHintRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-view check.
      LinearLayout activityModifyPwd = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the missing view; e.g. if
      // et_new_pwd_ok is absent, et_forgot_tip and et_new_pwd were found and the exception names
      // et_new_pwd_ok.
      id = R.id.et_forgot_tip;
      TextView etForgotTip = rootView.findViewById(id);
      if (etForgotTip == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_ok;
      Button etNewPwdOk = rootView.findViewById(id);
      if (etNewPwdOk == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_repeat;
      EditText etNewPwdRepeat = rootView.findViewById(id);
      if (etNewPwdRepeat == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      LinearLayout loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.login_pwd1;
      LinearLayout loginPwd1 = rootView.findViewById(id);
      if (loginPwd1 == null) {
        break missingId;
      }

      id = R.id.login_pwd11;
      LinearLayout loginPwd11 = rootView.findViewById(id);
      if (loginPwd11 == null) {
        break missingId;
      }

      id = R.id.show_pwd_hint_old;
      ImageView showPwdHintOld = rootView.findViewById(id);
      if (showPwdHintOld == null) {
        break missingId;
      }

      id = R.id.show_pwd_hint_pwd;
      ImageView showPwdHintPwd = rootView.findViewById(id);
      if (showPwdHintPwd == null) {
        break missingId;
      }

      id = R.id.show_pwd_hint_repeat;
      ImageView showPwdHintRepeat = rootView.findViewById(id);
      if (showPwdHintRepeat == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once through
      // activityModifyPwd, so both fields hold one object.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, activityModifyPwd,
          etForgotTip, etNewPwd, etNewPwdOk, etNewPwdRepeat, etOldPwd, loginPwd, loginPwd1,
          loginPwd11, showPwdHintOld, showPwdHintPwd, showPwdHintRepeat);
    }
    // Builds the error text from the resource name of the last id tried, which is the first one
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
