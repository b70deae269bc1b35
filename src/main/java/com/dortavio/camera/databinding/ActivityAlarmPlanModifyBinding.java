/*
 * Binds the activity_alarm_plan_modify layout to typed fields: a LinearLayout root with a
 * RelativeLayout and three SettingItemView rows for start time, end time and repeat day. inflate
 * creates the view tree and passes it to bind. bind finds each view by id and calls the private
 * constructor only when all four are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityAlarmPlanModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDeletLay;

  @NonNull
  public final SettingItemView sivEndTime;

  @NonNull
  public final SettingItemView sivRepeatDay;

  @NonNull
  public final SettingItemView sivStartTime;

  /**
   * The three SettingItemView parameters share a type, so the end, repeat and start rows must stay
   * in this order. A swap would still compile but would bind the wrong row.
   */
  private ActivityAlarmPlanModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDeletLay, @NonNull SettingItemView sivEndTime,
      @NonNull SettingItemView sivRepeatDay, @NonNull SettingItemView sivStartTime) {
    this.rootView = rootView;
    this.rlDeletLay = rlDeletLay;
    this.sivEndTime = sivEndTime;
    this.sivRepeatDay = sivRepeatDay;
    this.sivStartTime = sivStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmPlanModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPlanModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below by addView and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_plan_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPlanModifyBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then names it.
    int id;
    // The lookups go rl_delet_lay, siv_end_time, siv_repeat_day, then siv_start_time. If
    // siv_start_time is the only view missing, three lookups succeed before id is left holding
    // R.id.siv_start_time.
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

      // Throws ClassCastException if rootView is not a LinearLayout, even though all four child
      // lookups succeeded.
      return new ActivityAlarmPlanModifyBinding((LinearLayout) rootView, rlDeletLay, sivEndTime,
          sivRepeatDay, sivStartTime);
    }
    // getResourceName makes the message show a readable package:type/entry name instead of the raw
    // integer. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
