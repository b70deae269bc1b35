/*
 * Gives typed access to the setting_tf_card_time layout: a LinearLayout container and six LoopView
 * pickers from the com.weigan.loopview library, under a RelativeLayout root. The pickers are
 * paired as start and end for hour, minute and second. The inflate overloads create the view tree
 * and pass it to bind, which fetches the seven children by id and builds the binding, or throws
 * naming the first id it cannot find. The picker fields use a different LoopView class from the
 * one in SetttingTfCardTimeBinding, even though several ids are the same.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;

public final class SettingTfCardTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerPicker;

  @NonNull
  public final LoopView pickerHourEnd;

  @NonNull
  public final LoopView pickerHourStart;

  @NonNull
  public final LoopView pickerMinuteEnd;

  @NonNull
  public final LoopView pickerMinuteStart;

  @NonNull
  public final LoopView pickerSecondEnd;

  @NonNull
  public final LoopView pickerSecondStart;

  private SettingTfCardTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerPicker, @NonNull LoopView pickerHourEnd,
      @NonNull LoopView pickerHourStart, @NonNull LoopView pickerMinuteEnd,
      @NonNull LoopView pickerMinuteStart, @NonNull LoopView pickerSecondEnd,
      @NonNull LoopView pickerSecondStart) {
    this.rootView = rootView;
    this.containerPicker = containerPicker;
    this.pickerHourEnd = pickerHourEnd;
    this.pickerHourStart = pickerHourStart;
    this.pickerMinuteEnd = pickerMinuteEnd;
    this.pickerMinuteStart = pickerMinuteStart;
    this.pickerSecondEnd = pickerSecondEnd;
    this.pickerSecondStart = pickerSecondStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTfCardTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTfCardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. The parent, if any, only
    // provides layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.setting_tf_card_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTfCardTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Checks run with the container first, then each end picker before its start picker. So with
      // picker_hour_start and picker_hour_end both absent, the message names picker_hour_end.
      id = R.id.container_picker;
      LinearLayout containerPicker = rootView.findViewById(id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.picker_hour_end;
      // findViewById is generic, so the result is cast to the library LoopView; a view of another
      // class under this id would throw ClassCastException.
      LoopView pickerHourEnd = rootView.findViewById(id);
      if (pickerHourEnd == null) {
        break missingId;
      }

      id = R.id.picker_hour_start;
      LoopView pickerHourStart = rootView.findViewById(id);
      if (pickerHourStart == null) {
        break missingId;
      }

      id = R.id.picker_minute_end;
      LoopView pickerMinuteEnd = rootView.findViewById(id);
      if (pickerMinuteEnd == null) {
        break missingId;
      }

      id = R.id.picker_minute_start;
      LoopView pickerMinuteStart = rootView.findViewById(id);
      if (pickerMinuteStart == null) {
        break missingId;
      }

      id = R.id.picker_second_end;
      LoopView pickerSecondEnd = rootView.findViewById(id);
      if (pickerSecondEnd == null) {
        break missingId;
      }

      id = R.id.picker_second_start;
      LoopView pickerSecondStart = rootView.findViewById(id);
      if (pickerSecondStart == null) {
        break missingId;
      }

      // All seven references are non-null by this point, matching the @NonNull fields. The root
      // must be a RelativeLayout for the cast to succeed.
      return new SettingTfCardTimeBinding((RelativeLayout) rootView, containerPicker,
          pickerHourEnd, pickerHourStart, pickerMinuteEnd, pickerMinuteStart, pickerSecondEnd,
          pickerSecondStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
