/*
 * Binds the activity_dev_timing_package layout, a LinearLayout root holding one RecyclerView. Both
 * inflate overloads feed bind, which fails with a NullPointerException naming the recyclerView id
 * if that child is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevTimingPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDevTimingPackageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevTimingPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevTimingPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; parent only lends layout params, and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dev_timing_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevTimingPackageBinding bind(@NonNull View rootView) {
    // With a single child no labeled block is needed: lookup, check and throw sit inline.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the child check, so a non-LinearLayout root throws ClassCastException
    // here.
    return new ActivityDevTimingPackageBinding((LinearLayout) rootView, recyclerView);
  }
}
