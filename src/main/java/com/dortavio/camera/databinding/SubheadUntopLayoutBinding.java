/*
 * Holds typed references to the three child views of the subhead_untop_layout layout and to its
 * RelativeLayout root, so callers avoid repeated lookups. Both inflate overloads funnel into bind.
 * bind looks up each child by id and builds the holder only when all three are found; otherwise it
 * throws before any instance exists.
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

public final class SubheadUntopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addPerson;

  @NonNull
  public final ImageView delGroup;

  @NonNull
  public final TextView tvParent;

  private SubheadUntopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addPerson,
      @NonNull ImageView delGroup, @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.addPerson = addPerson;
    this.delGroup = delGroup;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubheadUntopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so that bind always receives the layout's own root. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException. A
   * non-null parent with false still supplies layout params.
   */
  @NonNull
  public static SubheadUntopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subhead_untop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so if both del_group and tv_parent are absent, the exception
   * names del_group only.
   */
  @NonNull
  public static SubheadUntopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_person;
      ImageView addPerson = rootView.findViewById(id);
      if (addPerson == null) {
        break missingId;
      }

      id = R.id.del_group;
      ImageView delGroup = rootView.findViewById(id);
      if (delGroup == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = rootView.findViewById(id);
      if (tvParent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // three children were found.
      return new SubheadUntopLayoutBinding((RelativeLayout) rootView, addPerson, delGroup,
          tvParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
