/*
 * Gives typed access to the views of the activity_time_select layout, including a calendar of type
 * MCalendarView and two LoopView pickers. The inflate overloads inflate the layout and forward its
 * root to bind. bind finds each of the seven children by ID and passes them to the private
 * constructor. A missing child ends bind with an exception that names it.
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
import com.dortavio.camera.widget.calendar.MCalendarView;
import com.weigan.loopview.LoopView;

public final class ActivityTimeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MCalendarView calendarView;

  @NonNull
  public final LoopView pickerStartHour;

  @NonNull
  public final LoopView pickerStartMinute;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private ActivityTimeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull MCalendarView calendarView, @NonNull LoopView pickerStartHour,
      @NonNull LoopView pickerStartMinute, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.pickerStartHour = pickerStartHour;
    this.pickerStartMinute = pickerStartMinute;
    this.rlTitleLay = rlTitleLay;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call; the inflater itself
    // never attaches.
    View root = inflater.inflate(R.layout.activity_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; id keeps the most recent ID, so the first one absent from the
    // tree is the one reported.
    missingId: {
      id = R.id.calendarView;
      // The result is cast to MCalendarView on assignment, so a view with this ID of another class
      // throws ClassCastException, not the missing-view exception.
      MCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.picker_start_hour;
      // Both pickers are LoopView and are told apart only by ID, picker_start_hour here and
      // picker_start_minute below.
      LoopView pickerStartHour = rootView.findViewById(id);
      if (pickerStartHour == null) {
        break missingId;
      }

      id = R.id.picker_start_minute;
      LoopView pickerStartMinute = rootView.findViewById(id);
      if (pickerStartMinute == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all seven views were found; the two LoopViews and the three TextViews
      // must keep the constructor's order, since swapping views of the same type would still
      // compile.
      return new ActivityTimeSelectBinding((RelativeLayout) rootView, calendarView,
          pickerStartHour, pickerStartMinute, rlTitleLay, tvCancel, tvOk, tvTitle);
    }
    // Resolves the failed ID to its name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
