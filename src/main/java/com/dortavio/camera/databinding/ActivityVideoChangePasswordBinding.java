/*
 * Gives typed, non-null access to the twenty child views of the activity_video_change_password
 * layout and to its LinearLayout root. A caller either uses one of the inflate methods, which
 * inflate the layout and pass its root on to bind, or calls bind on a root it already holds. bind
 * resolves each id in a fixed order and stops at the first one that is absent. Otherwise it hands
 * every view to the private constructor, which stores them in public final fields, and instances
 * keep no other state.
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

public final class ActivityVideoChangePasswordBinding implements ViewBinding {
  /**
   * Stored after bind casts it to LinearLayout; getRoot returns it as the view to display or
   * attach.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is final and set once by the constructor; bind checks
   * each lookup before constructing, so callers can use these fields without null checks.
   */
  @NonNull
  public final Button btGetCerifyCode;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edHint;

  @NonNull
  public final EditText edPwdCode1;

  @NonNull
  public final EditText edPwdCode2;

  @NonNull
  public final EditText edPwdVerifyOld;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final ImageView ivHintClear;

  @NonNull
  public final ImageView ivHintView;

  @NonNull
  public final ImageView ivPwdCode1;

  @NonNull
  public final ImageView ivPwdCode2;

  @NonNull
  public final ImageView ivPwdVerifyOld;

  @NonNull
  public final ImageView ivPwdVerifyOldShow;

  @NonNull
  public final ImageView ivShowCode2;

  @NonNull
  public final ImageView ivShowPwdCode1;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final ImageView ivVerifyCode;

  /**
   * Declared as LinearLayout while rlPwdVerifyLay is a RelativeLayout; the view under each id must
   * be assignable to its declared class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlMsmVerifyLay;

  @NonNull
  public final RelativeLayout rlPwdVerifyLay;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the one way to get an instance, and it checks nothing itself. Arguments
   * must keep the field order, since many share a type and a swapped pair would still compile.
   */
  private ActivityVideoChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btGetCerifyCode, @NonNull Button btnConfirm, @NonNull EditText edHint,
      @NonNull EditText edPwdCode1, @NonNull EditText edPwdCode2, @NonNull EditText edPwdVerifyOld,
      @NonNull EditText edVerifyCode, @NonNull ImageView ivHintClear, @NonNull ImageView ivHintView,
      @NonNull ImageView ivPwdCode1, @NonNull ImageView ivPwdCode2, @NonNull ImageView ivPwdVerifyOld,
      @NonNull ImageView ivPwdVerifyOldShow, @NonNull ImageView ivShowCode2,
      @NonNull ImageView ivShowPwdCode1, @NonNull ImageView ivUserName,
      @NonNull ImageView ivVerifyCode, @NonNull LinearLayout rlMsmVerifyLay,
      @NonNull RelativeLayout rlPwdVerifyLay, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btGetCerifyCode = btGetCerifyCode;
    this.btnConfirm = btnConfirm;
    this.edHint = edHint;
    this.edPwdCode1 = edPwdCode1;
    this.edPwdCode2 = edPwdCode2;
    this.edPwdVerifyOld = edPwdVerifyOld;
    this.edVerifyCode = edVerifyCode;
    this.ivHintClear = ivHintClear;
    this.ivHintView = ivHintView;
    this.ivPwdCode1 = ivPwdCode1;
    this.ivPwdCode2 = ivPwdCode2;
    this.ivPwdVerifyOld = ivPwdVerifyOld;
    this.ivPwdVerifyOldShow = ivPwdVerifyOldShow;
    this.ivShowCode2 = ivShowCode2;
    this.ivShowPwdCode1 = ivShowPwdCode1;
    this.ivUserName = ivUserName;
    this.ivVerifyCode = ivVerifyCode;
    this.rlMsmVerifyLay = rlMsmVerifyLay;
    this.rlPwdVerifyLay = rlPwdVerifyLay;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, because LayoutInflater returns
   * the parent instead of the new root when it attaches, and bind needs the root. The parent is
   * still passed so the root gets layout params from it. With attachToParent true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVideoChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChangePasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    // id is assigned before every break, which satisfies definite assignment for the code after
    // the block and leaves it holding the failed id. For example, if both buttons exist but
    // ed_hint does not, the third check breaks with id equal to R.id.ed_hint.
    missingId: {
      id = R.id.bt_getCerify_code;
      // findViewById takes its type from the variable, so a view of another class under this id
      // throws ClassCastException here instead of reaching the missing-view error.
      Button btGetCerifyCode = rootView.findViewById(id);
      if (btGetCerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_hint;
      EditText edHint = rootView.findViewById(id);
      if (edHint == null) {
        break missingId;
      }

      id = R.id.ed_pwd_code_1;
      EditText edPwdCode1 = rootView.findViewById(id);
      if (edPwdCode1 == null) {
        break missingId;
      }

      id = R.id.ed_pwd_code_2;
      EditText edPwdCode2 = rootView.findViewById(id);
      if (edPwdCode2 == null) {
        break missingId;
      }

      id = R.id.ed_pwd_verify_old;
      EditText edPwdVerifyOld = rootView.findViewById(id);
      if (edPwdVerifyOld == null) {
        break missingId;
      }

      id = R.id.ed_verify_code;
      EditText edVerifyCode = rootView.findViewById(id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_hint_clear;
      ImageView ivHintClear = rootView.findViewById(id);
      if (ivHintClear == null) {
        break missingId;
      }

      id = R.id.iv_hint_view;
      ImageView ivHintView = rootView.findViewById(id);
      if (ivHintView == null) {
        break missingId;
      }

      id = R.id.iv_pwd_code_1;
      ImageView ivPwdCode1 = rootView.findViewById(id);
      if (ivPwdCode1 == null) {
        break missingId;
      }

      id = R.id.iv_pwd_code_2;
      ImageView ivPwdCode2 = rootView.findViewById(id);
      if (ivPwdCode2 == null) {
        break missingId;
      }

      id = R.id.iv_pwd_verify_old;
      ImageView ivPwdVerifyOld = rootView.findViewById(id);
      if (ivPwdVerifyOld == null) {
        break missingId;
      }

      id = R.id.iv_pwd_verify_old_show;
      ImageView ivPwdVerifyOldShow = rootView.findViewById(id);
      if (ivPwdVerifyOldShow == null) {
        break missingId;
      }

      id = R.id.iv_show_code_2;
      ImageView ivShowCode2 = rootView.findViewById(id);
      if (ivShowCode2 == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd_code_1;
      ImageView ivShowPwdCode1 = rootView.findViewById(id);
      if (ivShowPwdCode1 == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      ImageView ivUserName = rootView.findViewById(id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.iv_verify_code;
      ImageView ivVerifyCode = rootView.findViewById(id);
      if (ivVerifyCode == null) {
        break missingId;
      }

      id = R.id.rl_msm_verify_lay;
      LinearLayout rlMsmVerifyLay = rootView.findViewById(id);
      if (rlMsmVerifyLay == null) {
        break missingId;
      }

      id = R.id.rl_pwd_verify_lay;
      RelativeLayout rlPwdVerifyLay = rootView.findViewById(id);
      if (rlPwdVerifyLay == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twenty lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new ActivityVideoChangePasswordBinding((LinearLayout) rootView, btGetCerifyCode,
          btnConfirm, edHint, edPwdCode1, edPwdCode2, edPwdVerifyOld, edVerifyCode, ivHintClear,
          ivHintView, ivPwdCode1, ivPwdCode2, ivPwdVerifyOld, ivPwdVerifyOldShow, ivShowCode2,
          ivShowPwdCode1, ivUserName, ivVerifyCode, rlMsmVerifyLay, rlPwdVerifyLay, tvUserName);
    }
    // Reports the full resource name, of the form package:id/entry, so the ed_hint example names
    // ed_hint instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
