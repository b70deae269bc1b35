/*
 * Looks up CloudPlayActivity's views by id, assigns them to the activity's fields and wires click
 * listeners. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Clickable views are also kept in private fields so unbind can
 * remove their listeners after the activity's fields are nulled. Every click goes to onClick with
 * the clicked view, except tvPackgBtn, which calls onViewClicked, so onClick must tell the views
 * apart by the one it receives.
 */
package com.dortavio.camera.activity.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.prilalix.player.PrilaLixPlayControl;

/**
 * Binds the views and listeners of CloudPlayActivity by resource id and clears them again in unbind().
 */
public class CloudPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the binding as already
   * released.
   */
  private CloudPlayActivity target;

  /**
   * These private view fields are kept only so unbind can detach each listener. The activity's own
   * field for the same view is cleared separately.
   */
  private View ivDelView;
  private View tvPackgBtnView;
  private View ivBackView;
  private View btnGotoRechargeView;
  private View tvOneTouchCallView;
  private View tvShareItView;
  private View tvDownloadItView;

  public CloudPlayActivity_ViewBinding(CloudPlayActivity target) {
    // The decor view is the search root, so setContentView must already have run and every bound
    // id must exist in the window. A missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPlayActivity_ViewBinding(final CloudPlayActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view across its lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has a different type.
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", PrilaLixPlayControl.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // DebouncingOnClickListener suppresses repeated rapid clicks, so a burst of taps does not run
    // onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the final target captured from the constructor, not this.target, so
        // it keeps working until unbind removes it.
        target.onClick(p0);
      }
    });
    // Views without handlers are only assigned to the activity, and no private copy is kept
    // because unbind has no listener to remove from them.
    target.llLoadmoreTipLay = Utils.findRequiredViewAsType(source, R.id.ll_loadmore_tip_lay, "field 'llLoadmoreTipLay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.llBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_lay, "field 'llBottomLay'", LinearLayout.class);
    // tvPackgBtn is the only view routed to onViewClicked, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.tv_packg_btn, "field 'tvPackgBtn' and method 'onViewClicked'");
    target.tvPackgBtn = Utils.castView(view, R.id.tv_packg_btn, "field 'tvPackgBtn'", TextView.class);
    tvPackgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNoPackgeLay = Utils.findRequiredViewAsType(source, R.id.rl_no_packge_lay, "field 'rlNoPackgeLay'", RelativeLayout.class);
    target.tvPackgeMsg = Utils.findRequiredViewAsType(source, R.id.tv_packge_msg, "field 'tvPackgeMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlStorageExpiredLay = Utils.findRequiredViewAsType(source, R.id.rl_storage_expired_lay, "field 'rlStorageExpiredLay'", RelativeLayout.class);
    target.tvStorageExpired = Utils.findRequiredViewAsType(source, R.id.tv_storage_expired, "field 'tvStorageExpired'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_goto_recharge, "field 'btnGotoRecharge' and method 'onClick'");
    target.btnGotoRecharge = Utils.castView(view, R.id.btn_goto_recharge, "field 'btnGotoRecharge'", TextView.class);
    btnGotoRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_touch_call, "field 'tvOneTouchCall' and method 'onClick'");
    target.tvOneTouchCall = Utils.castView(view, R.id.tv_one_touch_call, "field 'tvOneTouchCall'", TextView.class);
    tvOneTouchCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_it, "field 'tvShareIt' and method 'onClick'");
    target.tvShareIt = Utils.castView(view, R.id.tv_share_it, "field 'tvShareIt'", TextView.class);
    tvShareItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_it, "field 'tvDownloadIt' and method 'onClick'");
    target.tvDownloadIt = Utils.castView(view, R.id.tv_download_it, "field 'tvDownloadIt'", TextView.class);
    tvDownloadItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of unbind can still
    // reach the activity.
    CloudPlayActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null here, so activity code that runs after unbind must
    // not assume they are set.
    target.rlTitleLay = null;
    target.mnPlayControl = null;
    target.ivDel = null;
    target.llLoadmoreTipLay = null;
    target.recyclerView = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.llBottomLay = null;
    target.tvPackgBtn = null;
    target.rlNoPackgeLay = null;
    target.tvPackgeMsg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlStorageExpiredLay = null;
    target.tvStorageExpired = null;
    target.btnGotoRecharge = null;
    target.tvOneTouchCall = null;
    target.tvShareIt = null;
    target.tvDownloadIt = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and the cached view is then dropped too.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvPackgBtnView.setOnClickListener(null);
    tvPackgBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGotoRechargeView.setOnClickListener(null);
    btnGotoRechargeView = null;
    tvOneTouchCallView.setOnClickListener(null);
    tvOneTouchCallView = null;
    tvShareItView.setOnClickListener(null);
    tvShareItView = null;
    tvDownloadItView.setOnClickListener(null);
    tvDownloadItView = null;
  }
}
