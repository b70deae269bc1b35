/*
 * Binds the Old_DevUpFirmActivity views to its fields and routes taps on one button to the
 * activity. The constructor fills thirteen fields through required lookups, which throw if the
 * source lacks an id or the view has another type. unbind can run once; it nulls those fields and
 * removes the single click listener.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SaundProgressBar;
import com.dortavio.camera.R;

public class Old_DevUpFirmActivity_ViewBinding implements Unbinder {
  private Old_DevUpFirmActivity target;

  /**
   * Keeps the one clickable view so unbind can remove its listener.
   */
  private View view2131296853;

  public Old_DevUpFirmActivity_ViewBinding(Old_DevUpFirmActivity target) {
    // Binds against the decor view, so the activity's content must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public Old_DevUpFirmActivity_ViewBinding(final Old_DevUpFirmActivity target, View source) {
    this.target = target;

    View view;
    target.devFirmOld = Utils.findRequiredViewAsType(source, R.id.dev_firm_old, "field 'devFirmOld'", TextView.class);
    target.devFirmFuture = Utils.findRequiredViewAsType(source, R.id.dev_firm_future, "field 'devFirmFuture'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dev_goup, "field 'devGoup' and method 'onClick'");
    target.devGoup = Utils.castView(view, R.id.dev_goup, "field 'devGoup'", Button.class);
    view2131296853 = view;
    // This listener calls target.onClick with no argument, so the activity's handler takes no view
    // and, from this binding, serves only this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.devTipUp = Utils.findRequiredViewAsType(source, R.id.dev_tip_up, "field 'devTipUp'", ScrollView.class);
    // devUpPro must be a SaundProgressBar in the layout, not a stock progress bar, or the cast
    // fails.
    target.devUpPro = Utils.findRequiredViewAsType(source, R.id.dev_up_pro, "field 'devUpPro'", SaundProgressBar.class);
    target.devLoadingTip = Utils.findRequiredViewAsType(source, R.id.dev_loading_tip, "field 'devLoadingTip'", TextView.class);
    target.devLoadingContent = Utils.findRequiredViewAsType(source, R.id.dev_loading_content, "field 'devLoadingContent'", TextView.class);
    target.devLoading = Utils.findRequiredViewAsType(source, R.id.dev_loading, "field 'devLoading'", LinearLayout.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up_1, "field 'ivUp1'", ImageView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
    // activityGifGiv is bound as a plain ImageView, so any ImageView subclass at this id is
    // accepted.
    target.activityGifGiv = Utils.findRequiredViewAsType(source, R.id.activity_gif_giv, "field 'activityGifGiv'", ImageView.class);
  }

  @Override
  public void unbind() {
    Old_DevUpFirmActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devFirmOld = null;
    target.devFirmFuture = null;
    target.tvDesc = null;
    target.devGoup = null;
    target.devTipUp = null;
    target.devUpPro = null;
    target.devLoadingTip = null;
    target.devLoadingContent = null;
    target.devLoading = null;
    target.ivUp = null;
    target.ivUp1 = null;
    target.ivComplete = null;
    target.activityGifGiv = null;

    // The listener holds the activity, so it is removed before the saved view reference is
    // dropped.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
