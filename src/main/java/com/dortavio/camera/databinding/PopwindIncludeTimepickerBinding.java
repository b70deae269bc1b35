/*
 * Binds the popwind_include_timepicker layout: five PopWheelView wheels for year, month, day, hour
 * and min under a LinearLayout root. Fields, constructor parameters and lookups follow
 * alphabetical order (day, hour, min, month, year) rather than date order, so constructor
 * arguments must be matched by name. PopwindTimeBinding reaches these wheels through its
 * timepicker field by calling bind on the included view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.popview.lib.PopWheelView;
import com.dortavio.camera.R;

public final class PopwindIncludeTimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PopWheelView day;

  @NonNull
  public final PopWheelView hour;

  @NonNull
  public final PopWheelView min;

  @NonNull
  public final PopWheelView month;

  @NonNull
  public final PopWheelView year;

  /**
   * Argument order is day, hour, min, month, year; swapping two arguments would still compile
   * since all share the PopWheelView type.
   */
  private PopwindIncludeTimepickerBinding(@NonNull LinearLayout rootView, @NonNull PopWheelView day,
      @NonNull PopWheelView hour, @NonNull PopWheelView min, @NonNull PopWheelView month,
      @NonNull PopWheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindIncludeTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindIncludeTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns this layout's root rather than the parent,
    // which bind needs to find the wheels.
    View root = inflater.inflate(R.layout.popwind_include_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindIncludeTimepickerBinding bind(@NonNull View rootView) {
    // Look up each required view; a missing one breaks out to report its ID.
    int id;
    // A single int id tracks the lookup in progress. For example, if month is missing but day,
    // hour and min are found, the break leaves id at R.id.month and the message names month.
    missingId: {
      id = R.id.day;
      PopWheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      PopWheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      PopWheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      PopWheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      PopWheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new PopwindIncludeTimepickerBinding((LinearLayout) rootView, day, hour, min, month,
          year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
