/*
 * Binds the dialog's view fields to the views found by id in the inflated layout and routes clicks
 * on the skip text and the start button to target.onClick; unbind undoes all of it. The
 * constructor is marked for the UI thread, and each binding object supports a single unbind.
 */
package com.prilalix.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class TackPhotoTipPopWindow_ViewBinding implements Unbinder {
  private TackPhotoTipPopWindow target;

  /**
   * Kept only so that unbind can detach the click listeners installed here.
   */
  private View tvJumpOverView;
  private View btIsStartView;

  @UiThread
  public TackPhotoTipPopWindow_ViewBinding(final TackPhotoTipPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout, so a layout that loses one of these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'tvJumpOver' and method 'onClick'");
    target.tvJumpOver = Utils.castView(view, R.id.tv_jump_over, "field 'tvJumpOver'", TextView.class);
    tvJumpOverView = view;
    // The debouncing listener drops repeated clicks that arrive too close together, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_photo_tip, "field 'tvPhotoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_is_start, "field 'btIsStart' and method 'onClick'");
    target.btIsStart = Utils.castView(view, R.id.bt_is_start, "field 'btIsStart'", Button.class);
    btIsStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llPointLay = Utils.findRequiredViewAsType(source, R.id.ll_point_lay, "field 'llPointLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TackPhotoTipPopWindow target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJumpOver = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.tvPhotoTip = null;
    target.btIsStart = null;
    target.llPointLay = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the dialog reachable.
    tvJumpOverView.setOnClickListener(null);
    tvJumpOverView = null;
    btIsStartView.setOnClickListener(null);
    btIsStartView = null;
  }
}
