/*
 * Binds AddQRCodeForDevActivity's annotated fields to the views in its layout and wires click
 * handling. The constructor looks up each view by id, casts it to the field's type, and on six of
 * them installs a debouncing click listener that forwards to onViewClicked. unbind reverses this
 * and works only once.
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

import com.dortavio.camera.R;

public class AddQRCodeForDevActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which also marks the bindings as cleared.
   */
  private AddQRCodeForDevActivity target;

  /**
   * Clicked views kept apart from the typed fields so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewBtnNext;

  private View viewIvQrCode;

  private View viewBindOther;

  private View viewCtvHelp;

  private View viewRlBackLay;

  public AddQRCodeForDevActivity_ViewBinding(AddQRCodeForDevActivity target) {
    // With no root given, the activity's decor view is searched, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddQRCodeForDevActivity_ViewBinding(final AddQRCodeForDevActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout, so a layout change without
    // a matching field change fails during binding rather than later.
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that closely follows another, which adds to the
    // isFastClick checks inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    viewIvQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_other, "field 'bindOther' and method 'onViewClicked'");
    target.bindOther = Utils.castView(view, R.id.bind_other, "field 'bindOther'", TextView.class);
    viewBindOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_lay, "field 'llBottomLay'", LinearLayout.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_help, "field 'ctvHelp' and method 'onViewClicked'");
    target.ctvHelp = Utils.castView(view, R.id.ctv_help, "field 'ctvHelp'", TextView.class);
    viewCtvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_lay, "field 'rlBackLay' and method 'onViewClicked'");
    // rlBackLay also gets a touch listener in onCreate for brightness swipes, alongside this click
    // listener.
    target.rlBackLay = Utils.castView(view, R.id.rl_back_lay, "field 'rlBackLay'", RelativeLayout.class);
    viewRlBackLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddQRCodeForDevActivity target = this.target;
    // A second unbind fails fast instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the activity from keeping references
    // to each other after unbinding.
    target.rlTitleLay = null;
    target.ivBack = null;
    target.btnNext = null;
    target.ivQrCode = null;
    target.bindOther = null;
    target.llBottomLay = null;
    target.ivTip = null;
    target.tvTip = null;
    target.ctvHelp = null;
    target.rlBackLay = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewBindOther.setOnClickListener(null);
    viewBindOther = null;
    viewCtvHelp.setOnClickListener(null);
    viewCtvHelp = null;
    viewRlBackLay.setOnClickListener(null);
    viewRlBackLay = null;
  }
}
