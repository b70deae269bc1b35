/*
 * Binds DevUpFirmActivity's annotated view fields to views looked up by id under a root view, and
 * sends upgrade-button clicks to target.onClick through a debouncing listener. unbind clears every
 * bound field and the click listener; a second call throws IllegalStateException.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;

public class DevUpFirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; the null check there detects a repeated unbind.
   */
  private DevUpFirmActivity target;

  /**
   * Kept so unbind can remove the click listener after the field is cleared.
   */
  private View devGoupClickView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public DevUpFirmActivity_ViewBinding(DevUpFirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevUpFirmActivity_ViewBinding(final DevUpFirmActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the message
    // names the field.
    target.activityGifGiv = Utils.findRequiredViewAsType(source, R.id.activity_gif_giv, "field 'activityGifGiv'", ImageView.class);
    target.devFirmOld = Utils.findRequiredViewAsType(source, R.id.dev_firm_old, "field 'devFirmOld'", TextView.class);
    target.devFirmFuture = Utils.findRequiredViewAsType(source, R.id.dev_firm_future, "field 'devFirmFuture'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.devTipUp = Utils.findRequiredViewAsType(source, R.id.dev_tip_up, "field 'devTipUp'", ScrollView.class);
    View view;
    // The button is looked up once and serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.dev_goup, "field 'devGoup' and method 'onClick'");
    target.devGoup = Utils.castView(view, R.id.dev_goup, "field 'devGoup'", Button.class);
    devGoupClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap does not start onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up_1, "field 'ivUp1'", ImageView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    target.addLimin = Utils.findRequiredViewAsType(source, R.id.add_limin, "field 'addLimin'", RelativeLayout.class);
    target.devUpPro = Utils.findRequiredViewAsType(source, R.id.dev_up_pro, "field 'devUpPro'", SaundProgressBar.class);
    target.devLoadingTip = Utils.findRequiredViewAsType(source, R.id.dev_loading_tip, "field 'devLoadingTip'", TextView.class);
    target.devLoadingContent = Utils.findRequiredViewAsType(source, R.id.dev_loading_content, "field 'devLoadingContent'", TextView.class);
    target.devLoading = Utils.findRequiredViewAsType(source, R.id.dev_loading, "field 'devLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DevUpFirmActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityGifGiv = null;
    target.devFirmOld = null;
    target.devFirmFuture = null;
    target.tvDesc = null;
    target.devTipUp = null;
    target.devGoup = null;
    target.ivUp = null;
    target.ivUp1 = null;
    target.ivComplete = null;
    target.addLimin = null;
    target.devUpPro = null;
    target.devLoadingTip = null;
    target.devLoadingContent = null;
    target.devLoading = null;

    // Detaching the listener stops a click after unbinding from calling into the activity.
    devGoupClickView.setOnClickListener(null);
    devGoupClickView = null;
  }
}
