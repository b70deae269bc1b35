/*
 * Binds the pop_record_plan_window layout to typed fields: a LinearLayout root, a RelativeLayout
 * container, two LoopView widgets and three TextViews. Calls flow from either inflate overload
 * into bind. bind searches the inflated root for each child in a fixed order and builds the
 * instance only when all six are present, so the public fields are set once and are never null.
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

public final class PopRecordPlanWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerPicker;

  @NonNull
  public final LoopView pickerHoursTime;

  @NonNull
  public final LoopView pickerMinuteTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, after every argument has passed its null check.
   */
  private PopRecordPlanWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerPicker, @NonNull LoopView pickerHoursTime,
      @NonNull LoopView pickerMinuteTime, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerPicker = containerPicker;
    this.pickerHoursTime = pickerHoursTime;
    this.pickerMinuteTime = pickerMinuteTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static PopRecordPlanWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordPlanWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; attachment, if
    // wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.pop_record_plan_window, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordPlanWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    // Any failed lookup breaks out of this block, so the constructor call is reached only when all
    // six views were found.
    missingId: {
      id = R.id.container_picker;
      RelativeLayout containerPicker = rootView.findViewById(id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_hours_time;
      LoopView pickerHoursTime = rootView.findViewById(id);
      if (pickerHoursTime == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root without a check; a non-LinearLayout root throws ClassCastException.
      return new PopRecordPlanWindowBinding((LinearLayout) rootView, containerPicker,
          pickerHoursTime, pickerMinuteTime, tvCancel, tvOk, tvTitle);
    }
    // Since id is assigned just before each lookup, it names the first missing view; if both
    // picker_minute_time and tv_title were absent, the message would name picker_minute_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
