/*
 * Binds the time bar and list views of DevSetAlarmPlanEditActivity by id. It attaches no click
 * listeners.
 */
package com.dortavio.camera.activity.devconfiguration.alarmplan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalix.views.TimeBarView;
import com.dortavio.camera.R;

public class DevSetAlarmPlanEditActivity_ViewBinding implements Unbinder {
  private DevSetAlarmPlanEditActivity target;

  public DevSetAlarmPlanEditActivity_ViewBinding(DevSetAlarmPlanEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevSetAlarmPlanEditActivity_ViewBinding(DevSetAlarmPlanEditActivity target,
      View source) {
    this.target = target;

    target.time1CardView = Utils.findRequiredViewAsType(source, R.id.time1_card_view, "field 'time1CardView'", TimeBarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DevSetAlarmPlanEditActivity target = this.target;
    // The first unbind sets target to null, so a second call throws. After unbind, both view
    // fields on the activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time1CardView = null;
    target.recycler = null;
  }
}
