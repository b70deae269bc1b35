/*
 * Binds the view_compound_switch layout: a RelativeLayout root holding a switch image and two text
 * views. inflate produces the view and calls bind, which looks up iv_switch, tv_detection and
 * tv_title in that order. The binding is built only if all three exist; otherwise the first absent
 * ID is named in a NullPointerException.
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

public final class ViewCompoundSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, not a switch widget, so any on/off state and click handling must be
   * applied by the caller.
   */
  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvDetection;

  @NonNull
  public final TextView tvTitle;

  private ViewCompoundSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull TextView tvDetection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.tvDetection = tvDetection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompoundSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompoundSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned. A true attachToParent requires a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.view_compound_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompoundSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break carries the failing ID to the error path
    // below.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tv_detection;
      TextView tvDetection = rootView.findViewById(id);
      if (tvDetection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCompoundSwitchBinding((RelativeLayout) rootView, ivSwitch, tvDetection,
          tvTitle);
    }
    // For example, if tv_detection is missing, tv_title is never looked up, and the message names
    // only tv_detection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
