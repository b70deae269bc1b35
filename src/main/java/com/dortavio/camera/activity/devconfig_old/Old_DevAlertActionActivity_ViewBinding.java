/*
 * Connects the activity's five setting rows to its fields and its onClick handler, and undoes this
 * on unbind. The constructor finds each view by id, casts it into the matching activity field,
 * keeps the view in a field of its own and attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the activity fields, removes the listeners and releases the stored
 * views.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public class Old_DevAlertActionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also marks the binding as cleared.
   */
  private Old_DevAlertActionActivity target;

  /**
   * The five view fields exist only so unbind can remove their click listeners later.
   */
  private View view2131296479;

  private View view2131296484;

  private View view2131296480;

  private View view2131296482;

  private View view2131296483;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set or the
   * required views will not be found.
   */
  public Old_DevAlertActionActivity_ViewBinding(Old_DevAlertActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Old_DevAlertActionActivity_ViewBinding(final Old_DevAlertActionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and castView fails if the view is
    // not the expected class.
    view = Utils.findRequiredView(source, R.id.arert_one, "field 'arertOne' and method 'onClick'");
    target.arertOne = Utils.castView(view, R.id.arert_one, "field 'arertOne'", SettingItemSwitch.class);
    view2131296479 = view;
    // The debouncing listener is ButterKnife's guard against repeated quick taps; all five rows
    // forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_two, "field 'arertTwo' and method 'onClick'");
    target.arertTwo = Utils.castView(view, R.id.arert_two, "field 'arertTwo'", SettingItemSwitch.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_three, "field 'arertThree' and method 'onClick'");
    target.arertThree = Utils.castView(view, R.id.arert_three, "field 'arertThree'", SettingItemSwitch.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_ttip, "field 'arertTtip' and method 'onClick'");
    target.arertTtip = Utils.castView(view, R.id.arert_ttip, "field 'arertTtip'", SettingItemView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arert_ttipoff, "field 'arertTtipoff' and method 'onClick'");
    target.arertTtipoff = Utils.castView(view, R.id.arert_ttipoff, "field 'arertTtipoff'", SettingItemView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Old_DevAlertActionActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arertOne = null;
    target.arertTwo = null;
    target.arertThree = null;
    target.arertTtip = null;
    target.arertTtipoff = null;

    // Removing listeners drops their references to the activity, so the views no longer keep it
    // reachable.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
