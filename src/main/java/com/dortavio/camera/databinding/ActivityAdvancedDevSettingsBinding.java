/*
 * Binds the activity_advanced_dev_settings layout, a LinearLayout root with a single
 * SettingItemView, to a typed field. inflate builds the tree and passes it to bind. bind fails
 * with a NullPointerException naming the id if that one view is missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityAdvancedDevSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView sivVideoFpsview;

  private ActivityAdvancedDevSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView sivVideoFpsview) {
    this.rootView = rootView;
    this.sivVideoFpsview = sivVideoFpsview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedDevSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedDevSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advanced_dev_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedDevSettingsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then names it.
    int id;
    // Unlike the multi-view bindings, id is assigned only inside the failure branch. The compiler
    // still accepts its use after the block, because the only way out of the block without
    // returning is that break, which follows the assignment.
    missingId: {
      SettingItemView sivVideoFpsview = rootView.findViewById(R.id.sivVideoFpsview);
      if (sivVideoFpsview == null) {
        id = R.id.sivVideoFpsview;
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when the setting view
      // itself was found.
      return new ActivityAdvancedDevSettingsBinding((LinearLayout) rootView, sivVideoFpsview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
