/*
 * Binds the views of DevSetAlarmPlanActivity by id and routes clicks on the back, menu, reset and
 * clear views to its onViewClicked. The clickable views are also kept in fields here so that
 * unbind can detach their listeners. unbind then clears every bound field on the activity and can
 * run only once.
 */
package com.dortavio.camera.activity.devconfiguration.alarmplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevSetAlarmPlanActivity_ViewBinding implements Unbinder {
  private DevSetAlarmPlanActivity target;

  private View ivBackView;

  private View tvMenuView;

  private View tvResetRecordingView;

  private View tvClearConfigurationView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before
   * binding, as onCreate does.
   */
  public DevSetAlarmPlanActivity_ViewBinding(DevSetAlarmPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevSetAlarmPlanActivity_ViewBinding(final DevSetAlarmPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so a
    // layout change that drops a view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one
    // burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_recording, "field 'tvResetRecording' and method 'onViewClicked'");
    target.tvResetRecording = Utils.castView(view, R.id.tv_reset_recording, "field 'tvResetRecording'", TextView.class);
    tvResetRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_configuration, "field 'tvClearConfiguration' and method 'onViewClicked'");
    target.tvClearConfiguration = Utils.castView(view, R.id.tv_clear_configuration, "field 'tvClearConfiguration'", TextView.class);
    tvClearConfigurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomLay = Utils.findRequiredViewAsType(source, R.id.rl_bottom_lay, "field 'rlBottomLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DevSetAlarmPlanActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.rlTitleLay = null;
    target.recycler = null;
    target.tvResetRecording = null;
    target.tvClearConfiguration = null;
    target.rlBottomLay = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvResetRecordingView.setOnClickListener(null);
    tvResetRecordingView = null;
    tvClearConfigurationView.setOnClickListener(null);
    tvClearConfigurationView = null;
  }
}
