/*
 * Binds the preset list and its swipe-refresh container of LinkDoPtzPointActivity into the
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

public class LinkDoPtzPointActivity_ViewBinding implements Unbinder {
  private LinkDoPtzPointActivity target;

  public LinkDoPtzPointActivity_ViewBinding(LinkDoPtzPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkDoPtzPointActivity_ViewBinding(LinkDoPtzPointActivity target, View source) {
    this.target = target;

    target.ptzRv = Utils.findRequiredViewAsType(source, R.id.ptz_rv, "field 'ptzRv'", RecyclerView.class);
    target.ptzSwipe = Utils.findRequiredViewAsType(source, R.id.ptz_swipe, "field 'ptzSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LinkDoPtzPointActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptzRv = null;
    target.ptzSwipe = null;
  }
}
