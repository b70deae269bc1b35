/*
 * Wraps the item_chart_round layout, whose root is a lone ImageView with no child views, so the
 * binding holds only that root. Either inflate overload builds the view and passes it to bind.
 * Bind can also wrap a view that was inflated elsewhere.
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

public final class ItemChartRoundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemChartRoundBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params from the root's layout
    // attributes. False defers attaching to the explicit addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chart_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartRoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an ImageView.
    return new ItemChartRoundBinding((ImageView) rootView);
  }
}
