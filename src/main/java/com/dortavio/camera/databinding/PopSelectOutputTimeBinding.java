/*
 * Binds the pop_select_output_time layout to typed fields: a LinearLayout root, a RelativeLayout
 * container, two LoopView widgets and two TextViews. Both inflate overloads go through bind. bind
 * resolves each child once in a fixed order and constructs the binding only when all five exist,
 * so the public fields are set once and never null.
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

public final class PopSelectOutputTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerPicker;

  @NonNull
  public final LoopView pickerMinuteTime;

  @NonNull
  public final LoopView pickerSecondTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private PopSelectOutputTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerPicker, @NonNull LoopView pickerMinuteTime,
      @NonNull LoopView pickerSecondTime, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.containerPicker = containerPicker;
    this.pickerMinuteTime = pickerMinuteTime;
    this.pickerSecondTime = pickerSecondTime;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static PopSelectOutputTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectOutputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout root; the parent, when given, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.pop_select_output_time, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectOutputTimeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    // A break from this block skips construction and leaves id at the lookup that failed.
    missingId: {
      id = R.id.container_picker;
      RelativeLayout containerPicker = rootView.findViewById(id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_minute_time;
      LoopView pickerMinuteTime = rootView.findViewById(id);
      if (pickerMinuteTime == null) {
        break missingId;
      }

      id = R.id.picker_second_time;
      LoopView pickerSecondTime = rootView.findViewById(id);
      if (pickerSecondTime == null) {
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

      // The root is cast without a check; a non-LinearLayout root throws ClassCastException after
      // all lookups pass.
      return new PopSelectOutputTimeBinding((LinearLayout) rootView, containerPicker,
          pickerMinuteTime, pickerSecondTime, tvCancel, tvOk);
    }
    // For example, if only picker_second_time is missing, id was set to it before its null test,
    // so the message names picker_second_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
