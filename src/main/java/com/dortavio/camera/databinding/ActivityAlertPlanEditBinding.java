/*
 * Holds typed references to the alert plan edit layout: its LinearLayout root, a RecyclerView and
 * a TimeBarView. Both inflate overloads inflate detached and then call bind. bind finds each child
 * by ID and, before constructing the binding, throws an exception naming the first missing one.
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

import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;

public final class ActivityAlertPlanEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TimeBarView time1CardView;

  private ActivityAlertPlanEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TimeBarView time1CardView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.time1CardView = time1CardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the new layout itself; it is added to parent afterward
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_alert_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertPlanEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is recycler, then time1_card_view; id keeps the last one tried, so if both are
    // absent the exception names recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.time1_card_view;
      TimeBarView time1CardView = rootView.findViewById(id);
      if (time1CardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAlertPlanEditBinding((LinearLayout) rootView, recycler, time1CardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
