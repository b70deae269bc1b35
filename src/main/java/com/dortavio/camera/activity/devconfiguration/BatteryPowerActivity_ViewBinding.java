/*
 * Connects BatteryPowerActivity's annotated fields to the views found by resource id under a root
 * view. It routes clicks on the refresh button to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by nulling each field and removing the click
 * listener, and it may be called only once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class BatteryPowerActivity_ViewBinding implements Unbinder {
  private BatteryPowerActivity target;

  /**
   * Keeps the refresh button so that unbind can remove its click listener after the target fields
   * are cleared.
   */
  private View view2131296560;

  public BatteryPowerActivity_ViewBinding(BatteryPowerActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BatteryPowerActivity_ViewBinding(final BatteryPowerActivity target, View source) {
    this.target = target;

    View view;
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvLowBatteryWarning = Utils.findRequiredViewAsType(source, R.id.tv_low_battery_warning, "field 'tvLowBatteryWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tv_battery_status, "field 'tvBatteryStatus'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.llOtherInfo = Utils.findRequiredViewAsType(source, R.id.ll_other_info, "field 'llOtherInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BatteryPowerActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBattery = null;
    target.tvLowBatteryWarning = null;
    target.btRefresh = null;
    target.tvBatteryStatus = null;
    target.tvSuggest = null;
    target.llOtherInfo = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // click handler.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
