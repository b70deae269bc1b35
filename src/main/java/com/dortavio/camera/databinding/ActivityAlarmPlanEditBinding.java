/*
 * Binds the activity_alarm_plan_edit layout, a LinearLayout root with a RecyclerView and a
 * TimeBarView, to typed fields. inflate builds the view tree and passes it to bind. bind looks up
 * both views in turn and builds the instance only if neither is missing. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityAlarmPlanEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held. Nothing here sets an adapter or layout manager, and a RecyclerView
   * shows no items until the caller provides both.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TimeBarView time1CardView;

  private ActivityAlarmPlanEditBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAlarmPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching is done by addView below, so a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_alarm_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPlanEditBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then names it.
    int id;
    missingId: {
      // recycler is looked up first. If both views are absent, the error names recycler, not
      // time1_card_view.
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

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAlarmPlanEditBinding((LinearLayout) rootView, recycler, time1CardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
