/*
 * Connects LinkTimeModelActivity's view fields to the views of its layout and routes taps on the
 * seven day rows to its onViewClicked, then undoes all of that in unbind. The constructor looks up
 * each view by id, failing with the given description if a required view is absent. It keeps each
 * clickable row so unbind can remove that row's listener later. unbind works once: it clears the
 * target first and throws on a second call.
 */
package com.dortavio.camera.activity.iotlink;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;
import com.weigan.loopview.LoopView;

public class LinkTimeModelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private LinkTimeModelActivity target;

  /**
   * Kept only so unbind can detach this row's click listener; the six fields below serve the same
   * role for their rows.
   */
  private View view7ClickView;

  private View view1ClickView;

  private View view2ClickView;

  private View view3ClickView;

  private View view4ClickView;

  private View view5ClickView;

  private View view6ClickView;

  /**
   * Binds against the activity's decor view, so the whole window is searched for the ids.
   */
  public LinkTimeModelActivity_ViewBinding(LinkTimeModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the target's fields directly, which is why those fields cannot be private. Each lookup
   * throws if its view is absent.
   */
  public LinkTimeModelActivity_ViewBinding(LinkTimeModelActivity target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.pickerHourTime = Utils.findRequiredViewAsType(source, R.id.picker_hour_time, "field 'pickerHourTime'", LoopView.class);
    target.pickerMinuteTime = Utils.findRequiredViewAsType(source, R.id.picker_minute_time, "field 'pickerMinuteTime'", LoopView.class);
    target.timeModelControl = Utils.findRequiredViewAsType(source, R.id.time_model_control, "field 'timeModelControl'", RelativeLayout.class);
    target.timeModelWeek = Utils.findRequiredViewAsType(source, R.id.time_model_week, "field 'timeModelWeek'", TextView.class);
    target.timeIv7 = Utils.findRequiredViewAsType(source, R.id.time_iv_7, "field 'timeIv7'", ImageView.class);
    // The row is fetched once for both uses: castView checks its type for the field, and the same
    // view gets the click listener.
    view = Utils.findRequiredView(source, R.id.time_7, "field 'time7' and method 'onViewClicked'");
    target.time7 = Utils.castView(view, R.id.time_7, "field 'time7'", RelativeLayout.class);
    view7ClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap cannot flip a day flag twice before the screen updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining day row repeats the same pattern: bind its icon, bind the row, keep the row
    // and forward its clicks to onViewClicked, which tells the rows apart by view id.
    target.timeIv1 = Utils.findRequiredViewAsType(source, R.id.time_iv_1, "field 'timeIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_1, "field 'time1' and method 'onViewClicked'");
    target.time1 = Utils.castView(view, R.id.time_1, "field 'time1'", RelativeLayout.class);
    view1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeIv2 = Utils.findRequiredViewAsType(source, R.id.time_iv_2, "field 'timeIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_2, "field 'time2' and method 'onViewClicked'");
    target.time2 = Utils.castView(view, R.id.time_2, "field 'time2'", RelativeLayout.class);
    view2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeIv3 = Utils.findRequiredViewAsType(source, R.id.time_iv_3, "field 'timeIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_3, "field 'time3' and method 'onViewClicked'");
    target.time3 = Utils.castView(view, R.id.time_3, "field 'time3'", RelativeLayout.class);
    view3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeIv4 = Utils.findRequiredViewAsType(source, R.id.time_iv_4, "field 'timeIv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_4, "field 'time4' and method 'onViewClicked'");
    target.time4 = Utils.castView(view, R.id.time_4, "field 'time4'", RelativeLayout.class);
    view4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeIv5 = Utils.findRequiredViewAsType(source, R.id.time_iv_5, "field 'timeIv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_5, "field 'time5' and method 'onViewClicked'");
    target.time5 = Utils.castView(view, R.id.time_5, "field 'time5'", RelativeLayout.class);
    view5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeIv6 = Utils.findRequiredViewAsType(source, R.id.time_iv_6, "field 'timeIv6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_6, "field 'time6' and method 'onViewClicked'");
    target.time6 = Utils.castView(view, R.id.time_6, "field 'time6'", RelativeLayout.class);
    view6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LinkTimeModelActivity target = this.target;
    // Clearing target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them.
    target.tv = null;
    target.pickerHourTime = null;
    target.pickerMinuteTime = null;
    target.timeModelControl = null;
    target.timeModelWeek = null;
    target.timeIv7 = null;
    target.time7 = null;
    target.timeIv1 = null;
    target.time1 = null;
    target.timeIv2 = null;
    target.time2 = null;
    target.timeIv3 = null;
    target.time3 = null;
    target.timeIv4 = null;
    target.time4 = null;
    target.timeIv5 = null;
    target.time5 = null;
    target.timeIv6 = null;
    target.time6 = null;

    // The anonymous listeners capture the activity passed to the constructor, so removing them
    // stops these views from keeping it reachable and from calling onViewClicked after unbind.
    view7ClickView.setOnClickListener(null);
    view7ClickView = null;
    view1ClickView.setOnClickListener(null);
    view1ClickView = null;
    view2ClickView.setOnClickListener(null);
    view2ClickView = null;
    view3ClickView.setOnClickListener(null);
    view3ClickView = null;
    view4ClickView.setOnClickListener(null);
    view4ClickView = null;
    view5ClickView.setOnClickListener(null);
    view5ClickView = null;
    view6ClickView.setOnClickListener(null);
    view6ClickView = null;
  }
}
