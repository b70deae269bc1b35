/*
 * Looks up the views of AddNvrIpcActivity by id inside a source view, stores them in the
 * activity's fields, and sends taps on five of them to onViewClicked. Each clickable view is kept
 * in its own field so that unbind can detach its listener. unbind clears the activity's fields and
 * those listeners and refuses a second call.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.RadarView;
import com.dortavio.camera.R;

public class AddNvrIpcActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddNvrIpcActivity target;

  /**
   * view7f090cef and the four fields below each hold one clickable view, kept only so unbind can
   * clear its listener.
   */
  private View view7f090cef;

  private View view7f090169;

  private View view7f090809;

  private View view7f0904b1;

  private View view7f090479;

  public AddNvrIpcActivity_ViewBinding(AddNvrIpcActivity target) {
    // Binds against the window's decor view, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddNvrIpcActivity_ViewBinding(final AddNvrIpcActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description, naming the field and method, if the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_time_out_tip, "field 'tvTimeOutTip' and method 'onViewClicked'");
    target.tvTimeOutTip = Utils.castView(view, R.id.tv_time_out_tip, "field 'tvTimeOutTip'", TextView.class);
    view7f090cef = view;
    // Passes the tap to onViewClicked through ButterKnife's debouncing listener, which suppresses
    // repeated clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, with no field kept here.
    target.tvMatchingTip = Utils.findRequiredViewAsType(source, R.id.tv_matching_tip, "field 'tvMatchingTip'", TextView.class);
    target.tvChannelFullTip = Utils.findRequiredViewAsType(source, R.id.tv_channel_full_tip, "field 'tvChannelFullTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radarView, "field 'radarView' and method 'onViewClicked'");
    target.radarView = Utils.castView(view, R.id.radarView, "field 'radarView'", RadarView.class);
    view7f090809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNetErrLay = Utils.findRequiredViewAsType(source, R.id.rl_net_err_lay, "field 'rlNetErrLay'", RelativeLayout.class);
    target.rlRaderLay = Utils.findRequiredViewAsType(source, R.id.rl_rader_lay, "field 'rlRaderLay'", RelativeLayout.class);
    target.rlMatchingMsgLay = Utils.findRequiredViewAsType(source, R.id.rl_matching_msg_lay, "field 'rlMatchingMsgLay'", RelativeLayout.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_try_query, "field 'btnTryQuery' and method 'onViewClicked'");
    target.btnTryQuery = Utils.castView(view, R.id.btn_try_query, "field 'btnTryQuery'", Button.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_explain, "field 'ivExplain' and method 'onViewClicked'");
    target.ivExplain = Utils.castView(view, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityBaseTitleRl = Utils.findRequiredViewAsType(source, R.id.activity_base_title_rl, "field 'activityBaseTitleRl'", RelativeLayout.class);
    target.tvMatching = Utils.findRequiredViewAsType(source, R.id.tv_matching, "field 'tvMatching'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddNvrIpcActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; touching them afterwards throws a
    // NullPointerException.
    target.tvTimeOutTip = null;
    target.tvMatchingTip = null;
    target.tvChannelFullTip = null;
    target.radarView = null;
    target.rlNetErrLay = null;
    target.rlRaderLay = null;
    target.rlMatchingMsgLay = null;
    target.tvImage = null;
    target.btnTryQuery = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivExplain = null;
    target.activityBaseTitleRl = null;
    target.tvMatching = null;
    target.recycler = null;

    // Removes each click listener so these views no longer call back into the activity.
    view7f090cef.setOnClickListener(null);
    view7f090cef = null;
    view7f090809.setOnClickListener(null);
    view7f090809 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
  }
}
