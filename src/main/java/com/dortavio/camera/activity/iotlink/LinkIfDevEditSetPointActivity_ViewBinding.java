/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields to their layout views and clears
 * them again on unbind.
 */
package com.dortavio.camera.activity.iotlink;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LinkIfDevEditSetPointActivity_ViewBinding implements Unbinder {
  private LinkIfDevEditSetPointActivity target;

  public LinkIfDevEditSetPointActivity_ViewBinding(LinkIfDevEditSetPointActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LinkIfDevEditSetPointActivity_ViewBinding(LinkIfDevEditSetPointActivity target,
      View source) {
    this.target = target;

    target.linkDevsetRv = Utils.findRequiredViewAsType(source, R.id.link_devset_rv, "field 'linkDevsetRv'", RecyclerView.class);
    target.linkDevsetSwipe = Utils.findRequiredViewAsType(source, R.id.link_devset_swipe, "field 'linkDevsetSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LinkIfDevEditSetPointActivity target = this.target;
    // A second unbind is an error, since the target reference has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkDevsetRv = null;
    target.linkDevsetSwipe = null;
  }
}
