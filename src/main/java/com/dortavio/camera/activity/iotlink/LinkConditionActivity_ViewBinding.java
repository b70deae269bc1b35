/*
 * Binds the condition list and its swipe-refresh container of LinkConditionActivity into the
 * activity's fields by resource id, and sets them back to null in unbind. The one-argument
 * constructor looks the views up under the window's decor view, so the layout must already be set.
 */
package com.dortavio.camera.activity.iotlink;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LinkConditionActivity_ViewBinding implements Unbinder {
  private LinkConditionActivity target;

  public LinkConditionActivity_ViewBinding(LinkConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkConditionActivity_ViewBinding(LinkConditionActivity target, View source) {
    this.target = target;

    target.linkConditionRv = Utils.findRequiredViewAsType(source, R.id.link_condition_rv, "field 'linkConditionRv'", RecyclerView.class);
    target.linkConditionSwipe = Utils.findRequiredViewAsType(source, R.id.link_condition_swipe, "field 'linkConditionSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LinkConditionActivity target = this.target;
    // The target reference is cleared on the first unbind, so a second call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkConditionRv = null;
    target.linkConditionSwipe = null;
  }
}
