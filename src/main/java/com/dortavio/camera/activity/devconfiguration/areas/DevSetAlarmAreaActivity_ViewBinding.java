/*
 * Connects the alarm-area activity's fields to views in its layout and routes four clickable views
 * to the activity's single onViewClicked handler. The one-argument constructor uses the window's
 * decor view as the search root and hands off to the two-argument constructor, which finds, casts
 * and wires every view in one pass. unbind reverses all of it: it nulls the activity's view fields
 * and detaches the listeners. It can run only once, because it clears its own target reference
 * before anything else.
 */
package com.dortavio.camera.activity.devconfiguration.areas;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.GraphicsView;
import com.dortavio.camera.R;

public class DevSetAlarmAreaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DevSetAlarmAreaActivity target;

  /**
   * The raw clickable view is kept here so unbind can still reach it to remove the listener after
   * the activity's field has been nulled.
   */
  private View ivBackView;

  private View rlCompleteView;

  private View rlClearView;

  private View rlDelPointView;

  public DevSetAlarmAreaActivity_ViewBinding(DevSetAlarmAreaActivity target) {
    // For an activity the decor view is the root of the whole window, so every id in the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public DevSetAlarmAreaActivity_ViewBinding(final DevSetAlarmAreaActivity target, View source) {
    this.target = target;

    target.rlMainLay = Utils.findRequiredViewAsType(source, R.id.rl_main_lay, "field 'rlMainLay'", RelativeLayout.class);
    View view;
    // The description text names both the field and the handler, and the library uses it in the
    // error it raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four clickable views share one handler, and the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onViewClicked'");
    target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    rlCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_del_point, "field 'rlDelPoint' and method 'onViewClicked'");
    target.rlDelPoint = Utils.castView(view, R.id.rl_del_point, "field 'rlDelPoint'", RelativeLayout.class);
    rlDelPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click binding, so they are only looked up and cast to their declared
    // types.
    target.graphicsView = Utils.findRequiredViewAsType(source, R.id.graphicsView, "field 'graphicsView'", GraphicsView.class);
    target.rlSetAreaLay = Utils.findRequiredViewAsType(source, R.id.rl_set_area_lay, "field 'rlSetAreaLay'", RelativeLayout.class);
    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", PrilaLixPlayControl.class);
  }

  @Override
  public void unbind() {
    DevSetAlarmAreaActivity target = this.target;
    // Reading and nulling target first makes a second call fail fast instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMainLay = null;
    target.ivBack = null;
    target.rlComplete = null;
    target.rlClear = null;
    target.rlDelPoint = null;
    target.graphicsView = null;
    target.rlSetAreaLay = null;
    target.mnPlayControl = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views could otherwise keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlDelPointView.setOnClickListener(null);
    rlDelPointView = null;
  }
}
