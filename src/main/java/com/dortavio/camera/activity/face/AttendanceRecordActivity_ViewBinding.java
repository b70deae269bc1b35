/*
 * Butter Knife view binding for the attendance record screen. It finds the date label, toolbar,
 * calendar, calendar layout, record list, back button and title bar by id and assigns them to the
 * activity's fields. Lookups use either the given view or the window's decor view. Clicks on the
 * date label and on the back button both go to onViewClicked through debouncing listeners. unbind
 * clears every field and listener, and it may be called only once.
 */
package com.dortavio.camera.activity.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dortavio.camera.R;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  private AttendanceRecordActivity target;

  private View tvMonthDayView;

  private View ivBackView;

  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceRecordActivity_ViewBinding(final AttendanceRecordActivity target, View source) {
    this.target = target;

    View view;
    // Both click targets pass the clicked view to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_month_day, "field 'tvMonthDay' and method 'onViewClicked'");
    target.tvMonthDay = Utils.castView(view, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    tvMonthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails at bind time when an id is missing from the layout or has the
    // wrong type.
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityBaseTitleRl = Utils.findRequiredViewAsType(source, R.id.activity_base_title_rl, "field 'activityBaseTitleRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthDay = null;
    target.rlTool = null;
    target.mCalendarView = null;
    target.mRecyclerView = null;
    target.calendarLayout = null;
    target.ivBack = null;
    target.activityBaseTitleRl = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity.
    tvMonthDayView.setOnClickListener(null);
    tvMonthDayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
