/*
 * Wires the Old_DevSetTFActivity views into the activity's fields and routes taps to it. A
 * constructor looks up each view by id in a source view and assigns it to the matching activity
 * field. Four clickable views also get a DebouncingOnClickListener that calls target.onClick with
 * the tapped view. unbind reverses this once: it nulls every bound field and detaches the four
 * listeners, so construction must come first and the binding cannot be reused.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.NoMemoryCardView;
import com.dortavio.camera.R;

public class Old_DevSetTFActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private Old_DevSetTFActivity target;

  /**
   * This field and the three below keep the views that got click listeners, so unbind can detach
   * exactly those listeners later.
   */
  private View view2131296596;

  private View view2131298458;

  private View view2131298444;

  private View view2131296617;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set
   * before this runs, or the required lookups fail.
   */
  public Old_DevSetTFActivity_ViewBinding(Old_DevSetTFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup is required: if the id is absent from source or the view has another type,
   * it throws instead of leaving the field null, so the layout must hold every view listed here.
   */
  public Old_DevSetTFActivity_ViewBinding(final Old_DevSetTFActivity target, View source) {
    this.target = target;

    View view;
    target.hvSdSize = Utils.findRequiredViewAsType(source, R.id.hv_sd_size, "field 'hvSdSize'", SeekBar.class);
    target.tvSdSize = Utils.findRequiredViewAsType(source, R.id.tv_sd_size, "field 'tvSdSize'", TextView.class);
    target.tfSizeLay = Utils.findRequiredViewAsType(source, R.id.tf_size_lay, "field 'tfSizeLay'", LinearLayout.class);
    // Clickable views are found first and cast second because the same view object is both stored
    // in the field and saved for unbind; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.btn_format, "field 'btnFormat' and method 'onClick'");
    target.btnFormat = Utils.castView(view, R.id.btn_format, "field 'btnFormat'", Button.class);
    view2131296596 = view;
    // All four listeners call the one target.onClick with the tapped view, so onClick must tell
    // them apart by that view; the debouncing listener drops extra taps that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.formatLay = Utils.findRequiredViewAsType(source, R.id.format_lay, "field 'formatLay'", RelativeLayout.class);
    target.tfStorgeConfig = Utils.findRequiredViewAsType(source, R.id.tf_storge_config, "field 'tfStorgeConfig'", RelativeLayout.class);
    target.progressFormat = Utils.findRequiredViewAsType(source, R.id.progress_format, "field 'progressFormat'", ProgressBar.class);
    target.tvShouldFormat = Utils.findRequiredViewAsType(source, R.id.tv_should_format, "field 'tvShouldFormat'", TextView.class);
    target.tvTotalTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_total_title_1, "field 'tvTotalTitle1'", TextView.class);
    target.rlTotalTitleLay1 = Utils.findRequiredViewAsType(source, R.id.rl_total_title_lay_1, "field 'rlTotalTitleLay1'", RelativeLayout.class);
    target.tvTotalTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_total_title_2, "field 'tvTotalTitle2'", TextView.class);
    target.tvSdSize2 = Utils.findRequiredViewAsType(source, R.id.tv_sd_size_2, "field 'tvSdSize2'", TextView.class);
    target.hvSdSize2 = Utils.findRequiredViewAsType(source, R.id.hv_sd_size_2, "field 'hvSdSize2'", SeekBar.class);
    target.rlTotalTitleLay2 = Utils.findRequiredViewAsType(source, R.id.rl_total_title_lay_2, "field 'rlTotalTitleLay2'", RelativeLayout.class);
    target.tvViright = Utils.findRequiredViewAsType(source, R.id.tv_Viright, "field 'tvViright'", TextView.class);
    // Same find, cast, save and listen steps as btnFormat above.
    view = Utils.findRequiredView(source, R.id.rl_event_alarm_lay, "field 'rlEventAlarmLay' and method 'onClick'");
    target.rlEventAlarmLay = Utils.castView(view, R.id.rl_event_alarm_lay, "field 'rlEventAlarmLay'", RelativeLayout.class);
    view2131298458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_continuous_alarm_lay, "field 'rlContinuousAlarmLay' and method 'onClick'");
    target.rlContinuousAlarmLay = Utils.castView(view, R.id.rl_continuous_alarm_lay, "field 'rlContinuousAlarmLay'", RelativeLayout.class);
    view2131298444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEventAlarm = Utils.findRequiredViewAsType(source, R.id.iv_event_alarm, "field 'ivEventAlarm'", ImageView.class);
    target.ivContinuous = Utils.findRequiredViewAsType(source, R.id.iv_continuous, "field 'ivContinuous'", ImageView.class);
    target.llMainLay = Utils.findRequiredViewAsType(source, R.id.ll_main_lay, "field 'llMainLay'", LinearLayout.class);
    target.rlNetErrLay = Utils.findRequiredViewAsType(source, R.id.rl_net_err_lay, "field 'rlNetErrLay'", RelativeLayout.class);
    target.tvMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_msg_tip, "field 'tvMsgTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_try_query, "field 'btnTryQuery' and method 'onClick'");
    target.btnTryQuery = Utils.castView(view, R.id.btn_try_query, "field 'btnTryQuery'", Button.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMsgView = Utils.findRequiredViewAsType(source, R.id.iv_msg_view, "field 'ivMsgView'", ImageView.class);
    target.rlLowpowerLay = Utils.findRequiredViewAsType(source, R.id.rl_lowpower_lay, "field 'rlLowpowerLay'", RelativeLayout.class);
    // This field's type is NoMemoryCardView, so the view at this id must be that custom type, not
    // a plain RelativeLayout.
    target.rlNoMemoryCardLay = Utils.findRequiredViewAsType(source, R.id.rl_no_memory_card_lay, "field 'rlNoMemoryCardLay'", NoMemoryCardView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the clearing below still has the
    // activity to work on.
    Old_DevSetTFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every bound view reference means later use of these fields in the activity sees
    // null rather than a detached view.
    target.hvSdSize = null;
    target.tvSdSize = null;
    target.tfSizeLay = null;
    target.btnFormat = null;
    target.formatLay = null;
    target.tfStorgeConfig = null;
    target.progressFormat = null;
    target.tvShouldFormat = null;
    target.tvTotalTitle1 = null;
    target.rlTotalTitleLay1 = null;
    target.tvTotalTitle2 = null;
    target.tvSdSize2 = null;
    target.hvSdSize2 = null;
    target.rlTotalTitleLay2 = null;
    target.tvViright = null;
    target.rlEventAlarmLay = null;
    target.rlContinuousAlarmLay = null;
    target.ivEventAlarm = null;
    target.ivContinuous = null;
    target.llMainLay = null;
    target.rlNetErrLay = null;
    target.tvMsgTip = null;
    target.btnTryQuery = null;
    target.ivMsgView = null;
    target.rlLowpowerLay = null;
    target.rlNoMemoryCardLay = null;

    // Each anonymous listener holds the activity, so listeners are removed from the views before
    // the saved view references are dropped.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131298458.setOnClickListener(null);
    view2131298458 = null;
    view2131298444.setOnClickListener(null);
    view2131298444 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
