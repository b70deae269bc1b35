/*
 * Binds the add-device check screen's views to fields on an AddCheckDevActivity and sends clicks
 * on the back icon, next button and tip text to the activity's single onClick. The constructor
 * looks up each view in the given root, casts it to its field's type and stores it on the target.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind must
 * run at most once: it nulls the target's fields and listeners, and a second call throws.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.CustomTextView;
import com.dortavio.camera.R;

public class AddCheckDevActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private AddCheckDevActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own yellowBack field points
   * to the same view.
   */
  private View yellowBackView;

  private View yellowNextView;

  private View yellowTipView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public AddCheckDevActivity_ViewBinding(AddCheckDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCheckDevActivity_ViewBinding(final AddCheckDevActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text ends up in
    // the message to name what needed the view.
    view = Utils.findRequiredView(source, R.id.yellow_back, "field 'yellowBack' and method 'onClick'");
    target.yellowBack = Utils.castView(view, R.id.yellow_back, "field 'yellowBack'", ImageView.class);
    yellowBackView = view;
    // The debouncing listener ignores further clicks on debounced views until a posted reset runs,
    // so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yellowTitle = Utils.findRequiredViewAsType(source, R.id.yellow_title, "field 'yellowTitle'", LinearLayout.class);
    target.yellowTop = Utils.findRequiredViewAsType(source, R.id.yellow_top, "field 'yellowTop'", RelativeLayout.class);
    target.yellowCheck = Utils.findRequiredViewAsType(source, R.id.yellow_check, "field 'yellowCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yellow_next, "field 'yellowNext' and method 'onClick'");
    target.yellowNext = Utils.castView(view, R.id.yellow_next, "field 'yellowNext'", Button.class);
    yellowNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yellow_tip, "field 'yellowTip' and method 'onClick'");
    target.yellowTip = Utils.castView(view, R.id.yellow_tip, "field 'yellowTip'", CustomTextView.class);
    yellowTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are bound by type only and get no click handling.
    target.activityCheckYellowLight = Utils.findRequiredViewAsType(source, R.id.activity_check_yellow_light, "field 'activityCheckYellowLight'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.lightTip = Utils.findRequiredViewAsType(source, R.id.light_tip, "field 'lightTip'", TextView.class);
    target.addBlue = Utils.findRequiredViewAsType(source, R.id.add_blue, "field 'addBlue'", LinearLayout.class);
    target.addTipNet = Utils.findRequiredViewAsType(source, R.id.add_tip_net, "field 'addTipNet'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCheckDevActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yellowBack = null;
    target.yellowTitle = null;
    target.yellowTop = null;
    target.yellowCheck = null;
    target.yellowNext = null;
    target.yellowTip = null;
    target.activityCheckYellowLight = null;
    target.ivType = null;
    target.lightTip = null;
    target.addBlue = null;
    target.addTipNet = null;
    target.tvTitle = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // keeps the activity it calls.
    yellowBackView.setOnClickListener(null);
    yellowBackView = null;
    yellowNextView.setOnClickListener(null);
    yellowNextView = null;
    yellowTipView.setOnClickListener(null);
    yellowTipView = null;
  }
}
