/*
 * Binds the zenlaria_wifi_item layout, a RelativeLayout root with an ImageView and a TextView
 * found by ID. bind treats the root itself as itemClickLay, then looks up iv_wifi_level and
 * tv_item_wifi in order; both inflate paths reach bind after optional attachment to a parent.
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

public final class ZenlariaWifiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemClickLay;

  @NonNull
  public final ImageView ivWifiLevel;

  @NonNull
  public final TextView tvItemWifi;

  private ZenlariaWifiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemClickLay, @NonNull ImageView ivWifiLevel,
      @NonNull TextView tvItemWifi) {
    this.rootView = rootView;
    this.itemClickLay = itemClickLay;
    this.ivWifiLevel = ivWifiLevel;
    this.tvItemWifi = tvItemWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenlaria_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaWifiItemBinding bind(@NonNull View rootView) {
    // The root is cast up front and reused as itemClickLay, so no lookup is made for that field
    // and a root of another type fails before any child is checked.
    RelativeLayout rl_root = (RelativeLayout) rootView;

    String missingId;
    missingId: {
      ImageView iv_wifi_level = rootView.findViewById(R.id.iv_wifi_level);
      if (iv_wifi_level == null) {
        missingId = rootView.getResources().getResourceName(R.id.iv_wifi_level);
        break missingId;
      }
      TextView tv_item_wifi = rootView.findViewById(R.id.tv_item_wifi);
      if (tv_item_wifi == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_item_wifi);
        break missingId;
      }
      // rl_root is passed twice, once as rootView and once as itemClickLay, so getRoot and
      // itemClickLay refer to one object; a listener set on either applies to the whole item.
      return new ZenlariaWifiItemBinding(rl_root, rl_root, iv_wifi_level, tv_item_wifi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
