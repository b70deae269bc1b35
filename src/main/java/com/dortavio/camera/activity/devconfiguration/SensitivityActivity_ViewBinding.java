/*
 * Connects SensitivityActivity's three SettingItemView fields to the layout and sends their clicks
 * to its onClick. The constructor finds each view by id in the given source (the window's decor
 * view when none is passed), casts it and stores it in the activity field. It also keeps its own
 * reference to each view, so unbind can later clear both the field and the click listener.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public class SensitivityActivity_ViewBinding implements Unbinder {
  private SensitivityActivity target;

  private View sisHeighView;

  private View sitMediumView;

  private View sitLowView;

  public SensitivityActivity_ViewBinding(SensitivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SensitivityActivity_ViewBinding(final SensitivityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sis_heigh, "field 'sisHeigh' and method 'onClick'");
    target.sisHeigh = Utils.castView(view, R.id.sis_heigh, "field 'sisHeigh'", SettingItemView.class);
    sisHeighView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest through doClick.
    // All three rows share one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sit_medium, "field 'sitMedium' and method 'onClick'");
    target.sitMedium = Utils.castView(view, R.id.sit_medium, "field 'sitMedium'", SettingItemView.class);
    sitMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sit_low, "field 'sitLow' and method 'onClick'");
    target.sitLow = Utils.castView(view, R.id.sit_low, "field 'sitLow'", SettingItemView.class);
    sitLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SensitivityActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sisHeigh = null;
    target.sitMedium = null;
    target.sitLow = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    sisHeighView.setOnClickListener(null);
    sisHeighView = null;
    sitMediumView.setOnClickListener(null);
    sitMediumView = null;
    sitLowView.setOnClickListener(null);
    sitLowView = null;
  }
}
