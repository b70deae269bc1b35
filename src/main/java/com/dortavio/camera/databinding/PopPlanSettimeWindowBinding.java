/*
 * Binds the pop_plan_settime_window layout to typed fields: a LinearLayout root, a RelativeLayout
 * container, two LoopView widgets and three TextViews. Both inflate overloads end in bind. bind
 * resolves every child by ID once and passes the results to the private constructor, so each
 * public field is set once and is never null afterwards. Callers reach the children through the
 * public final fields and the root through getRoot.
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

public final class PopPlanSettimeWindowBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PopPlanSettimeWindowBinding(@NonNull LinearLayout rootView,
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
    // Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PopPlanSettimeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPlanSettimeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the view it expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.pop_plan_settime_window, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPlanSettimeWindowBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set.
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

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when
      // every child was found.
      return new PopPlanSettimeWindowBinding((LinearLayout) rootView, containerPicker,
          pickerHoursTime, pickerMinuteTime, tvCancel, tvOk, tvTitle);
    }
    // Each lookup writes id before its null test, so id here is the lookup that failed;
    // getResourceName turns it into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
