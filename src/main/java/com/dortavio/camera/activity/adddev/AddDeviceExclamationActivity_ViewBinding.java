/*
 * Wires the exclamation screen of the add-device flow to an AddDeviceExclamationActivity. It finds
 * goHomeBtn, receiveTop and tvBinduser in the given root and stores them on the activity, and
 * sends clicks on goHomeBtn and goHomeBtns to the activity's onClick. unbind clears those fields
 * and both listeners, and throws if called a second time.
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

public class AddDeviceExclamationActivity_ViewBinding implements Unbinder {
  private AddDeviceExclamationActivity target;

  private View goHomeBtnView;

  private View goHomeBtnsView;

  public AddDeviceExclamationActivity_ViewBinding(AddDeviceExclamationActivity target) {
    // Searching the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceExclamationActivity_ViewBinding(final AddDeviceExclamationActivity target,
      View source) {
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
    target.tvBinduser = Utils.findRequiredViewAsType(source, R.id.tv_binduser, "field 'tvBinduser'", TextView.class);
    // goHomeBtns gets only a click listener; the activity holds no field for it, so this class
    // keeps the only reference used for unbinding.
    view = Utils.findRequiredView(source, R.id.goHomeBtns, "method 'onClick'");
    goHomeBtnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceExclamationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goHomeBtn = null;
    target.receiveTop = null;
    target.tvBinduser = null;

    // Both stored views are non-null here, because the constructor either sets them or throws
    // before returning.
    goHomeBtnView.setOnClickListener(null);
    goHomeBtnView = null;
    goHomeBtnsView.setOnClickListener(null);
    goHomeBtnsView = null;
  }
}
