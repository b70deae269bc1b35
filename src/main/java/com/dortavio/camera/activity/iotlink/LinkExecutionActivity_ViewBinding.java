/*
 * Butter Knife binding for LinkExecutionActivity: its constructors resolve the grid and swipe
 * views by id into the activity's fields, and unbind clears those fields again.
 */
package com.dortavio.camera.activity.iotlink;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class LinkExecutionActivity_ViewBinding implements Unbinder {
  private LinkExecutionActivity target;

  @UiThread
  public LinkExecutionActivity_ViewBinding(LinkExecutionActivity target) {
    // Binds against the decor view, so this works only after the activity's layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkExecutionActivity_ViewBinding(LinkExecutionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type.
    target.linkExecutionRv = Utils.findRequiredViewAsType(source, R.id.link_execution_rv, "field 'linkExecutionRv'", RecyclerView.class);
    target.linkExecutionSwipe = Utils.findRequiredViewAsType(source, R.id.link_execution_swipe, "field 'linkExecutionSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkExecutionActivity target = this.target;
    // unbind can run once; target is null after that, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkExecutionRv = null;
    target.linkExecutionSwipe = null;
  }
}
