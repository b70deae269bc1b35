/*
 * Gives typed access to the activity_dev_alertaction layout: three SettingItemSwitch and two
 * SettingItemView children under a LinearLayout root. Instances come from inflate, which builds
 * the view tree and calls bind, or from bind on an existing tree. bind checks each ID in a fixed
 * order and throws NullPointerException naming the first missing one.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityDevAlertactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemSwitch arertOne;

  @NonNull
  public final SettingItemSwitch arertThree;

  @NonNull
  public final SettingItemView arertTtip;

  @NonNull
  public final SettingItemView arertTtipoff;

  @NonNull
  public final SettingItemSwitch arertTwo;

  /**
   * Private; reached only from bind after every argument was found.
   */
  private ActivityDevAlertactionBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemSwitch arertOne, @NonNull SettingItemSwitch arertThree,
      @NonNull SettingItemView arertTtip, @NonNull SettingItemView arertTtipoff,
      @NonNull SettingItemSwitch arertTwo) {
    this.rootView = rootView;
    this.arertOne = arertOne;
    this.arertThree = arertThree;
    this.arertTtip = arertTtip;
    this.arertTtipoff = arertTtipoff;
    this.arertTwo = arertTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevAlertactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevAlertactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but attaching is done by hand, so the returned
    // binding always wraps the layout root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dev_alertaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevAlertactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out skips the return and reaches the throw, where id still holds the failed ID.
    missingId: {
      id = R.id.arert_one;
      SettingItemSwitch arertOne = rootView.findViewById(id);
      if (arertOne == null) {
        break missingId;
      }

      id = R.id.arert_three;
      SettingItemSwitch arertThree = rootView.findViewById(id);
      if (arertThree == null) {
        break missingId;
      }

      id = R.id.arert_ttip;
      SettingItemView arertTtip = rootView.findViewById(id);
      if (arertTtip == null) {
        break missingId;
      }

      id = R.id.arert_ttipoff;
      SettingItemView arertTtipoff = rootView.findViewById(id);
      if (arertTtipoff == null) {
        break missingId;
      }

      id = R.id.arert_two;
      // The last lookup; lookups run in this fixed order, so when several IDs are absent only the
      // first is reported.
      SettingItemSwitch arertTwo = rootView.findViewById(id);
      if (arertTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and any other root type throws ClassCastException.
      return new ActivityDevAlertactionBinding((LinearLayout) rootView, arertOne, arertThree,
          arertTtip, arertTtipoff, arertTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
