/*
 * Binds the zenlaria_device_item layout, whose RelativeLayout root must contain one TextView with
 * ID tv_item_device; inflate delegates to bind after optionally adding the root to a parent.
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

public final class ZenlariaDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemDevice;

  private ZenlariaDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemDevice) {
    this.rootView = rootView;
    this.tvItemDevice = tvItemDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenlaria_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaDeviceItemBinding bind(@NonNull View rootView) {
    TextView tv_item_device = rootView.findViewById(R.id.tv_item_device);
    // A missing child throws at once with the full resource name, the package-qualified form of
    // tv_item_device, so the message names exactly which ID the layout lacks.
    if (tv_item_device == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_item_device)));
    }

    // The root is cast, not looked up, so the layout's top-level element must itself be a
    // RelativeLayout.
    return new ZenlariaDeviceItemBinding((RelativeLayout) rootView, tv_item_device);
  }
}
