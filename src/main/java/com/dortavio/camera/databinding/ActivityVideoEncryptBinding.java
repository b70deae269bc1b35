/*
 * Gives typed, non-null access to six child views of the activity_video_encrypt layout, four of
 * them setting widgets of custom classes, plus the LinearLayout root. inflate produces the root
 * and calls bind. bind looks up each id and constructs the binding only when all six are present;
 * otherwise it throws, naming the missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityVideoEncryptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangePasswordLay;

  /**
   * SettingItemView and SettingItemSwitch are View subclasses; the layout must declare compatible
   * classes under these ids, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final SettingItemView setClearPassword;

  @NonNull
  public final SettingItemView setPasswordValidation;

  @NonNull
  public final SettingItemView setSmsValidation;

  @NonNull
  public final SettingItemSwitch sisVideoEncryptSwitch;

  @NonNull
  public final TextView tvKnowMore;

  private ActivityVideoEncryptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangePasswordLay, @NonNull SettingItemView setClearPassword,
      @NonNull SettingItemView setPasswordValidation, @NonNull SettingItemView setSmsValidation,
      @NonNull SettingItemSwitch sisVideoEncryptSwitch, @NonNull TextView tvKnowMore) {
    this.rootView = rootView;
    this.llChangePasswordLay = llChangePasswordLay;
    this.setClearPassword = setClearPassword;
    this.setPasswordValidation = setPasswordValidation;
    this.setSmsValidation = setSmsValidation;
    this.sisVideoEncryptSwitch = sisVideoEncryptSwitch;
    this.tvKnowMore = tvKnowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is this layout's root, which bind needs; the
   * manual addView then attaches it. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityVideoEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_encrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEncryptBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    // id always holds the id of the latest check, so after a break it names the view that was
    // absent. If set_sms_validation is missing, the message reports that id, and the switch and
    // text view are never looked up.
    missingId: {
      id = R.id.ll_change_password_lay;
      LinearLayout llChangePasswordLay = rootView.findViewById(id);
      if (llChangePasswordLay == null) {
        break missingId;
      }

      id = R.id.set_clear_password;
      SettingItemView setClearPassword = rootView.findViewById(id);
      if (setClearPassword == null) {
        break missingId;
      }

      id = R.id.set_password_validation;
      SettingItemView setPasswordValidation = rootView.findViewById(id);
      if (setPasswordValidation == null) {
        break missingId;
      }

      id = R.id.set_sms_validation;
      SettingItemView setSmsValidation = rootView.findViewById(id);
      if (setSmsValidation == null) {
        break missingId;
      }

      id = R.id.sis_video_encrypt_switch;
      SettingItemSwitch sisVideoEncryptSwitch = rootView.findViewById(id);
      if (sisVideoEncryptSwitch == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = rootView.findViewById(id);
      if (tvKnowMore == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException
      // after every child was found.
      return new ActivityVideoEncryptBinding((LinearLayout) rootView, llChangePasswordLay,
          setClearPassword, setPasswordValidation, setSmsValidation, sisVideoEncryptSwitch,
          tvKnowMore);
    }
    // Formats the failed id as its resource name, package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
