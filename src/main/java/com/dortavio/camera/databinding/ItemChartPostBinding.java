/*
 * Wraps the item_chart_post layout, whose root is a lone ImageView with no child fields, so the
 * binding carries only that root. bind checks for null itself, since no lookup would catch it, and
 * then casts the root to ImageView.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemChartPostBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemChartPostBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartPostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ItemChartPostBinding((ImageView) rootView);
  }
}
