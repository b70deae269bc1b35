/*
 * Binds a DevSetCloudActivity's layout views to its fields and sends clicks from ten of those
 * views to the activity's single onClick method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id under a source view, casts it to the field's type
 * and, for clickable views, installs a debounced listener. It keeps its own reference to each
 * clickable view so that unbind can detach the listeners later. unbind nulls every field it set on
 * the activity, drops those references, and may run only once per binding.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevSetCloudActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private DevSetCloudActivity target;

  /**
   * References to the ten views that got click listeners, kept so unbind can detach them; the
   * views behind cloudSetYunViewRef and cloudTimingStorageViewRef have no activity field, so these
   * are their only handles.
   */
  private View payBtngoViewRef;
  private View cPayMenuViewRef;
  private View cloudIgViewRef;
  private View cloudTitleTipViewRef;
  private View cloudBtnTogetViewRef;
  private View cPayMenuTimingViewRef;
  private View cloudSetViewRef;
  private View cloudSetOutViewRef;
  private View cloudSetYunViewRef;
  private View cloudTimingStorageViewRef;

  public DevSetCloudActivity_ViewBinding(DevSetCloudActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set when
    // this runs; otherwise the required lookups below throw because the ids are absent.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws as soon as its id is missing or its view is the wrong type, so a
   * layout lacking any id here stops binding partway through, with earlier fields already
   * assigned.
   */
  public DevSetCloudActivity_ViewBinding(final DevSetCloudActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, since the found view must be
    // kept after the cast.
    View view;
    // The description string only feeds the error message if the id is not found, naming both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.pay_btngo, "field 'payBtngo' and method 'onClick'");
    target.payBtngo = Utils.castView(view, R.id.pay_btngo, "field 'payBtngo'", Button.class);
    payBtngoViewRef = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // re-enables it, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick and passes the clicked view,
        // which is the only thing identifying which control was pressed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_pay_menu, "field 'cPayMenu' and method 'onClick'");
    target.cPayMenu = Utils.castView(view, R.id.c_pay_menu, "field 'cPayMenu'", TextView.class);
    cPayMenuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field use the combined find-and-cast call and keep no reference here,
    // because there is no listener to remove later.
    target.cPayEndtime = Utils.findRequiredViewAsType(source, R.id.c_pay_endtime, "field 'cPayEndtime'", TextView.class);
    target.cPayNextMenu = Utils.findRequiredViewAsType(source, R.id.c_pay_next_menu, "field 'cPayNextMenu'", TextView.class);
    target.cPayEndDay = Utils.findRequiredViewAsType(source, R.id.c_pay_end_day, "field 'cPayEndDay'", TextView.class);
    target.cPayPar = Utils.findRequiredViewAsType(source, R.id.c_pay_par, "field 'cPayPar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cloud_ig, "field 'cloudIg' and method 'onClick'");
    target.cloudIg = Utils.castView(view, R.id.cloud_ig, "field 'cloudIg'", ImageView.class);
    cloudIgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cloudToget = Utils.findRequiredViewAsType(source, R.id.cloud_toget, "field 'cloudToget'", RelativeLayout.class);
    target.cloudV = Utils.findRequiredViewAsType(source, R.id.cloud_v, "field 'cloudV'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cloud_title_tip, "field 'cloudTitleTip' and method 'onClick'");
    target.cloudTitleTip = Utils.castView(view, R.id.cloud_title_tip, "field 'cloudTitleTip'", TextView.class);
    cloudTitleTipViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_btn_toget, "field 'cloudBtnToget' and method 'onClick'");
    target.cloudBtnToget = Utils.castView(view, R.id.cloud_btn_toget, "field 'cloudBtnToget'", Button.class);
    cloudBtnTogetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cloudTitleTip1 = Utils.findRequiredViewAsType(source, R.id.cloud_title_tip1, "field 'cloudTitleTip1'", TextView.class);
    target.rlCapacotyLay = Utils.findRequiredViewAsType(source, R.id.rl_capacoty_lay, "field 'rlCapacotyLay'", RelativeLayout.class);
    // Bound as a SeekBar; no listener is attached here, so any change handling has to be set up by
    // the activity itself.
    target.skbStorage = Utils.findRequiredViewAsType(source, R.id.skb_storage, "field 'skbStorage'", SeekBar.class);
    target.tvUsedStorage = Utils.findRequiredViewAsType(source, R.id.tv_used_storage, "field 'tvUsedStorage'", TextView.class);
    target.tvAllStorage = Utils.findRequiredViewAsType(source, R.id.tv_all_storage, "field 'tvAllStorage'", TextView.class);
    target.ivAutoRenewal = Utils.findRequiredViewAsType(source, R.id.iv_auto_renewal, "field 'ivAutoRenewal'", ImageView.class);
    target.cPayTiming = Utils.findRequiredViewAsType(source, R.id.c_pay_timing, "field 'cPayTiming'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.c_pay_menu_timing, "field 'cPayMenuTiming' and method 'onClick'");
    target.cPayMenuTiming = Utils.castView(view, R.id.c_pay_menu_timing, "field 'cPayMenuTiming'", TextView.class);
    cPayMenuTimingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_set, "field 'cloudSet' and method 'onClick'");
    target.cloudSet = Utils.castView(view, R.id.cloud_set, "field 'cloudSet'", ImageView.class);
    cloudSetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cPayEndDayTiming = Utils.findRequiredViewAsType(source, R.id.c_pay_end_day_timing, "field 'cPayEndDayTiming'", TextView.class);
    target.cPayEndtimeTiming = Utils.findRequiredViewAsType(source, R.id.c_pay_endtime_timing, "field 'cPayEndtimeTiming'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.tip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field 'tip3'", TextView.class);
    target.ivTip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'ivTip1'", ImageView.class);
    target.ivTip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'ivTip2'", ImageView.class);
    target.ivTip3 = Utils.findRequiredViewAsType(source, R.id.iv_tip3, "field 'ivTip3'", ImageView.class);
    target.tvTip1Info = Utils.findRequiredViewAsType(source, R.id.tv_tip1_info, "field 'tvTip1Info'", TextView.class);
    target.tvTip2Info = Utils.findRequiredViewAsType(source, R.id.tv_tip2_info, "field 'tvTip2Info'", TextView.class);
    target.tvTip3Info = Utils.findRequiredViewAsType(source, R.id.tv_tip3_info, "field 'tvTip3Info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cloud_set_out, "field 'cloudSetOut' and method 'onClick'");
    target.cloudSetOut = Utils.castView(view, R.id.cloud_set_out, "field 'cloudSetOut'", ImageView.class);
    cloudSetOutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view gets a listener but no activity field, so its description names only the method;
    // the activity can reach it only through the click's view argument.
    view = Utils.findRequiredView(source, R.id.cloud_set_yun, "method 'onClick'");
    cloudSetYunViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as the view above: listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.cloud_timing_storage, "method 'onClick'");
    cloudTimingStorageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing the field, so the activity's fields can still be reached
    // after this binding has marked itself released.
    DevSetCloudActivity target = this.target;
    // A second unbind call lands here and throws instead of failing on the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding these views after
    // unbinding; the two listener-only views never had fields and are not listed.
    target.payBtngo = null;
    target.cPayMenu = null;
    target.cPayEndtime = null;
    target.cPayNextMenu = null;
    target.cPayEndDay = null;
    target.cPayPar = null;
    target.cloudIg = null;
    target.cloudToget = null;
    target.cloudV = null;
    target.cloudTitleTip = null;
    target.cloudBtnToget = null;
    target.cloudTitleTip1 = null;
    target.rlCapacotyLay = null;
    target.skbStorage = null;
    target.tvUsedStorage = null;
    target.tvAllStorage = null;
    target.ivAutoRenewal = null;
    target.cPayTiming = null;
    target.cPayMenuTiming = null;
    target.cloudSet = null;
    target.cPayEndDayTiming = null;
    target.cPayEndtimeTiming = null;
    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
    target.ivTip1 = null;
    target.ivTip2 = null;
    target.ivTip3 = null;
    target.tvTip1Info = null;
    target.tvTip2Info = null;
    target.tvTip3Info = null;
    target.cloudSetOut = null;

    // Each anonymous listener captures the activity, so removing it from its view stops the view
    // tree from keeping the activity reachable through the listener.
    payBtngoViewRef.setOnClickListener(null);
    payBtngoViewRef = null;
    cPayMenuViewRef.setOnClickListener(null);
    cPayMenuViewRef = null;
    cloudIgViewRef.setOnClickListener(null);
    cloudIgViewRef = null;
    cloudTitleTipViewRef.setOnClickListener(null);
    cloudTitleTipViewRef = null;
    cloudBtnTogetViewRef.setOnClickListener(null);
    cloudBtnTogetViewRef = null;
    cPayMenuTimingViewRef.setOnClickListener(null);
    cPayMenuTimingViewRef = null;
    cloudSetViewRef.setOnClickListener(null);
    cloudSetViewRef = null;
    cloudSetOutViewRef.setOnClickListener(null);
    cloudSetOutViewRef = null;
    // These last two views exist here only as references, so their listeners are cleared the same
    // way as those of the field-bound views.
    cloudSetYunViewRef.setOnClickListener(null);
    cloudSetYunViewRef = null;
    cloudTimingStorageViewRef.setOnClickListener(null);
    cloudTimingStorageViewRef = null;
  }
}
