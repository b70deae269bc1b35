/*
 * Binds the time_zone_item layout, a RelativeLayout root (exposed again as zone) holding one
 * ImageView and two TextViews. bind finds the three children by id, in order, and builds the
 * holder only if all exist. The first absent id is named in the thrown exception.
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

public final class TimeZoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZoneImg;

  @NonNull
  public final TextView tvLocaltion;

  @NonNull
  public final TextView tvZoneText;

  @NonNull
  public final RelativeLayout zone;

  private TimeZoneItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZoneImg,
      @NonNull TextView tvLocaltion, @NonNull TextView tvZoneText, @NonNull RelativeLayout zone) {
    this.rootView = rootView;
    this.ivZoneImg = ivZoneImg;
    this.tvLocaltion = tvLocaltion;
    this.tvZoneText = tvZoneText;
    this.zone = zone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached first so bind sees the layout root. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // With iv_zoneImg present but tv_localtion and tv_zoneText absent, the error names
    // tv_localtion, the first failure.
    missingId: {
      id = R.id.iv_zoneImg;
      ImageView ivZoneImg = rootView.findViewById(id);
      if (ivZoneImg == null) {
        break missingId;
      }

      id = R.id.tv_localtion;
      TextView tvLocaltion = rootView.findViewById(id);
      if (tvLocaltion == null) {
        break missingId;
      }

      id = R.id.tv_zoneText;
      TextView tvZoneText = rootView.findViewById(id);
      if (tvZoneText == null) {
        break missingId;
      }

      // zone is the root itself, not a looked-up child, so it cannot cause the missing-view error
      // and is the same object getRoot() returns. A root that is not a RelativeLayout throws
      // ClassCastException here, after all three lookups passed.
      RelativeLayout zone = (RelativeLayout) rootView;

      return new TimeZoneItemBinding((RelativeLayout) rootView, ivZoneImg, tvLocaltion, tvZoneText,
          zone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
