/*
 * Connects DevSetAlarmPlanModifyActivity to its layout: it looks up the start-time, end-time,
 * repeat-day and delete views, stores them in the activity's bound fields, and routes each one's
 * clicks to onViewClicked. unbind reverses this by clearing the fields and detaching the
 * listeners, and can be called only once.
 */
package com.dortavio.camera.activity.devconfiguration.alarmplan;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public class DevSetAlarmPlanModifyActivity_ViewBinding implements Unbinder {
  private DevSetAlarmPlanModifyActivity target;

  /**
   * Each clicked view is kept here so that unbind can remove its listener later.
   */
  private View view7f090a23;

  private View view7f090a13;

  private View view7f090a22;

  private View view7f090892;

  /**
   * The window's decor view is used as the lookup root, so the layout must already be set when
   * this constructor runs.
   */
  public DevSetAlarmPlanModifyActivity_ViewBinding(DevSetAlarmPlanModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevSetAlarmPlanModifyActivity_ViewBinding(DevSetAlarmPlanModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.siv_start_time, "field 'sivStartTime' and method 'onViewClicked'");
    target.sivStartTime = Utils.castView(view, R.id.siv_start_time, "field 'sivStartTime'", SettingItemView.class);
    view7f090a23 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not open
    // a popup or send a save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_end_time, "field 'sivEndTime' and method 'onViewClicked'");
    target.sivEndTime = Utils.castView(view, R.id.siv_end_time, "field 'sivEndTime'", SettingItemView.class);
    view7f090a13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_repeat_day, "field 'sivRepeatDay' and method 'onViewClicked'");
    target.sivRepeatDay = Utils.castView(view, R.id.siv_repeat_day, "field 'sivRepeatDay'", SettingItemView.class);
    view7f090a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delet_lay, "field 'rlDeletLay' and method 'onViewClicked'");
    target.rlDeletLay = Utils.castView(view, R.id.rl_delet_lay, "field 'rlDeletLay'", RelativeLayout.class);
    view7f090892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevSetAlarmPlanModifyActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivStartTime = null;
    target.sivEndTime = null;
    target.sivRepeatDay = null;
    target.rlDeletLay = null;

    // Listeners are detached so the views no longer hold references that call back into the
    // released activity.
    view7f090a23.setOnClickListener(null);
    view7f090a23 = null;
    view7f090a13.setOnClickListener(null);
    view7f090a13 = null;
    view7f090a22.setOnClickListener(null);
    view7f090a22 = null;
    view7f090892.setOnClickListener(null);
    view7f090892 = null;
  }
}
