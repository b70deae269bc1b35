/*
 * Connects the failure screen's layout to an AddDeviceFailedActivity: goHomeBtn, receiveTop and
 * gotoTimeMsgTime are looked up in the given root and set on the activity. Clicks on goHomeBtn and
 * no_thanks both go to its onClick, which tells them apart by view id. unbind reverses this once
 * and throws on a repeat call.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddDeviceFailedActivity_ViewBinding implements Unbinder {
  private AddDeviceFailedActivity target;

  private View goHomeBtnView;

  /**
   * no_thanks has no field on the activity, so this reference is the only handle for removing its
   * listener.
   */
  private View noThanksView;

  public AddDeviceFailedActivity_ViewBinding(AddDeviceFailedActivity target) {
    // Relies on setContentView having run before binding, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceFailedActivity_ViewBinding(final AddDeviceFailedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goHomeBtn, "field 'goHomeBtn' and method 'onClick'");
    target.goHomeBtn = Utils.castView(view, R.id.goHomeBtn, "field 'goHomeBtn'", Button.class);
    goHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receiveTop = Utils.findRequiredViewAsType(source, R.id.receive_top, "field 'receiveTop'", RelativeLayout.class);
    target.gotoTimeMsgTime = Utils.findRequiredViewAsType(source, R.id.goto_time_msg_time, "field 'gotoTimeMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_thanks, "method 'onClick'");
    noThanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goHomeBtn = null;
    target.receiveTop = null;
    target.gotoTimeMsgTime = null;

    // Removing the listeners lets go of the anonymous listeners, each of which keeps the activity
    // it calls.
    goHomeBtnView.setOnClickListener(null);
    goHomeBtnView = null;
    noThanksView.setOnClickListener(null);
    noThanksView = null;
  }
}
