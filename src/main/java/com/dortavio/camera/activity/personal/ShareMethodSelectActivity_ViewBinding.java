/*
 * Looks up the share-method screen's views inside a root view, stores them in the activity's
 * fields, and sends clicks on the account-sharing and QR-code-sharing rows to the activity's
 * onViewClicked. The constructor does all of the binding, and unbind reverses it once by clearing
 * the fields and removing both click listeners.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ShareMethodSelectActivity_ViewBinding implements Unbinder {
  private ShareMethodSelectActivity target;

  private View view7f0905d4;

  private View view7f0905d7;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this constructor runs.
   */
  public ShareMethodSelectActivity_ViewBinding(ShareMethodSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareMethodSelectActivity_ViewBinding(final ShareMethodSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the field when the id is
    // missing. The typed lookups also throw when the view has a different type.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvNoshareHistory = Utils.findRequiredViewAsType(source, R.id.tv_noshare_history, "field 'tvNoshareHistory'", TextView.class);
    target.rlRecyclerLay = Utils.findRequiredViewAsType(source, R.id.rl_recycler_lay, "field 'rlRecyclerLay'", RelativeLayout.class);
    target.llBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_lay, "field 'llBottomLay'", LinearLayout.class);
    // Both rows call the same onViewClicked with the clicked view, so the activity tells them
    // apart by id. The debouncing listener drops taps that follow too closely.
    view = Utils.findRequiredView(source, R.id.ll_Account_sharing, "method 'onViewClicked'");
    // Kept so that unbind can detach this listener later.
    view7f0905d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_QR_code_sharing, "method 'onViewClicked'");
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareMethodSelectActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.recycler = null;
    target.tvNoshareHistory = null;
    target.rlRecyclerLay = null;
    target.llBottomLay = null;

    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
  }
}
