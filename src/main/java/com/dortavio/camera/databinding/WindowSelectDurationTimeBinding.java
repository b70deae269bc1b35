/*
 * Wraps the window_select_duration_time layout: a LinearLayout root, the btnComplete TextView, a
 * DurationCalendarView and the AllowedLoopView pickers pickerStartHour and pickerStartMinute. Both
 * inflate overloads end in bind. bind resolves the four children by id in a fixed order and throws
 * a NullPointerException naming the first missing one.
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

import com.prilalix.views.loopview.AllowedLoopView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.calendar.DurationCalendarView;

public final class WindowSelectDurationTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final DurationCalendarView calendarView;

  @NonNull
  public final AllowedLoopView pickerStartHour;

  @NonNull
  public final AllowedLoopView pickerStartMinute;

  private WindowSelectDurationTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplete, @NonNull DurationCalendarView calendarView,
      @NonNull AllowedLoopView pickerStartHour, @NonNull AllowedLoopView pickerStartMinute) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.calendarView = calendarView;
    this.pickerStartHour = pickerStartHour;
    this.pickerStartMinute = pickerStartMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSelectDurationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, so the
    // caller should add it to a container that supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectDurationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_select_duration_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectDurationTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      // calendar_view must inflate as a DurationCalendarView; a view of another type under this id
      // would fail the cast when it is assigned.
      id = R.id.calendar_view;
      DurationCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.picker_start_hour;
      AllowedLoopView pickerStartHour = rootView.findViewById(id);
      if (pickerStartHour == null) {
        break missingId;
      }

      id = R.id.picker_start_minute;
      AllowedLoopView pickerStartMinute = rootView.findViewById(id);
      if (pickerStartMinute == null) {
        break missingId;
      }

      // Reached only after all four lookups have succeeded, so every @NonNull field receives a
      // found view.
      return new WindowSelectDurationTimeBinding((LinearLayout) rootView, btnComplete, calendarView,
          pickerStartHour, pickerStartMinute);
    }
    // id holds the value set just before the failed lookup, for example R.id.picker_start_hour
    // when that picker is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
