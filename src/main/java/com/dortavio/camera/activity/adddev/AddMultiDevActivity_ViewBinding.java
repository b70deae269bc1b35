/*
 * Connects AddMultiDevActivity to its layout: it looks up the recycler and the swipe layout into
 * the activity's fields, and wires the back button to onClick() through a debouncing listener. It
 * keeps that button view so unbind can detach the listener.
 */
package com.dortavio.camera.activity.adddev;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class AddMultiDevActivity_ViewBinding implements Unbinder {
  private AddMultiDevActivity target;

  private View view7f090479;

  public AddMultiDevActivity_ViewBinding(AddMultiDevActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public AddMultiDevActivity_ViewBinding(final AddMultiDevActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.addSwipe = Utils.findRequiredViewAsType(source, R.id.add_swipe, "field 'addSwipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddMultiDevActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.addSwipe = null;

    view7f090479.setOnClickListener(null);
    view7f090479 = null;
  }
}
