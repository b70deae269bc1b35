/*
 * Binds AddDeviceOtherFailedActivity's five views by id and forwards taps on goHomeBtn, no_thanks
 * and back to its onClick, each through a debouncing listener so quick repeated taps are dropped.
 * receive_top and goto_time_msg_time are only assigned, with no listener. unbind clears the five
 * fields and removes the three listeners, and it fails if called twice.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddDeviceOtherFailedActivity_ViewBinding implements Unbinder {
  private AddDeviceOtherFailedActivity target;

  /**
   * Kept only so unbind can remove the listener set on goHomeBtn; the next two fields do the same
   * for no_thanks and back.
   */
  private View view7f0903a9;

  private View view7f09073e;

  private View view7f09010b;

  public AddDeviceOtherFailedActivity_ViewBinding(AddDeviceOtherFailedActivity target) {
    // Searches the whole window, so it must run after setContentView, as the activity's onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceOtherFailedActivity_ViewBinding(final AddDeviceOtherFailedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goHomeBtn, "field 'goHomeBtn' and method 'onClick'");
    target.goHomeBtn = Utils.castView(view, R.id.goHomeBtn, "field 'goHomeBtn'", Button.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_thanks, "field 'noThanks' and method 'onClick'");
    target.noThanks = Utils.castView(view, R.id.no_thanks, "field 'noThanks'", Button.class);
    view7f09073e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType finds and casts in one step, throwing if the id is missing or the
    // view has a different type.
    target.receiveTop = Utils.findRequiredViewAsType(source, R.id.receive_top, "field 'receiveTop'", RelativeLayout.class);
    target.gotoTimeMsgTime = Utils.findRequiredViewAsType(source, R.id.goto_time_msg_time, "field 'gotoTimeMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceOtherFailedActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goHomeBtn = null;
    target.noThanks = null;
    target.receiveTop = null;
    target.gotoTimeMsgTime = null;
    target.ivBack = null;

    // Removing the listeners drops their hold on the activity, so the views no longer call onClick
    // after unbind.
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f09073e.setOnClickListener(null);
    view7f09073e = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
