/*
 * Wraps the activity_load_h5_url layout, whose LinearLayout root is also exposed as llWebLay. Both
 * inflate methods end in bind, which does no child lookups.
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

public final class ActivityLoadH5UrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebLay;

  private ActivityLoadH5UrlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebLay) {
    this.rootView = rootView;
    this.llWebLay = llWebLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadH5UrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadH5UrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load_h5_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadH5UrlBinding bind(@NonNull View rootView) {
    // The null check stands in for the lookups other bindings perform, so a null root fails here
    // by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call is made: the root itself is the llWebLay view, so getRoot and llWebLay
    // return the same object.
    LinearLayout llWebLay = (LinearLayout) rootView;

    return new ActivityLoadH5UrlBinding((LinearLayout) rootView, llWebLay);
  }
}
