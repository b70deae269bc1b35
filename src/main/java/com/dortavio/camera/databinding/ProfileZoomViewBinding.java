/*
 * Wraps the profile_zoom_view layout, whose root LinearLayout is itself the only exposed view, so
 * bind performs no child lookup and can never report a missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ProfileZoomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; getRoot and ivZoom always refer to one view.
   */
  @NonNull
  public final LinearLayout ivZoom;

  private ProfileZoomViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivZoom) {
    this.rootView = rootView;
    this.ivZoom = ivZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileZoomViewBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing else would dereference a null rootView, and casting null
    // succeeds silently. A non-null root that is not a LinearLayout throws ClassCastException at
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout ivZoom = (LinearLayout) rootView;

    return new ProfileZoomViewBinding((LinearLayout) rootView, ivZoom);
  }
}
