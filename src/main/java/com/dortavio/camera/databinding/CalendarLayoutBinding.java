/*
 * Binds calendar_layout, a LinearLayout root with a RecyclerView, two TextViews and two plain
 * Views, all found by id in bind and kept in final fields. inflate and bind share one path, so a
 * layout lacking any of the five ids fails the same way, with a NullPointerException naming the
 * first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvCurrentMonth;

  /**
   * Typed only as View, so only View's API is available on this field and on viewNextMonth without
   * a cast.
   */
  @NonNull
  public final View viewLastMonth;

  @NonNull
  public final View viewNextMonth;

  private CalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycler,
      @NonNull TextView tvAllDay, @NonNull TextView tvCurrentMonth, @NonNull View viewLastMonth,
      @NonNull View viewNextMonth) {
    this.rootView = rootView;
    this.mRecycler = mRecycler;
    this.tvAllDay = tvAllDay;
    this.tvCurrentMonth = tvCurrentMonth;
    this.viewLastMonth = viewLastMonth;
    this.viewNextMonth = viewNextMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the check below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id= R.id.tv_allDay;
      TextView tvAllDay = rootView.findViewById(id);
      if (tvAllDay == null) {
        break missingId;
      }

      id= R.id.tv_current_month;
      TextView tvCurrentMonth = rootView.findViewById(id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      // If view_LastMonth is missing, the RecyclerView and both TextViews have already been found,
      // but id now holds R.id.view_LastMonth, so that name is reported and view_NextMonth is never
      // checked.
      id= R.id.view_LastMonth;
      View viewLastMonth = rootView.findViewById(id);
      if (viewLastMonth == null) {
        break missingId;
      }

      id= R.id.view_NextMonth;
      View viewNextMonth = rootView.findViewById(id);
      if (viewNextMonth == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException here.
      return new CalendarLayoutBinding((LinearLayout) rootView, mRecycler, tvAllDay,
          tvCurrentMonth, viewLastMonth, viewNextMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
