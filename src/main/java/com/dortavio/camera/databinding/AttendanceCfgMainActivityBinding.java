/*
 * Binds the attendance_cfg_main_activity layout, rooted at a LinearLayout, to two TextViews. Both
 * inflate overloads produce the tree and call bind. bind requires both ids and throws
 * NullPointerException naming the first missing one.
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

import com.dortavio.camera.R;

public final class AttendanceCfgMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot, already cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfigureTheNetwork;

  @NonNull
  public final TextView tvScanCodeAddition;

  private AttendanceCfgMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfigureTheNetwork, @NonNull TextView tvScanCodeAddition) {
    this.rootView = rootView;
    this.tvConfigureTheNetwork = tvConfigureTheNetwork;
    this.tvScanCodeAddition = tvScanCodeAddition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceCfgMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceCfgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the new root, which bind casts.
    View root = inflater.inflate(R.layout.attendance_cfg_main_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceCfgMainActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_configure_the_network;
      TextView tvConfigureTheNetwork = rootView.findViewById(id);
      if (tvConfigureTheNetwork == null) {
        break missingId;
      }

      // Checked only after tv_configure_the_network has been found, so if both are missing, the
      // message names only the first.
      id = R.id.tv_scan_code_addition;
      TextView tvScanCodeAddition = rootView.findViewById(id);
      if (tvScanCodeAddition == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AttendanceCfgMainActivityBinding((LinearLayout) rootView, tvConfigureTheNetwork,
          tvScanCodeAddition);
    }
    // getResourceName gives the package:type/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
