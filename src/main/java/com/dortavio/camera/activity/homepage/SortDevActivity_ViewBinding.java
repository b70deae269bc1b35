/*
 * Connects SortDevActivity's views to its fields and sends clicks on the back arrow and the
 * complete button to onViewClicked. The one-argument constructor binds against the activity's
 * decor view. The two-argument constructor looks up each view by id and throws if a required view
 * is missing or has the wrong type. unbind clears the fields and both click listeners, and it can
 * run only once.
 */
package com.dortavio.camera.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class SortDevActivity_ViewBinding implements Unbinder {
  private SortDevActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f090479;

  private View view7f090ba9;

  public SortDevActivity_ViewBinding(SortDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortDevActivity_ViewBinding(final SortDevActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090479 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, so a quick
    // double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f090ba9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.liveTitleRl = Utils.findRequiredViewAsType(source, R.id.live_title_rl, "field 'liveTitleRl'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortDevActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvComplete = null;
    target.tvTitle = null;
    target.liveTitleRl = null;
    target.recycler = null;

    view7f090479.setOnClickListener(null);
    view7f090479 = null;
    view7f090ba9.setOnClickListener(null);
    view7f090ba9 = null;
  }
}
