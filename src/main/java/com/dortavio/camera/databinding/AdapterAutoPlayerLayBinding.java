/*
 * Wraps a layout whose root is itself the only bound view. bind checks the root for null, casts it
 * to FrameLayout, and stores that one object as both the root and mnAutoPlayViewLay. No child is
 * looked up by id, so no missing-view error can arise.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import java.util.Objects;

public final class AdapterAutoPlayerLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mnAutoPlayViewLay;

  private AdapterAutoPlayerLayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mnAutoPlayViewLay) {
    this.rootView = rootView;
    this.mnAutoPlayViewLay = mnAutoPlayViewLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAutoPlayerLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAutoPlayerLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_auto_player_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAutoPlayerLayBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // Same instance as the root, so changes made through mnAutoPlayViewLay affect getRoot() too.
    FrameLayout mnAutoPlayViewLay = (FrameLayout) rootView;
    return new AdapterAutoPlayerLayBinding((FrameLayout) rootView, mnAutoPlayViewLay);
  }
}
