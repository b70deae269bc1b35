/*
 * Binds SensorQuestActivity's three panel layouts by id and fails if any view is missing or of
 * another type. unbind clears those references.
 */
package com.dortavio.camera.activity.sensor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class SensorQuestActivity_ViewBinding implements Unbinder {
  private SensorQuestActivity target;

  public SensorQuestActivity_ViewBinding(SensorQuestActivity target) {
    // Without an explicit view, the search runs over the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SensorQuestActivity_ViewBinding(SensorQuestActivity target, View source) {
    this.target = target;

    target.sensorPm = Utils.findRequiredViewAsType(source, R.id.sensor_pm, "field 'sensorPm'", LinearLayout.class);
    target.sensorTem = Utils.findRequiredViewAsType(source, R.id.sensor_tem, "field 'sensorTem'", LinearLayout.class);
    target.sensorQ = Utils.findRequiredViewAsType(source, R.id.sensor_q, "field 'sensorQ'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SensorQuestActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sensorPm = null;
    target.sensorTem = null;
    target.sensorQ = null;
  }
}
