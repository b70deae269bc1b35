/*
 * Binds TimeVideoActivity's layout the same way. Each of 21 views is found by id under a root and
 * stored in an activity field. Nine of them get a click listener that forwards to the single
 * onViewClicked(View), which must tell them apart by view id. The nine clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after clearing the
 * activity's fields. Construction must follow setContentView, and unbind can run only once.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class TimeVideoActivity_ViewBinding implements Unbinder {
  private TimeVideoActivity target;

  /**
   * One field per clickable view, nine in all; only these need their listeners removed in unbind.
   */
  private View ivBackView;

  private View tvSelectCurrentView;

  private View tvSelectAllView;

  private View tvCancelViewView;

  private View ivEditViewView;

  private View rlFilterDevLayView;

  private View rlFilterTimeLayView;

  private View btReloadView;

  private View btReloadRefreshView;

  public TimeVideoActivity_ViewBinding(TimeVideoActivity target) {
    // The single-argument constructor roots the search at the decor view, which covers the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public TimeVideoActivity_ViewBinding(final TimeVideoActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the found view can also receive the listener. If the id is
    // absent, the error names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife shares the enable flag among all its DebouncingOnClickListeners. Quick taps on
    // different buttons here therefore also collapse into one onViewClicked until the posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_current, "field 'tvSelectCurrent' and method 'onViewClicked'");
    target.tvSelectCurrent = Utils.castView(view, R.id.tv_select_current, "field 'tvSelectCurrent'", TextView.class);
    tvSelectCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.llSelectLay = Utils.findRequiredViewAsType(source, R.id.ll_select_lay, "field 'llSelectLay'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_view, "field 'tvCancelView' and method 'onViewClicked'");
    target.tvCancelView = Utils.castView(view, R.id.tv_cancel_view, "field 'tvCancelView'", TextView.class);
    tvCancelViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_view, "field 'ivEditView' and method 'onViewClicked'");
    target.ivEditView = Utils.castView(view, R.id.iv_edit_view, "field 'ivEditView'", ImageView.class);
    ivEditViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvDevs = Utils.findRequiredViewAsType(source, R.id.tv_devs, "field 'tvDevs'", TextView.class);
    // Layout containers can be click targets too: both filter rows forward taps to onViewClicked
    // just as the buttons do.
    view = Utils.findRequiredView(source, R.id.rl_filter_dev_lay, "field 'rlFilterDevLay' and method 'onViewClicked'");
    target.rlFilterDevLay = Utils.castView(view, R.id.rl_filter_dev_lay, "field 'rlFilterDevLay'", RelativeLayout.class);
    rlFilterDevLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_time_lay, "field 'rlFilterTimeLay' and method 'onViewClicked'");
    target.rlFilterTimeLay = Utils.castView(view, R.id.rl_filter_time_lay, "field 'rlFilterTimeLay'", RelativeLayout.class);
    rlFilterTimeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterLay = Utils.findRequiredViewAsType(source, R.id.filter_lay, "field 'filterLay'", LinearLayout.class);
    // Must be an androidx SwipeRefreshLayout; a view of another class under this id fails the cast
    // at bind time.
    target.refreshLay = Utils.findRequiredViewAsType(source, R.id.refreshLay, "field 'refreshLay'", SwipeRefreshLayout.class);
    target.tvNullDev = Utils.findRequiredViewAsType(source, R.id.tv_null_dev, "field 'tvNullDev'", TextView.class);
    // Both reload buttons route to the same onViewClicked, and the activity distinguishes them by
    // id.
    view = Utils.findRequiredView(source, R.id.bt_reload, "field 'btReload' and method 'onViewClicked'");
    target.btReload = Utils.castView(view, R.id.bt_reload, "field 'btReload'", Button.class);
    btReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNullDevLay = Utils.findRequiredViewAsType(source, R.id.rl_null_dev_lay, "field 'rlNullDevLay'", RelativeLayout.class);
    target.llLoadmoreLay = Utils.findRequiredViewAsType(source, R.id.ll_loadmore_lay, "field 'llLoadmoreLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_reload_refresh, "field 'btReloadRefresh' and method 'onViewClicked'");
    target.btReloadRefresh = Utils.castView(view, R.id.bt_reload_refresh, "field 'btReloadRefresh'", Button.class);
    btReloadRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If any earlier required view is missing, the constructor throws before reaching
    // here, and the activity's later fields stay unset.
    target.rlNetErrLay = Utils.findRequiredViewAsType(source, R.id.rl_net_err_lay, "field 'rlNetErrLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TimeVideoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 21 view fields so the activity no longer holds the views through them.
    target.ivBack = null;
    target.tvSelectCurrent = null;
    target.tvSelectAll = null;
    target.llSelectLay = null;
    target.tvTitle = null;
    target.tvCancelView = null;
    target.ivEditView = null;
    target.rlTitleLay = null;
    target.recyclerView = null;
    target.tvDevs = null;
    target.rlFilterDevLay = null;
    target.tvTimes = null;
    target.rlFilterTimeLay = null;
    target.filterLay = null;
    target.refreshLay = null;
    target.tvNullDev = null;
    target.btReload = null;
    target.rlNullDevLay = null;
    target.llLoadmoreLay = null;
    target.btReloadRefresh = null;
    target.rlNetErrLay = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // nulled, and each saved view is then dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectCurrentView.setOnClickListener(null);
    tvSelectCurrentView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvCancelViewView.setOnClickListener(null);
    tvCancelViewView = null;
    ivEditViewView.setOnClickListener(null);
    ivEditViewView = null;
    rlFilterDevLayView.setOnClickListener(null);
    rlFilterDevLayView = null;
    rlFilterTimeLayView.setOnClickListener(null);
    rlFilterTimeLayView = null;
    btReloadView.setOnClickListener(null);
    btReloadView = null;
    btReloadRefreshView.setOnClickListener(null);
    btReloadRefreshView = null;
  }
}
