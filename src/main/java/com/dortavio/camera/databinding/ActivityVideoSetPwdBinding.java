/*
 * Gives typed, non-null access to the sixteen child views of the activity_video_set_pwd layout and
 * to its LinearLayout root. The inflate overloads inflate the layout and delegate to bind, which
 * can also be called directly on an existing root. bind looks up each id in a fixed order and
 * throws at the first one that is absent; otherwise it builds the binding through the private
 * constructor. Fields are public final and are never reassigned after construction.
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

public final class ActivityVideoSetPwdBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view below is non-null by construction, since bind rejects a missing view before
   * the constructor runs.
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
  public final ImageView ivShowCode2;

  @NonNull
  public final ImageView ivShowPwdCode1;

  @NonNull
  public final ImageView ivUserName;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final TextView tvEncryptionProtocol;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and unchecked; only bind supplies its arguments. Several ImageView parameters sit next
   * to each other, so the order in bind's call must match this list, or views would land in the
   * wrong fields without any compile error.
   */
  private ActivityVideoSetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btGetCerifyCode, @NonNull Button btnConfirm, @NonNull EditText edHint,
      @NonNull EditText edPwdCode1, @NonNull EditText edPwdCode2, @NonNull EditText edVerifyCode,
      @NonNull ImageView ivHintClear, @NonNull ImageView ivHintView, @NonNull ImageView ivPwdCode1,
      @NonNull ImageView ivPwdCode2, @NonNull ImageView ivShowCode2,
      @NonNull ImageView ivShowPwdCode1, @NonNull ImageView ivUserName,
      @NonNull ImageView ivVerifyCode, @NonNull TextView tvEncryptionProtocol,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btGetCerifyCode = btGetCerifyCode;
    this.btnConfirm = btnConfirm;
    this.edHint = edHint;
    this.edPwdCode1 = edPwdCode1;
    this.edPwdCode2 = edPwdCode2;
    this.edVerifyCode = edVerifyCode;
    this.ivHintClear = ivHintClear;
    this.ivHintView = ivHintView;
    this.ivPwdCode1 = ivPwdCode1;
    this.ivPwdCode2 = ivPwdCode2;
    this.ivShowCode2 = ivShowCode2;
    this.ivShowPwdCode1 = ivShowPwdCode1;
    this.ivUserName = ivUserName;
    this.ivVerifyCode = ivVerifyCode;
    this.tvEncryptionProtocol = tvEncryptionProtocol;
    this.tvUserName = tvUserName;
  }

  /**
   * Covariant override of ViewBinding.getRoot, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityVideoSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false because LayoutInflater would otherwise return the parent, not
   * the new root that bind must receive; parent is still passed for layout params. A non-null
   * parent is required when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityVideoSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSetPwdBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each findViewById and before every break, so it is definitely assigned
    // for the code after the block and always equals the id that failed. For example, with
    // btn_confirm missing, the second check breaks and all later lookups are skipped.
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

      // As with every lookup, the result type comes from the variable; a view under
      // tv_encryption_protocol that is not a TextView throws ClassCastException here.
      id = R.id.tv_encryption_protocol;
      TextView tvEncryptionProtocol = rootView.findViewById(id);
      if (tvEncryptionProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the LinearLayout cast still throws
      // ClassCastException if the root is of another class.
      return new ActivityVideoSetPwdBinding((LinearLayout) rootView, btGetCerifyCode, btnConfirm,
          edHint, edPwdCode1, edPwdCode2, edVerifyCode, ivHintClear, ivHintView, ivPwdCode1,
          ivPwdCode2, ivShowCode2, ivShowPwdCode1, ivUserName, ivVerifyCode, tvEncryptionProtocol,
          tvUserName);
    }
    // Converts the failed id to package:id/entry form, so the btn_confirm example produces a
    // message ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
