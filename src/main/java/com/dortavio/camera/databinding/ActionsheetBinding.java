/*
 * Binds the actionsheet layout, whose LinearLayout root must contain a GridView with id gridViews.
 * inflate creates the tree, and bind checks it before any instance exists.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridViews;

  private ActionsheetBinding(@NonNull LinearLayout rootView, @NonNull GridView gridViews) {
    this.rootView = rootView;
    this.gridViews = gridViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root even when a parent
    // is given; here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.gridViews;
      GridView gridViews = rootView.findViewById(id);
      if (gridViews == null) {
        break missingId;
      }

      // Reached only once the grid is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActionsheetBinding((LinearLayout) rootView, gridViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without the grid fails with a NullPointerException that names the gridViews
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
