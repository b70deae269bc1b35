/*
 * Holds typed references to the float_btn layout, a RelativeLayout root with two images,
 * float_button and iv_shine. inflate builds the tree and calls bind. bind finds both images and
 * throws naming whichever one is missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FloatBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView floatButton;

  @NonNull
  public final ImageView ivShine;

  private FloatBtnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView floatButton,
      @NonNull ImageView ivShine) {
    this.rootView = rootView;
    this.floatButton = floatButton;
    this.ivShine = ivShine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here; addView attaches afterwards if attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.float_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatBtnBinding bind(@NonNull View rootView) {
    int id;
    // float_button is tried before iv_shine, and the id current at a break is the one reported.
    missingId: {
      id = R.id.float_button;
      ImageView floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.iv_shine;
      ImageView ivShine = rootView.findViewById(id);
      if (ivShine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; getRoot returns that same type.
      return new FloatBtnBinding((RelativeLayout) rootView, floatButton, ivShine);
    }
    // The message uses the resource name, for example one ending in id/iv_shine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
