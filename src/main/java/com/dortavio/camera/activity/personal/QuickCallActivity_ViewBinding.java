/*
 * Looks up the activity's three list views by id and assigns them to its fields, and clears them
 * again on unbind.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class QuickCallActivity_ViewBinding implements Unbinder {
  private QuickCallActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this runs.
   */
  public QuickCallActivity_ViewBinding(QuickCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or the view has the wrong type; the quoted
   * field name is used in that error message.
   */
  public QuickCallActivity_ViewBinding(QuickCallActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLay = Utils.findRequiredViewAsType(source, R.id.refreshLay, "field 'refreshLay'", SwipeRefreshLayout.class);
    target.noContactLay = Utils.findRequiredViewAsType(source, R.id.no_contact_lay, "field 'noContactLay'", TextView.class);
  }

  /**
   * Can run only once: target is nulled, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    QuickCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLay = null;
    target.noContactLay = null;
  }
}
