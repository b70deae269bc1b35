/*
 * Connects MultiPhoneActivity's annotated fields to views found by id, in the window's decor view
 * or a given root, and routes delete button clicks to onViewClicked through a debouncing listener.
 * unbind nulls those fields and detaches the listener; calling it a second time throws.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class MultiPhoneActivity_ViewBinding implements Unbinder {
  private MultiPhoneActivity target;

  private View btnDeleteView;

  public MultiPhoneActivity_ViewBinding(MultiPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiPhoneActivity_ViewBinding(final MultiPhoneActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The view is kept in btnDeleteView so unbind can remove its click listener after the target's
    // field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MultiPhoneActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.btnDelete = null;
    target.swiperefresh = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
