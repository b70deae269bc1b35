/*
 * Binds the zenlaria_wifi_adjust_activity layout, whose LinearLayout root holds two TextViews with
 * IDs tv_wired and tv_wireless. Both inflate overloads funnel into bind, which resolves the two
 * children in order and throws a NullPointerException naming the first missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ZenlariaWifiAdjustActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWired;

  @NonNull
  public final TextView tvWireless;

  private ZenlariaWifiAdjustActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWired, @NonNull TextView tvWireless) {
    this.rootView = rootView;
    this.tvWired = tvWired;
    this.tvWireless = tvWireless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaWifiAdjustActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaWifiAdjustActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it; attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.zenlaria_wifi_adjust_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaWifiAdjustActivityBinding bind(@NonNull View rootView) {
    TextView tv_wired = rootView.findViewById(R.id.tv_wired);
    if (tv_wired == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_wired)));
    }

    // Checked only after tv_wired succeeds; a layout lacking both reports tv_wired alone.
    TextView tv_wireless = rootView.findViewById(R.id.tv_wireless);
    if (tv_wireless == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_wireless)));
    }

    // The root is cast directly, so the layout's outermost element must be a LinearLayout.
    return new ZenlariaWifiAdjustActivityBinding((LinearLayout) rootView, tv_wired, tv_wireless);
  }
}
