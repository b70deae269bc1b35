/*
 * Binds the dlg_time_filter_pop layout, whose LinearLayout root holds one MCalendarView. inflate
 * builds the tree and calls bind, which returns a binding only when that child is present.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.calendar.MCalendarView;

public final class DlgTimeFilterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MCalendarView calendarView;

  private DlgTimeFilterPopBinding(@NonNull LinearLayout rootView,
      @NonNull MCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTimeFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTimeFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater call never adds the root to parent by itself.
    View root = inflater.inflate(R.layout.dlg_time_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTimeFilterPopBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the error path is taken only when calendarView is absent, and
    // the message then names that id.
    missingId: {
      id = R.id.calendarView;
      MCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DlgTimeFilterPopBinding((LinearLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
