/*
 * Wraps the pop_start_record_time layout so callers get typed references instead of repeated ID
 * lookups. inflate builds the view tree and hands it to bind, which finds the picker container,
 * three LoopView pickers and the two text views, then passes them to the private constructor. An
 * instance can only come from inflate or bind, so every public field is non-null once one exists,
 * and getRoot returns the top LinearLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;

public final class PopStartRecordTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerPicker;

  @NonNull
  public final LoopView pickerDayTime;

  @NonNull
  public final LoopView pickerHourTime;

  @NonNull
  public final LoopView pickerMinuteTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private PopStartRecordTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerPicker, @NonNull LoopView pickerDayTime,
      @NonNull LoopView pickerHourTime, @NonNull LoopView pickerMinuteTime,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.containerPicker = containerPicker;
    this.pickerDayTime = pickerDayTime;
    this.pickerHourTime = pickerHourTime;
    this.pickerMinuteTime = pickerMinuteTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStartRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStartRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from it
    // while still returning the layout's own root. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.pop_start_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStartRecordTimeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.container_picker;
      RelativeLayout containerPicker = rootView.findViewById(id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_day_time;
      LoopView pickerDayTime = rootView.findViewById(id);
      if (pickerDayTime == null) {
        break missingId;
      }

      id = R.id.picker_hour_time;
      LoopView pickerHourTime = rootView.findViewById(id);
      if (pickerHourTime == null) {
        break missingId;
      }

      id = R.id.picker_minute_time;
      LoopView pickerMinuteTime = rootView.findViewById(id);
      if (pickerMinuteTime == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all six children were found.
      return new PopStartRecordTimeBinding((LinearLayout) rootView, containerPicker, pickerDayTime,
          pickerHourTime, pickerMinuteTime, tvCancel, tvOk);
    }
    // id still holds the lookup that failed. For example, if picker_hour_time is absent, the
    // message names it and the minute, cancel and OK lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
