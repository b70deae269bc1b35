/*
 * Wraps the item_log_view layout, a RelativeLayout with one required TextView, for direct access.
 * It uses the same tv_log_view id as the LinearLayout-based record binding. The two differ only in
 * root type, so binding a view from the other layout fails at the cast.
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

public final class ItemLogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLogView;

  private ItemLogViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLogView) {
    this.rootView = rootView;
    this.tvLogView = tvLogView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; a null parent is fine unless attachToParent is true,
    // in which case addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_log_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only tv_log_view is required, so any missing-view exception names that id.
    missingId: {
      id = R.id.tv_log_view;
      TextView tvLogView = rootView.findViewById(id);
      if (tvLogView == null) {
        break missingId;
      }

      // Casting after the lookup means a root of the wrong type throws ClassCastException only
      // once tv_log_view is known to exist.
      return new ItemLogViewBinding((RelativeLayout) rootView, tvLogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
