/*
 * ButterKnife-style binder that looks up six views by id in the given source view and stores them,
 * checked by type, in the fragment's fields. unbind nulls those fields and may be called only
 * once.
 */
package com.dortavio.camera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalix.views.SinkingView;
import com.dortavio.camera.R;

public class FourGRemainingTrafficFrg_ViewBinding implements Unbinder {
  private FourGRemainingTrafficFrg target;

  public FourGRemainingTrafficFrg_ViewBinding(FourGRemainingTrafficFrg target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type, naming the
    // field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.sinking = Utils.findRequiredViewAsType(source, R.id.sinking, "field 'sinking'", SinkingView.class);
    target.tvRemainingFlow = Utils.findRequiredViewAsType(source, R.id.tv_remaining_flow, "field 'tvRemainingFlow'", TextView.class);
    target.tvTotalFlow = Utils.findRequiredViewAsType(source, R.id.tv_total_flow, "field 'tvTotalFlow'", TextView.class);
    target.rlSinkingLay = Utils.findRequiredViewAsType(source, R.id.rl_sinking_lay, "field 'rlSinkingLay'", RelativeLayout.class);
    target.settlementDate = Utils.findRequiredViewAsType(source, R.id.settlement_date, "field 'settlementDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FourGRemainingTrafficFrg target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any further call is detected as a repeat.
    this.target = null;

    target.image = null;
    target.sinking = null;
    target.tvRemainingFlow = null;
    target.tvTotalFlow = null;
    target.rlSinkingLay = null;
    target.settlementDate = null;
  }
}
