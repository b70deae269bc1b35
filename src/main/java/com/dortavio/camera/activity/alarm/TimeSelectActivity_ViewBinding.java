/*
 * Fills TimeSelectActivity's view fields by looking up each one by id under a source view and
 * casting it to its declared type. It also routes clicks on cancel and OK to the activity's
 * onClick. unbind reverses both, clearing the fields and detaching the two listeners, and it may
 * run only once.
 */
package com.dortavio.camera.activity.alarm;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.calendar.MCalendarView;
import com.weigan.loopview.LoopView;

public class TimeSelectActivity_ViewBinding implements Unbinder {
  private TimeSelectActivity target;

  private View tvCancelView;
  private View tvOkView;

  public TimeSelectActivity_ViewBinding(TimeSelectActivity target) {
    // With no source given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSelectActivity_ViewBinding(final TimeSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is kept so that unbind can detach its listener later.
    tvCancelView = view;
    // The debouncing listener ignores further clicks that arrive right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MCalendarView.class);
    target.pickerStartHour = Utils.findRequiredViewAsType(source, R.id.picker_start_hour, "field 'pickerStartHour'", LoopView.class);
    target.pickerStartMinute = Utils.findRequiredViewAsType(source, R.id.picker_start_minute, "field 'pickerStartMinute'", LoopView.class);
  }

  @Override
  public void unbind() {
    TimeSelectActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.rlTitleLay = null;
    target.calendarView = null;
    target.pickerStartHour = null;
    target.pickerStartMinute = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
