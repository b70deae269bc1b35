/*
 * Binds the item_cloud_no_alarm layout: a LinearLayout root with one required ImageView child that
 * is found by ID. The inflate overloads create the view tree and hand it to bind. Bind checks the
 * child and throws NullPointerException with the missing ID's resource name when it is absent. The
 * public rlNoAlarmLay field is the root itself rather than a separate lookup.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemCloudNoAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoAlarms;

  @NonNull
  public final LinearLayout rlNoAlarmLay;

  private ItemCloudNoAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoAlarms,
      @NonNull LinearLayout rlNoAlarmLay) {
    this.rootView = rootView;
    this.ivNoAlarms = ivNoAlarms;
    this.rlNoAlarmLay = rlNoAlarmLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudNoAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudNoAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_cloud_no_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudNoAlarmBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      id = R.id.iv_no_alarms;
      ImageView ivNoAlarms = rootView.findViewById(id);
      if (ivNoAlarms == null) {
        break missingId;
      }

      // There is no lookup here: this is the same object as rootView, so it cannot be missing. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlNoAlarmLay = (LinearLayout) rootView;

      return new ItemCloudNoAlarmBinding((LinearLayout) rootView, ivNoAlarms, rlNoAlarmLay);
    }
    // Here id still holds the ID whose lookup failed, for example iv_no_alarms. getResourceName
    // turns it into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
