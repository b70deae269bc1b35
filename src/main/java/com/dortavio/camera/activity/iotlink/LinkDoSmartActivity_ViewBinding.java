/*
 * Butter Knife binding for LinkDoSmartActivity: the constructors look up the list and the swipe
 * layout by id and store them in the activity's fields, and unbind sets those fields back to null.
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

public class LinkDoSmartActivity_ViewBinding implements Unbinder {
  private LinkDoSmartActivity target;

  @UiThread
  public LinkDoSmartActivity_ViewBinding(LinkDoSmartActivity target) {
    // With no source view given, the lookups run against the window's decor view, so the layout
    // must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkDoSmartActivity_ViewBinding(LinkDoSmartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.linkDoSmartRv = Utils.findRequiredViewAsType(source, R.id.link_doSmart_rv, "field 'linkDoSmartRv'", RecyclerView.class);
    target.linkDoSmartSwipe = Utils.findRequiredViewAsType(source, R.id.link_doSmart_swipe, "field 'linkDoSmartSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkDoSmartActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkDoSmartRv = null;
    target.linkDoSmartSwipe = null;
  }
}
