/*
 * Binds the sensitivity_activity layout, a LinearLayout root holding three SettingItemView rows
 * named sisHeigh, sitLow and sitMedium. inflate builds the tree and passes it to bind. bind
 * resolves the three rows by id in the order sis_heigh, sit_low, sit_medium and throws a
 * NullPointerException naming the first one absent.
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

public final class SensitivityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only row whose id uses the sis prefix; the other two use sit, and bind looks each up by
   * exactly these ids.
   */
  @NonNull
  public final SettingItemView sisHeigh;

  @NonNull
  public final SettingItemView sitLow;

  @NonNull
  public final SettingItemView sitMedium;

  private SensitivityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView sisHeigh, @NonNull SettingItemView sitLow,
      @NonNull SettingItemView sitMedium) {
    this.rootView = rootView;
    this.sisHeigh = sisHeigh;
    this.sitLow = sitLow;
    this.sitMedium = sitMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensitivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is added after inflation, so parent
   * only contributes layout parameters.
   */
  @NonNull
  public static SensitivityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sensitivity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitivityActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sis_heigh;
      SettingItemView sisHeigh = rootView.findViewById(id);
      if (sisHeigh == null) {
        break missingId;
      }

      id = R.id.sit_low;
      SettingItemView sitLow = rootView.findViewById(id);
      if (sitLow == null) {
        break missingId;
      }

      id = R.id.sit_medium;
      SettingItemView sitMedium = rootView.findViewById(id);
      if (sitMedium == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The root cast to LinearLayout is the
      // last check and throws ClassCastException for any other root type.
      return new SensitivityActivityBinding((LinearLayout) rootView, sisHeigh, sitLow, sitMedium);
    }
    // Example: a tree lacking sis_heigh fails on the first lookup, so the message names sis_heigh
    // even if sit_medium is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
