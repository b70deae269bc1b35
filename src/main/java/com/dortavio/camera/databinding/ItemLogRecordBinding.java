/*
 * Wraps the item_log_record layout, a LinearLayout with one required TextView, so callers reach
 * that TextView without searching. Both inflate overloads end in bind, which finds tv_log_view and
 * builds the holder, or throws NullPointerException naming that id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemLogRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogView;

  private ItemLogRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogView) {
    this.rootView = rootView;
    this.tvLogView = tvLogView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for LayoutParams but not attached. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_log_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one required child, the only possible failure message names tv_log_view.
    missingId: {
      id = R.id.tv_log_view;
      TextView tvLogView = rootView.findViewById(id);
      if (tvLogView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, and a root other than LinearLayout throws
      // ClassCastException here.
      return new ItemLogRecordBinding((LinearLayout) rootView, tvLogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
