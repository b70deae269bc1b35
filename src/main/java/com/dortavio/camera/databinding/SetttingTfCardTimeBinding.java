/*
 * Gives typed access to the settting_tf_card_time layout: four LoopView pickers, start and end for
 * hour and minute, under a RelativeLayout root. The LoopView here is the app's own
 * com.dortavio.camera.pickerview.cumspickview class, not the library one used by
 * SettingTfCardTimeBinding, though the picker ids match. inflate builds the tree, and bind fetches
 * the four pickers in order, throwing with the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.pickerview.cumspickview.LoopView;

public final class SetttingTfCardTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoopView pickerHourEnd;

  @NonNull
  public final LoopView pickerHourStart;

  @NonNull
  public final LoopView pickerMinuteEnd;

  @NonNull
  public final LoopView pickerMinuteStart;

  private SetttingTfCardTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LoopView pickerHourEnd, @NonNull LoopView pickerHourStart,
      @NonNull LoopView pickerMinuteEnd, @NonNull LoopView pickerMinuteStart) {
    this.rootView = rootView;
    this.pickerHourEnd = pickerHourEnd;
    this.pickerHourStart = pickerHourStart;
    this.pickerMinuteEnd = pickerMinuteEnd;
    this.pickerMinuteStart = pickerMinuteStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetttingTfCardTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetttingTfCardTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root, which bind expects; addView attaches
    // it afterwards when requested.
    View root = inflater.inflate(R.layout.settting_tf_card_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetttingTfCardTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // End pickers are checked before start pickers. So with picker_hour_end present and both
      // minute pickers absent, the message names picker_minute_end.
      id = R.id.picker_hour_end;
      // The generic findViewById casts to the app's LoopView, so a library LoopView under this id
      // would throw ClassCastException.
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

      return new SetttingTfCardTimeBinding((RelativeLayout) rootView, pickerHourEnd,
          pickerHourStart, pickerMinuteEnd, pickerMinuteStart);
    }
    // getResourceName returns the package-qualified entry name, so a missing picker_minute_start
    // is reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
