/*
 * Connects LiveSetActivity's three setting rows to their layout views and sends every click on
 * them to the activity's onClick. ButterKnife's DebouncingOnClickListener drops rapid repeated
 * clicks. The clicked views are kept in fields so that unbind can detach their listeners and clear
 * the activity's references.
 */
package com.dortavio.camera.activity.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public class LiveSetActivity_ViewBinding implements Unbinder {
  private LiveSetActivity target;

  private View view7f090257;

  private View view7f090269;

  private View view7f0909be;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public LiveSetActivity_ViewBinding(LiveSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveSetActivity_ViewBinding(final LiveSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without these rows
    // fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.dev_install, "field 'devInstall' and method 'onClick'");
    target.devInstall = Utils.castView(view, R.id.dev_install, "field 'devInstall'", SettingItemSwitch.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_model_eye, "field 'devModelEye' and method 'onClick'");
    target.devModelEye = Utils.castView(view, R.id.dev_model_eye, "field 'devModelEye'", SettingItemView.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_phone, "field 'setPhone' and method 'onClick'");
    target.setPhone = Utils.castView(view, R.id.set_phone, "field 'setPhone'", SettingItemView.class);
    view7f0909be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveSetActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devInstall = null;
    target.devModelEye = null;
    target.setPhone = null;

    // Removing the listeners stops the views from holding the target through the anonymous click
    // handlers.
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f0909be.setOnClickListener(null);
    view7f0909be = null;
  }
}
