/*
 * Binds the pop_select_record_time layout to typed fields: a LinearLayout root, a RelativeLayout
 * container, three LoopView widgets and three TextViews. Each inflate overload inflates the layout
 * and passes its root to bind. bind performs seven lookups in a fixed order and builds the
 * instance only when every one finds a view, so all public fields are non-null after construction.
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

public final class PopSelectRecordTimeBinding implements ViewBinding {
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
  public final TextView tvDayView;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind is the only caller, once all seven children have been found.
   */
  private PopSelectRecordTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerPicker, @NonNull LoopView pickerDayTime,
      @NonNull LoopView pickerHourTime, @NonNull LoopView pickerMinuteTime,
      @NonNull TextView tvCancel, @NonNull TextView tvDayView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.containerPicker = containerPicker;
    this.pickerDayTime = pickerDayTime;
    this.pickerHourTime = pickerHourTime;
    this.pickerMinuteTime = pickerMinuteTime;
    this.tvCancel = tvCancel;
    this.tvDayView = tvDayView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override; gives the root as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static PopSelectRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind searches and casts;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_select_record_time, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectRecordTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    // The lookup order fixes which ID is reported when several are missing; container_picker comes
    // first and tv_ok last.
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

      id = R.id.tv_day_view;
      TextView tvDayView = rootView.findViewById(id);
      if (tvDayView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopSelectRecordTimeBinding((LinearLayout) rootView, containerPicker, pickerDayTime,
          pickerHourTime, pickerMinuteTime, tvCancel, tvDayView, tvOk);
    }
    // id holds the ID of the first failed lookup. For example, with picker_day_time found but
    // picker_hour_time and tv_ok both absent, the message names only picker_hour_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
