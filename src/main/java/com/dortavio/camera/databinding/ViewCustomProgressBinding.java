/*
 * Binds the view_custom_progress layout: a RelativeLayout root holding an icon, a ProgressBar and
 * three text views. inflate creates the layout and hands its root to bind, which looks up the five
 * children in field order. It passes them with the cast root to the private constructor. The first
 * child not found ends the lookups with a NullPointerException that names its resource ID, so a
 * returned binding never holds a null field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ViewCustomProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customProgressIcon;

  /**
   * Only the widget is exposed; its range and current progress stay as the layout declares them
   * until a caller changes them.
   */
  @NonNull
  public final ProgressBar customProgressbar;

  @NonNull
  public final TextView tvCustomProgressStatus;

  @NonNull
  public final TextView tvCustomProgressTitle;

  @NonNull
  public final TextView tvCustomTimeTitle;

  private ViewCustomProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customProgressIcon, @NonNull ProgressBar customProgressbar,
      @NonNull TextView tvCustomProgressStatus, @NonNull TextView tvCustomProgressTitle,
      @NonNull TextView tvCustomTimeTitle) {
    this.rootView = rootView;
    this.customProgressIcon = customProgressIcon;
    this.customProgressbar = customProgressbar;
    this.tvCustomProgressStatus = tvCustomProgressStatus;
    this.tvCustomProgressTitle = tvCustomProgressTitle;
    this.tvCustomTimeTitle = tvCustomTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from its layout_ attributes and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so after a break it identifies the lookup that
    // returned null.
    missingId: {
      id = R.id.custom_progress_icon;
      ImageView customProgressIcon = rootView.findViewById(id);
      if (customProgressIcon == null) {
        break missingId;
      }

      id = R.id.custom_progressbar;
      ProgressBar customProgressbar = rootView.findViewById(id);
      if (customProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_custom_progress_status;
      TextView tvCustomProgressStatus = rootView.findViewById(id);
      if (tvCustomProgressStatus == null) {
        break missingId;
      }

      id = R.id.tv_custom_progress_title;
      TextView tvCustomProgressTitle = rootView.findViewById(id);
      if (tvCustomProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom_time_title;
      TextView tvCustomTimeTitle = rootView.findViewById(id);
      if (tvCustomTimeTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException even though
      // every child was found.
      return new ViewCustomProgressBinding((RelativeLayout) rootView, customProgressIcon,
          customProgressbar, tvCustomProgressStatus, tvCustomProgressTitle, tvCustomTimeTitle);
    }
    // For example, a layout without tv_custom_time_title passes the first four lookups and then
    // throws a message ending in id/tv_custom_time_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
