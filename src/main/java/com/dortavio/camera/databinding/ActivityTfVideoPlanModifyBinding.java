/*
 * Turns the activity_tf_video_plan_modify layout into an object with typed, non-null references to
 * its root LinearLayout and six named views, three of them the library's SettingItemView. The
 * inflate overloads build the tree and pass it to bind; bind can also take a tree inflated
 * elsewhere. It checks each id in field order and builds the object only when all are found,
 * otherwise it throws naming the first missing id.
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

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityTfVideoPlanModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDeletLay;

  /**
   * Each SettingItemView field needs that class or a subclass at its id; a different view class
   * there makes the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final SettingItemView sivEndTime;

  @NonNull
  public final SettingItemView sivRepeatDay;

  @NonNull
  public final SettingItemView sivStartTime;

  @NonNull
  public final TextView tvEventRecording;

  @NonNull
  public final TextView tvFullDayRecording;

  /**
   * Private so only bind can create an instance, and it does so only with all six views found.
   */
  private ActivityTfVideoPlanModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDeletLay, @NonNull SettingItemView sivEndTime,
      @NonNull SettingItemView sivRepeatDay, @NonNull SettingItemView sivStartTime,
      @NonNull TextView tvEventRecording, @NonNull TextView tvFullDayRecording) {
    this.rootView = rootView;
    this.rlDeletLay = rlDeletLay;
    this.sivEndTime = sivEndTime;
    this.sivRepeatDay = sivRepeatDay;
    this.sivStartTime = sivStartTime;
    this.tvEventRecording = tvEventRecording;
    this.tvFullDayRecording = tvFullDayRecording;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfVideoPlanModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly;
   * the parent is still passed to the inflater so the root gets matching layout params.
   */
  @NonNull
  public static ActivityTfVideoPlanModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tf_video_plan_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfVideoPlanModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup so a break leaves the failing id in it; for example, with
    // rl_delet_lay and siv_end_time present but siv_repeat_day absent, the third check breaks with
    // id equal to R.id.siv_repeat_day.
    missingId: {
      id = R.id.rl_delet_lay;
      RelativeLayout rlDeletLay = rootView.findViewById(id);
      if (rlDeletLay == null) {
        break missingId;
      }

      id = R.id.siv_end_time;
      SettingItemView sivEndTime = rootView.findViewById(id);
      if (sivEndTime == null) {
        break missingId;
      }

      id = R.id.siv_repeat_day;
      SettingItemView sivRepeatDay = rootView.findViewById(id);
      if (sivRepeatDay == null) {
        break missingId;
      }

      id = R.id.siv_start_time;
      SettingItemView sivStartTime = rootView.findViewById(id);
      if (sivStartTime == null) {
        break missingId;
      }

      id = R.id.tv_event_recording;
      TextView tvEventRecording = rootView.findViewById(id);
      if (tvEventRecording == null) {
        break missingId;
      }

      id = R.id.tv_full_day_recording;
      TextView tvFullDayRecording = rootView.findViewById(id);
      if (tvFullDayRecording == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityTfVideoPlanModifyBinding((LinearLayout) rootView, rlDeletLay, sivEndTime,
          sivRepeatDay, sivStartTime, tvEventRecording, tvFullDayRecording);
    }
    // The message carries the resource name of the missing view, and throwing means no partly
    // bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
