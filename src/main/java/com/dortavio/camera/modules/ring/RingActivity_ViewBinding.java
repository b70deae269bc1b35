/*
 * Connects the ring screen's layout to the activity: each required view is looked up by id in a
 * source view, cast to its widget type and stored on the activity, and both call buttons forward
 * their touch events to the activity's onTouchLinstener. The two button views are also kept here
 * so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.dortavio.camera.modules.ring;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RingActivity_ViewBinding implements Unbinder {
  private RingActivity target;

  private View btnRepulseView;

  private View btnAcceptView;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public RingActivity_ViewBinding(RingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RingActivity_ViewBinding(final RingActivity target, View source) {
    this.target = target;

    View view;
    target.prilalixLogo = Utils.findRequiredViewAsType(source, R.id.prilalix_logo, "field 'prilalixLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_repulse, "field 'btnRepulse' and method 'onTouchLinstener'");
    target.btnRepulse = Utils.castView(view, R.id.btn_repulse, "field 'btnRepulse'", ImageView.class);
    // Kept separately because unbind nulls the activity field before it removes this listener.
    btnRepulseView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // The activity's return value is passed back, so it decides whether the button's own touch
        // handling also runs.
        return target.onTouchLinstener(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onTouchLinstener'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", ImageView.class);
    btnAcceptView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchLinstener(touchedView, event);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.callTipText = Utils.findRequiredViewAsType(source, R.id.call_tip_text, "field 'callTipText'", TextView.class);
    target.callHeadImage = Utils.findRequiredViewAsType(source, R.id.call_head_image, "field 'callHeadImage'", CircleImageView.class);
    target.titleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'titleLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RingActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prilalixLogo = null;
    target.btnRepulse = null;
    target.btnAccept = null;
    target.nameText = null;
    target.callTipText = null;
    target.callHeadImage = null;
    target.titleLay = null;

    btnRepulseView.setOnTouchListener(null);
    btnRepulseView = null;
    btnAcceptView.setOnTouchListener(null);
    btnAcceptView = null;
  }
}
