/*
 * Gives typed access to the setting_zone_item layout: an ImageView and a TextView under a
 * RelativeLayout root, with the root also exposed as the zone field. bind looks up the two
 * children and throws naming the first missing id.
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

public final class SettingZoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZoneImg;

  @NonNull
  public final TextView tvZoneText;

  /**
   * The same object as getRoot(); bind assigns the root itself rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout zone;

  private SettingZoneItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZoneImg,
      @NonNull TextView tvZoneText, @NonNull RelativeLayout zone) {
    this.rootView = rootView;
    this.ivZoneImg = ivZoneImg;
    this.tvZoneText = tvZoneText;
    this.zone = zone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView so that the inflater returns the root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingZoneItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.iv_zoneImg;
      ImageView ivZoneImg = rootView.findViewById(id);
      if (ivZoneImg == null) {
        break missingId;
      }

      id = R.id.tv_zoneText;
      TextView tvZoneText = rootView.findViewById(id);
      if (tvZoneText == null) {
        break missingId;
      }

      // No lookup is done for zone, so it can never be reported missing. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before the constructor runs.
      RelativeLayout zone = (RelativeLayout) rootView;

      return new SettingZoneItemBinding((RelativeLayout) rootView, ivZoneImg, tvZoneText, zone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
