/*
 * Gives typed, non-null access to the twelve child views of the activity_video_close_pwd layout
 * and to its LinearLayout root. inflate builds the view tree and delegates to bind. bind checks
 * each id in declaration order and either constructs the binding from the views it found or
 * throws, naming the first id it could not find. The private constructor only copies references
 * into public final fields.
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

public final class ActivityVideoClosePwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGetCerifyCode;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edVerifyCode;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final LinearLayout rlMsmVerifyLay;

  @NonNull
  public final RelativeLayout rlPwdVerifyLay;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has returned a view, so no view parameter can be null
   * here. ImageView and TextView parameters come in runs of the same type, so the argument order
   * in bind must match the field order.
   */
  private ActivityVideoClosePwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btGetCerifyCode, @NonNull Button btnConfirm, @NonNull EditText edPwd,
      @NonNull EditText edVerifyCode, @NonNull ImageView ivLock, @NonNull ImageView ivPwdShow,
      @NonNull ImageView ivUserName, @NonNull ImageView ivVerifyCode,
      @NonNull LinearLayout rlMsmVerifyLay, @NonNull RelativeLayout rlPwdVerifyLay,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btGetCerifyCode = btGetCerifyCode;
    this.btnConfirm = btnConfirm;
    this.edPwd = edPwd;
    this.edVerifyCode = edVerifyCode;
    this.ivLock = ivLock;
    this.ivPwdShow = ivPwdShow;
    this.ivUserName = ivUserName;
    this.ivVerifyCode = ivVerifyCode;
    this.rlMsmVerifyLay = rlMsmVerifyLay;
    this.rlPwdVerifyLay = rlPwdVerifyLay;
    this.tvForgetPwd = tvForgetPwd;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ActivityVideoClosePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false for attachToRoot so LayoutInflater returns the inflated root rather than the
   * parent, then adds the root to parent itself when asked. attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityVideoClosePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_close_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoClosePwdBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    // The order of the checks decides which id is reported. If ed_pwd and iv_lock are both absent,
    // only ed_pwd appears in the message, because the third check breaks first.
    missingId: {
      id = R.id.bt_getCerify_code;
      Button btGetCerifyCode = rootView.findViewById(id);
      if (btGetCerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.ed_verify_code;
      EditText edVerifyCode = rootView.findViewById(id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_pwd_show;
      ImageView ivPwdShow = rootView.findViewById(id);
      if (ivPwdShow == null) {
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

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when all
      // twelve children were found.
      return new ActivityVideoClosePwdBinding((LinearLayout) rootView, btGetCerifyCode, btnConfirm,
          edPwd, edVerifyCode, ivLock, ivPwdShow, ivUserName, ivVerifyCode, rlMsmVerifyLay,
          rlPwdVerifyLay, tvForgetPwd, tvUserName);
    }
    // getResourceName turns the id left by the failing check into a package:id/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
