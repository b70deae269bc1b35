/*
 * Binds the device-setting list and its swipe-refresh container of LinkDevSetActivity into the
 * activity's fields by resource id, and sets them back to null in unbind. The one-argument
 * constructor searches the window's decor view, so the layout must be set first.
 */
package com.dortavio.camera.activity.iotlink;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LinkDevSetActivity_ViewBinding implements Unbinder {
  private LinkDevSetActivity target;

  public LinkDevSetActivity_ViewBinding(LinkDevSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkDevSetActivity_ViewBinding(LinkDevSetActivity target, View source) {
    this.target = target;

    target.linkDevsetRv = Utils.findRequiredViewAsType(source, R.id.link_devset_rv, "field 'linkDevsetRv'", RecyclerView.class);
    target.linkDevsetSwipe = Utils.findRequiredViewAsType(source, R.id.link_devset_swipe, "field 'linkDevsetSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LinkDevSetActivity target = this.target;
    // The first unbind clears the target, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkDevsetRv = null;
    target.linkDevsetSwipe = null;
  }
}
