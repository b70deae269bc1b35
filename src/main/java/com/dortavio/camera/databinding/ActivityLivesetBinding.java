/*
 * Binds the activity_liveset layout's LinearLayout root to one SettingItemSwitch and two
 * SettingItemView fields. The inflate methods build that layout and pass the root to bind, and
 * bind can also be called on an existing root. bind resolves the three IDs in order and throws
 * NullPointerException with the readable name of the first missing one. Otherwise it returns a
 * binding with all fields non-null.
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

public final class ActivityLivesetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemSwitch devInstall;

  @NonNull
  public final SettingItemView devModelEye;

  @NonNull
  public final SettingItemView setPhone;

  private ActivityLivesetBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemSwitch devInstall, @NonNull SettingItemView devModelEye,
      @NonNull SettingItemView setPhone) {
    this.rootView = rootView;
    this.devInstall = devInstall;
    this.devModelEye = devModelEye;
    this.setPhone = setPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only shapes the root's layout params. Attaching
    // happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_liveset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivesetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Order of checks: dev_install, then dev_model_eye, then set_phone. The first null stops the
      // search, so a missing set_phone is reported only when the other two exist.
      id = R.id.dev_install;
      SettingItemSwitch devInstall = rootView.findViewById(id);
      if (devInstall == null) {
        break missingId;
      }

      id = R.id.dev_model_eye;
      SettingItemView devModelEye = rootView.findViewById(id);
      if (devModelEye == null) {
        break missingId;
      }

      id = R.id.set_phone;
      SettingItemView setPhone = rootView.findViewById(id);
      if (setPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top element fails with
      // ClassCastException.
      return new ActivityLivesetBinding((LinearLayout) rootView, devInstall, devModelEye, setPhone);
    }
    // Runs only after a break, with id still set to the view that wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
