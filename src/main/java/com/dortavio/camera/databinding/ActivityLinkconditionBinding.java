/*
 * Wraps the activity_linkcondition layout, exposing its RecyclerView and SwipeRefreshLayout and
 * returning the ConstraintLayout root from getRoot. Both inflate methods inflate the layout and
 * pass the root to bind. bind finds the two views by ID and throws NullPointerException naming the
 * first one missing.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityLinkconditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView linkConditionRv;

  @NonNull
  public final SwipeRefreshLayout linkConditionSwipe;

  private ActivityLinkconditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView linkConditionRv, @NonNull SwipeRefreshLayout linkConditionSwipe) {
    this.rootView = rootView;
    this.linkConditionRv = linkConditionRv;
    this.linkConditionSwipe = linkConditionSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkconditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it is added to by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_linkcondition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkconditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The RecyclerView is looked up first. If both views are missing, only link_condition_rv is
      // reported.
      id = R.id.link_condition_rv;
      RecyclerView linkConditionRv = rootView.findViewById(id);
      if (linkConditionRv == null) {
        break missingId;
      }

      id = R.id.link_condition_swipe;
      SwipeRefreshLayout linkConditionSwipe = rootView.findViewById(id);
      if (linkConditionSwipe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ActivityLinkconditionBinding((ConstraintLayout) rootView, linkConditionRv,
          linkConditionSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
