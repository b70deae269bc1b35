/*
 * Binds the dlg_user_push_enable layout, holding a close image, two RelativeLayout rows, two
 * matching TextViews and a description text under a RelativeLayout root. inflate creates the tree
 * and hands it to bind, which checks all six children by id before constructing anything. The
 * first missing child stops the search and produces an exception naming it, so a binding either
 * has all six references or does not exist. Callers handle taps on the rows and update the texts
 * through the public fields.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DlgUserPushEnableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAtHomeMode;

  @NonNull
  public final RelativeLayout rlLeaveHomeMode;

  @NonNull
  public final TextView tvAtHomeMode;

  @NonNull
  public final TextView tvDlgDescription;

  @NonNull
  public final TextView tvLeaveHomeMode;

  private DlgUserPushEnableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlAtHomeMode, @NonNull RelativeLayout rlLeaveHomeMode,
      @NonNull TextView tvAtHomeMode, @NonNull TextView tvDlgDescription,
      @NonNull TextView tvLeaveHomeMode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlAtHomeMode = rlAtHomeMode;
    this.rlLeaveHomeMode = rlLeaveHomeMode;
    this.tvAtHomeMode = tvAtHomeMode;
    this.tvDlgDescription = tvDlgDescription;
    this.tvLeaveHomeMode = tvLeaveHomeMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUserPushEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUserPushEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_user_push_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUserPushEnableBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the fields: iv_close, both rows, then the three texts. For example, if
    // rl_leave_home_mode is absent, the first two lookups succeed, id is left at
    // rl_leave_home_mode, and the three text lookups never run.
    missingId: {
      // Searches rootView and its descendants for iv_close and returns the first match found.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_at_home_mode;
      RelativeLayout rlAtHomeMode = rootView.findViewById(id);
      if (rlAtHomeMode == null) {
        break missingId;
      }

      id = R.id.rl_leave_home_mode;
      RelativeLayout rlLeaveHomeMode = rootView.findViewById(id);
      if (rlLeaveHomeMode == null) {
        break missingId;
      }

      id = R.id.tv_at_home_mode;
      TextView tvAtHomeMode = rootView.findViewById(id);
      if (tvAtHomeMode == null) {
        break missingId;
      }

      id = R.id.tv_dlg_description;
      TextView tvDlgDescription = rootView.findViewById(id);
      if (tvDlgDescription == null) {
        break missingId;
      }

      id = R.id.tv_leave_home_mode;
      TextView tvLeaveHomeMode = rootView.findViewById(id);
      if (tvLeaveHomeMode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException.
      return new DlgUserPushEnableBinding((RelativeLayout) rootView, ivClose, rlAtHomeMode,
          rlLeaveHomeMode, tvAtHomeMode, tvDlgDescription, tvLeaveHomeMode);
    }
    // Converts the failed id into its full resource name before throwing, which makes the missing
    // view identifiable from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
