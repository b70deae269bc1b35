/*
 * Binds DevLightCompensationActivity's breathingLamp field to its layout row and routes taps on it
 * to the activity's no-argument onClick; unbind undoes both.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;

public class DevLightCompensationActivity_ViewBinding implements Unbinder {
  private DevLightCompensationActivity target;

  private View breathingLampView;

  public DevLightCompensationActivity_ViewBinding(DevLightCompensationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevLightCompensationActivity_ViewBinding(final DevLightCompensationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.breathing_lamp, "field 'breathingLamp' and method 'onClick'");
    target.breathingLamp = Utils.castView(view, R.id.breathing_lamp, "field 'breathingLamp'", SettingItemSwitch.class);
    breathingLampView = view;
    // Clicks are debounced like the other bound rows, and the clicked view is not passed to
    // onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DevLightCompensationActivity target = this.target;
    // A second unbind throws. The field is nulled first and the listener is cleared after it, so
    // the row stops calling into the released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breathingLamp = null;

    breathingLampView.setOnClickListener(null);
    breathingLampView = null;
  }
}
