/*
 * Binds item_nvr_wifi_info, a RelativeLayout row with two TextViews, tv_channel and wifi_signal.
 * inflate builds the row unattached and optionally adds it to parent before bind resolves both
 * children. If either is missing, bind throws with that id's resource name.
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

public final class ItemNvrWifiInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView wifiSignal;

  private ItemNvrWifiInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvChannel,
      @NonNull TextView wifiSignal) {
    this.rootView = rootView;
    this.tvChannel = tvChannel;
    this.wifiSignal = wifiSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNvrWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attachment waits for attachToParent
    // below and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_nvr_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNvrWifiInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      // Reached only when tv_channel was found, so a row missing both views reports tv_channel.
      id = R.id.wifi_signal;
      TextView wifiSignal = rootView.findViewById(id);
      if (wifiSignal == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // have already passed.
      return new ItemNvrWifiInfoBinding((RelativeLayout) rootView, tvChannel, wifiSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
