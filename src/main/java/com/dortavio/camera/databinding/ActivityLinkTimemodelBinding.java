/*
 * Holds typed references to the views of the activity_link_timemodel layout: two LoopView pickers,
 * seven RelativeLayouts time_1 to time_7, seven ImageViews time_iv_1 to time_iv_7, a control
 * layout and two TextViews. Callers either inflate the layout through an inflate method, which
 * passes the new root on to bind, or call bind on a root already built from that layout. bind
 * finds every view by ID and throws at the first one it can't find. Otherwise it builds an
 * instance whose final fields are fixed from then on. getRoot returns the ConstraintLayout the
 * lookups started from.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;

public final class ActivityLinkTimemodelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it, so a layout whose top
   * element is of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopView pickerHourTime;

  @NonNull
  public final LoopView pickerMinuteTime;

  @NonNull
  public final RelativeLayout time1;

  @NonNull
  public final RelativeLayout time2;

  @NonNull
  public final RelativeLayout time3;

  @NonNull
  public final RelativeLayout time4;

  @NonNull
  public final RelativeLayout time5;

  @NonNull
  public final RelativeLayout time6;

  @NonNull
  public final RelativeLayout time7;

  @NonNull
  public final ImageView timeIv1;

  @NonNull
  public final ImageView timeIv2;

  @NonNull
  public final ImageView timeIv3;

  @NonNull
  public final ImageView timeIv4;

  @NonNull
  public final ImageView timeIv5;

  @NonNull
  public final ImageView timeIv6;

  @NonNull
  public final ImageView timeIv7;

  @NonNull
  public final RelativeLayout timeModelControl;

  @NonNull
  public final TextView timeModelWeek;

  @NonNull
  public final TextView tv;

  /**
   * Private, so the only way to get an instance is through bind's null checks; the nineteen view
   * parameters come in the same order that bind looks them up.
   */
  private ActivityLinkTimemodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopView pickerHourTime, @NonNull LoopView pickerMinuteTime,
      @NonNull RelativeLayout time1, @NonNull RelativeLayout time2, @NonNull RelativeLayout time3,
      @NonNull RelativeLayout time4, @NonNull RelativeLayout time5, @NonNull RelativeLayout time6,
      @NonNull RelativeLayout time7, @NonNull ImageView timeIv1, @NonNull ImageView timeIv2,
      @NonNull ImageView timeIv3, @NonNull ImageView timeIv4, @NonNull ImageView timeIv5,
      @NonNull ImageView timeIv6, @NonNull ImageView timeIv7,
      @NonNull RelativeLayout timeModelControl, @NonNull TextView timeModelWeek,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.pickerHourTime = pickerHourTime;
    this.pickerMinuteTime = pickerMinuteTime;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.time6 = time6;
    this.time7 = time7;
    this.timeIv1 = timeIv1;
    this.timeIv2 = timeIv2;
    this.timeIv3 = timeIv3;
    this.timeIv4 = timeIv4;
    this.timeIv5 = timeIv5;
    this.timeIv6 = timeIv6;
    this.timeIv7 = timeIv7;
    this.timeModelControl = timeModelControl;
    this.timeModelWeek = timeModelWeek;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkTimemodelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkTimemodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the step below. When attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_link_timemodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkTimemodelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Example: if the layout lacks time_4, the lookups from picker_hour_time to time_3 succeed,
      // id is then set to time_4, its null check breaks out of the block, and the thrown message
      // names time_4.
      id = R.id.picker_hour_time;
      // The assignment casts the result to LoopView, so a view of another type under this ID
      // throws ClassCastException rather than breaking out.
      LoopView pickerHourTime = rootView.findViewById(id);
      if (pickerHourTime == null) {
        break missingId;
      }

      id = R.id.picker_minute_time;
      LoopView pickerMinuteTime = rootView.findViewById(id);
      if (pickerMinuteTime == null) {
        break missingId;
      }

      id = R.id.time_1;
      RelativeLayout time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_2;
      RelativeLayout time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time_3;
      RelativeLayout time3 = rootView.findViewById(id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time_4;
      RelativeLayout time4 = rootView.findViewById(id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time_5;
      RelativeLayout time5 = rootView.findViewById(id);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.time_6;
      RelativeLayout time6 = rootView.findViewById(id);
      if (time6 == null) {
        break missingId;
      }

      id = R.id.time_7;
      RelativeLayout time7 = rootView.findViewById(id);
      if (time7 == null) {
        break missingId;
      }

      id = R.id.time_iv_1;
      ImageView timeIv1 = rootView.findViewById(id);
      if (timeIv1 == null) {
        break missingId;
      }

      id = R.id.time_iv_2;
      ImageView timeIv2 = rootView.findViewById(id);
      if (timeIv2 == null) {
        break missingId;
      }

      id = R.id.time_iv_3;
      ImageView timeIv3 = rootView.findViewById(id);
      if (timeIv3 == null) {
        break missingId;
      }

      id = R.id.time_iv_4;
      ImageView timeIv4 = rootView.findViewById(id);
      if (timeIv4 == null) {
        break missingId;
      }

      id = R.id.time_iv_5;
      ImageView timeIv5 = rootView.findViewById(id);
      if (timeIv5 == null) {
        break missingId;
      }

      id = R.id.time_iv_6;
      ImageView timeIv6 = rootView.findViewById(id);
      if (timeIv6 == null) {
        break missingId;
      }

      id = R.id.time_iv_7;
      ImageView timeIv7 = rootView.findViewById(id);
      if (timeIv7 == null) {
        break missingId;
      }

      id = R.id.time_model_control;
      RelativeLayout timeModelControl = rootView.findViewById(id);
      if (timeModelControl == null) {
        break missingId;
      }

      id = R.id.time_model_week;
      TextView timeModelWeek = rootView.findViewById(id);
      if (timeModelWeek == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, because every failure leaves the
      // block through a break before this line.
      return new ActivityLinkTimemodelBinding((ConstraintLayout) rootView, pickerHourTime,
          pickerMinuteTime, time1, time2, time3, time4, time5, time6, time7, timeIv1, timeIv2,
          timeIv3, timeIv4, timeIv5, timeIv6, timeIv7, timeModelControl, timeModelWeek, tv);
    }
    // Code past the block runs only after a break, so id still holds the ID whose lookup failed.
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
