// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.devconfiguration.tfrecordplan;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import com.prilalix.views.TimeBarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the time bar and the list of TFVideoPlanEditActivity and assigns them to its fields.
 * There are no click bindings, so unbind only nulls those two fields.
 */
public class TFVideoPlanEditActivity_ViewBinding implements Unbinder {
  private TFVideoPlanEditActivity target;

  @UiThread
  public TFVideoPlanEditActivity_ViewBinding(TFVideoPlanEditActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TFVideoPlanEditActivity_ViewBinding(TFVideoPlanEditActivity target, View source) {
    this.target = target;

    target.time1CardView = Utils.findRequiredViewAsType(source, R.id.time1_card_view, "field 'time1CardView'", TimeBarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TFVideoPlanEditActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time1CardView = null;
    target.recycler = null;
  }
}
