/*
 * Binds the activity_dev_video_fps layout to five views under a LinearLayout root: a
 * RelativeLayout, a LineProgressbar, two SettingItemView rows and a TextView. The inflate
 * overloads inflate the layout detached and hand it to bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first one missing, so a binding that is
 * returned has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.LineProgressbar;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityDevVideoFpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llCustomizeFpsLay;

  @NonNull
  public final LineProgressbar progressbar;

  @NonNull
  public final SettingItemView sivCustomizeFpsview;

  /**
   * Separate from sivCustomizeFpsview: the two fields come from distinct ids and hold distinct
   * views.
   */
  @NonNull
  public final SettingItemView sivDefaultFpsview;

  @NonNull
  public final TextView tvMinFps;

  /**
   * Only bind calls this, after all five lookups succeed.
   */
  private ActivityDevVideoFpsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llCustomizeFpsLay, @NonNull LineProgressbar progressbar,
      @NonNull SettingItemView sivCustomizeFpsview, @NonNull SettingItemView sivDefaultFpsview,
      @NonNull TextView tvMinFps) {
    this.rootView = rootView;
    this.llCustomizeFpsLay = llCustomizeFpsLay;
    this.progressbar = progressbar;
    this.sivCustomizeFpsview = sivCustomizeFpsview;
    this.sivDefaultFpsview = sivDefaultFpsview;
    this.tvMinFps = tvMinFps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevVideoFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevVideoFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root; parent, when given, supplies only
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dev_video_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevVideoFpsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookup order decides the error: if progressbar and tv_min_fps are both missing, progressbar
    // is reported.
    missingId: {
      id = R.id.llCustomizeFpsLay;
      RelativeLayout llCustomizeFpsLay = rootView.findViewById(id);
      if (llCustomizeFpsLay == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // findViewById casts to the target type, so an id bound to another view class throws
      // ClassCastException here rather than the missing-view error.
      LineProgressbar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sivCustomizeFpsview;
      SettingItemView sivCustomizeFpsview = rootView.findViewById(id);
      if (sivCustomizeFpsview == null) {
        break missingId;
      }

      id = R.id.sivDefaultFpsview;
      SettingItemView sivDefaultFpsview = rootView.findViewById(id);
      if (sivDefaultFpsview == null) {
        break missingId;
      }

      id = R.id.tv_min_fps;
      TextView tvMinFps = rootView.findViewById(id);
      if (tvMinFps == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found.
      return new ActivityDevVideoFpsBinding((LinearLayout) rootView, llCustomizeFpsLay, progressbar,
          sivCustomizeFpsview, sivDefaultFpsview, tvMinFps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
