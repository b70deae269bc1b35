/*
 * Wraps an inflated item layout so callers can reach its four text views through fields instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order and builds the holder only when all four exist. If one is absent, bind throws and names
 * the first missing ID. The root is cast to RelativeLayout, so bind needs a view of that type.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemTimingPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPageType;

  @NonNull
  public final TextView tvPageTypeName;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvValidityTime;

  private ItemTimingPackageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPageType,
      @NonNull TextView tvPageTypeName, @NonNull TextView tvUserType,
      @NonNull TextView tvValidityTime) {
    this.rootView = rootView;
    this.tvPageType = tvPageType;
    this.tvPageTypeName = tvPageTypeName;
    this.tvUserType = tvUserType;
    this.tvValidityTime = tvValidityTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and attachToParent false
    // keeps the null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout params, and
    // attaching, when requested, is done separately with addView below.
    View root = inflater.inflate(R.layout.item_timing_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched. For example, if tv_user_type is absent, the error names it and tv_validity_time is
    // never checked.
    missingId: {
      id = R.id.tv_page_type;
      TextView tvPageType = rootView.findViewById(id);
      if (tvPageType == null) {
        break missingId;
      }

      id = R.id.tv_page_type_name;
      TextView tvPageTypeName = rootView.findViewById(id);
      if (tvPageTypeName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_validity_time;
      TextView tvValidityTime = rootView.findViewById(id);
      if (tvValidityTime == null) {
        break missingId;
      }

      return new ItemTimingPackageBinding((RelativeLayout) rootView, tvPageType, tvPageTypeName,
          tvUserType, tvValidityTime);
    }
    // The numeric ID is turned into its resource name only on the failure path, so the exception
    // message stays readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
