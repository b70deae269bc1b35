/*
 * Connects DevAlartModeActivity's @BindView fields and its @OnClick method to the inflated layout,
 * using ButterKnife. The constructor finds each view by id, casts it and assigns it to the
 * activity field. The nine clickable views also get a DebouncingOnClickListener that forwards the
 * click to target.onClick. unbind then clears every field and removes those listeners, so it may
 * run only once per binding.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public class DevAlartModeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DevAlartModeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewArertOne;

  private View viewArertThree;

  private View viewArertTimes;

  private View viewArertTwo;

  private View viewRlLay1;

  private View viewRlLay2;

  private View viewRlLay3;

  private View viewRlLay4;

  private View viewRlLay5;

  public DevAlartModeActivity_ViewBinding(DevAlartModeActivity target) {
    // Binds against the window's decor view, so the layout must already be set, or
    // findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  public DevAlartModeActivity_ViewBinding(final DevAlartModeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw view is needed both for the cast and for
    // attaching the listener.
    View view;
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tT1 = Utils.findRequiredViewAsType(source, R.id.t_t1, "field 'tT1'", TextView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
    // The message names both the field and the method, so a missing id reports what depends on it.
    view = Utils.findRequiredView(source, R.id.rlLay1, "field 'rlLay1' and method 'onClick'");
    target.rlLay1 = Utils.castView(view, R.id.rlLay1, "field 'rlLay1'", RelativeLayout.class);
    viewRlLay1 = view;
    // ButterKnife's debouncing drops a further click that arrives before the first has been
    // handled, so a quick double tap does not send two set requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLeftIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon2, "field 'ivLeftIcon2'", ImageView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.tT2 = Utils.findRequiredViewAsType(source, R.id.t_t2, "field 'tT2'", TextView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLay2, "field 'rlLay2' and method 'onClick'");
    target.rlLay2 = Utils.castView(view, R.id.rlLay2, "field 'rlLay2'", RelativeLayout.class);
    viewRlLay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLeftIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon4, "field 'ivLeftIcon4'", ImageView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.tT3 = Utils.findRequiredViewAsType(source, R.id.t_t3, "field 'tT3'", TextView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'ivSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLay3, "field 'rlLay3' and method 'onClick'");
    target.rlLay3 = Utils.castView(view, R.id.rlLay3, "field 'rlLay3'", RelativeLayout.class);
    viewRlLay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // arert_times is bound as a SettingItemView, while the three switches below are
    // SettingItemSwitch.
    view = Utils.findRequiredView(source, R.id.arert_times, "field 'arertTimes' and method 'onClick'");
    target.arertTimes = Utils.castView(view, R.id.arert_times, "field 'arertTimes'", SettingItemView.class);
    viewArertTimes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLay5, "field 'rlLay5' and method 'onClick'");
    target.rlLay5 = Utils.castView(view, R.id.rlLay5, "field 'rlLay5'", RelativeLayout.class);
    viewRlLay5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_one, "field 'arertOne' and method 'onClick'");
    target.arertOne = Utils.castView(view, R.id.arert_one, "field 'arertOne'", SettingItemSwitch.class);
    viewArertOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_three, "field 'arertThree' and method 'onClick'");
    target.arertThree = Utils.castView(view, R.id.arert_three, "field 'arertThree'", SettingItemSwitch.class);
    viewArertThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_two, "field 'arertTwo' and method 'onClick'");
    target.arertTwo = Utils.castView(view, R.id.arert_two, "field 'arertTwo'", SettingItemSwitch.class);
    viewArertTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only found and cast.
    target.devSupportAction = Utils.findRequiredViewAsType(source, R.id.dev_support_action, "field 'devSupportAction'", LinearLayout.class);
    target.ivSelect5 = Utils.findRequiredViewAsType(source, R.id.iv_select_5, "field 'ivSelect5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLay4, "field 'rlLay4' and method 'onClick'");
    target.rlLay4 = Utils.castView(view, R.id.rlLay4, "field 'rlLay4'", RelativeLayout.class);
    viewRlLay4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelect4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'ivSelect4'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevAlartModeActivity target = this.target;
    // A second unbind fails here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means later use of a view by the activity fails with a
    // NullPointerException.
    target.ivLeftIcon = null;
    target.t1 = null;
    target.tT1 = null;
    target.ivSelect1 = null;
    target.rlLay1 = null;
    target.ivLeftIcon2 = null;
    target.t2 = null;
    target.tT2 = null;
    target.ivSelect2 = null;
    target.rlLay2 = null;
    target.ivLeftIcon4 = null;
    target.t3 = null;
    target.tT3 = null;
    target.ivSelect3 = null;
    target.rlLay3 = null;
    target.arertTimes = null;
    target.rlLay5 = null;
    target.arertOne = null;
    target.arertThree = null;
    target.arertTwo = null;
    target.devSupportAction = null;
    target.ivSelect5 = null;
    target.rlLay4 = null;
    target.ivSelect4 = null;

    // Removing each listener stops a late click from reaching the unbound activity.
    viewRlLay1.setOnClickListener(null);
    viewRlLay1 = null;
    viewRlLay2.setOnClickListener(null);
    viewRlLay2 = null;
    viewRlLay3.setOnClickListener(null);
    viewRlLay3 = null;
    viewArertTimes.setOnClickListener(null);
    viewArertTimes = null;
    viewRlLay5.setOnClickListener(null);
    viewRlLay5 = null;
    viewArertOne.setOnClickListener(null);
    viewArertOne = null;
    viewArertThree.setOnClickListener(null);
    viewArertThree = null;
    viewArertTwo.setOnClickListener(null);
    viewArertTwo = null;
    viewRlLay4.setOnClickListener(null);
    viewRlLay4 = null;
  }
}
