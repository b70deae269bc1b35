// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import com.prilalix.views.SettingItemView;
import com.prilalix.views.SwitchButtonView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds thirteen views of AdvancedPushSettingsActivity under a root and routes clicks on all of
 * them to the single target.onViewClicked, which must tell them apart by the clicked view. Most
 * features come as a pair, a SettingItemView row and a SwitchButtonView, and both halves of a pair
 * get the same handler. The constructor must run before the fields are used, and unbind exactly
 * once afterwards.
 */
public class AdvancedPushSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private AdvancedPushSettingsActivity target;

  /**
   * These private fields keep each clicked view so unbind can remove its listener after the
   * activity's fields have been nulled.
   */
  private View view7f090e27;

  private View view7f090e21;

  private View view7f090e24;

  private View view7f090e1d;

  private View view7f090e22;

  private View view7f090e1b;

  private View view7f090e23;

  private View view7f090e1c;

  private View view7f090e25;

  private View view7f090e1e;

  private View view7f090e1f;

  private View view7f090e26;

  private View view7f090e20;

  @UiThread
  public AdvancedPushSettingsActivity_ViewBinding(AdvancedPushSettingsActivity target) {
    // The decor view covers the whole window, so this must run after the activity's layout is set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedPushSettingsActivity_ViewBinding(final AdvancedPushSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.siv_radar_alarm_view, "field 'sivRadarAlarmView' and method 'onViewClicked'");
    // castView throws if the found view is not a SettingItemView, so the layout and field types
    // must stay in step.
    target.sivRadarAlarmView = Utils.castView(view, R.id.siv_radar_alarm_view, "field 'sivRadarAlarmView'", SettingItemView.class);
    view7f090e27 = view;
    // All debouncing listeners share one enabled flag. A tap on any bound view is dropped if it
    // comes before the main thread's next pass after an earlier tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch also gets a click listener, so toggling it reaches onViewClicked as a click on
    // this view.
    view = Utils.findRequiredView(source, R.id.csv_radar_alarm_view, "field 'csvRadarAlarmView' and method 'onViewClicked'");
    target.csvRadarAlarmView = Utils.castView(view, R.id.csv_radar_alarm_view, "field 'csvRadarAlarmView'", SwitchButtonView.class);
    view7f090e21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The motion pair is bound the same way as the radar pair above: a row and a switch, each with
    // its own private copy.
    view = Utils.findRequiredView(source, R.id.siv_motion_view, "field 'sivMotionView' and method 'onViewClicked'");
    target.sivMotionView = Utils.castView(view, R.id.siv_motion_view, "field 'sivMotionView'", SettingItemView.class);
    view7f090e24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_motion_view, "field 'csvMotionView' and method 'onViewClicked'");
    target.csvMotionView = Utils.castView(view, R.id.csv_motion_view, "field 'csvMotionView'", SwitchButtonView.class);
    view7f090e1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The face pair follows the same pattern; the switch is stored as csvFaceView.
    view = Utils.findRequiredView(source, R.id.siv_face_view, "field 'sivFaceView' and method 'onViewClicked'");
    target.sivFaceView = Utils.castView(view, R.id.siv_face_view, "field 'sivFaceView'", SettingItemView.class);
    view7f090e22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_face_view, "field 'csvFaceView' and method 'onViewClicked'");
    target.csvFaceView = Utils.castView(view, R.id.csv_face_view, "field 'csvFaceView'", SwitchButtonView.class);
    view7f090e1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the humanoid pair, the row is cast to SettingItemView and the switch to SwitchButtonView,
    // so the layout must use those classes.
    view = Utils.findRequiredView(source, R.id.siv_humanoid_view, "field 'sivHumanoidView' and method 'onViewClicked'");
    target.sivHumanoidView = Utils.castView(view, R.id.siv_humanoid_view, "field 'sivHumanoidView'", SettingItemView.class);
    view7f090e23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_humanoid_view, "field 'csvHumanoidView' and method 'onViewClicked'");
    target.csvHumanoidView = Utils.castView(view, R.id.csv_humanoid_view, "field 'csvHumanoidView'", SwitchButtonView.class);
    view7f090e1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the occlusion pair, both halves again share onViewClicked.
    view = Utils.findRequiredView(source, R.id.siv_occlusion_view, "field 'sivOcclusionView' and method 'onViewClicked'");
    target.sivOcclusionView = Utils.castView(view, R.id.siv_occlusion_view, "field 'sivOcclusionView'", SettingItemView.class);
    view7f090e25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csv_occlusion_view, "field 'csvOcclusionView' and method 'onViewClicked'");
    target.csvOcclusionView = Utils.castView(view, R.id.csv_occlusion_view, "field 'csvOcclusionView'", SwitchButtonView.class);
    view7f090e1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The PIR feature has only a switch and no SettingItemView row.
    view = Utils.findRequiredView(source, R.id.csv_pir_view, "field 'csvPirView' and method 'onViewClicked'");
    target.csvPirView = Utils.castView(view, R.id.csv_pir_view, "field 'csvPirView'", SwitchButtonView.class);
    view7f090e1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the position-shift pair, the row keeps its own private copy for unbind, like the others.
    view = Utils.findRequiredView(source, R.id.siv_position_shift_view, "field 'sivPositionShiftView' and method 'onViewClicked'");
    target.sivPositionShiftView = Utils.castView(view, R.id.siv_position_shift_view, "field 'sivPositionShiftView'", SettingItemView.class);
    view7f090e26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. Any view added to this constructor also needs a private copy and
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.csv_position_shift_view, "field 'csvPositionShiftView' and method 'onViewClicked'");
    target.csvPositionShiftView = Utils.castView(view, R.id.csv_position_shift_view, "field 'csvPositionShiftView'", SwitchButtonView.class);
    view7f090e20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw.
    AdvancedPushSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.sivRadarAlarmView = null;
    target.csvRadarAlarmView = null;
    target.sivMotionView = null;
    target.csvMotionView = null;
    target.sivFaceView = null;
    target.csvFaceView = null;
    target.sivHumanoidView = null;
    target.csvHumanoidView = null;
    target.sivOcclusionView = null;
    target.csvOcclusionView = null;
    target.csvPirView = null;
    target.sivPositionShiftView = null;
    target.csvPositionShiftView = null;

    // Listeners are removed through the private copies because the activity fields were nulled
    // above; each view that got a listener in the constructor is cleared here.
    view7f090e27.setOnClickListener(null);
    view7f090e27 = null;
    view7f090e21.setOnClickListener(null);
    view7f090e21 = null;
    view7f090e24.setOnClickListener(null);
    view7f090e24 = null;
    view7f090e1d.setOnClickListener(null);
    view7f090e1d = null;
    view7f090e22.setOnClickListener(null);
    view7f090e22 = null;
    view7f090e1b.setOnClickListener(null);
    view7f090e1b = null;
    view7f090e23.setOnClickListener(null);
    view7f090e23 = null;
    view7f090e1c.setOnClickListener(null);
    view7f090e1c = null;
    view7f090e25.setOnClickListener(null);
    view7f090e25 = null;
    view7f090e1e.setOnClickListener(null);
    view7f090e1e = null;
    view7f090e1f.setOnClickListener(null);
    view7f090e1f = null;
    view7f090e26.setOnClickListener(null);
    view7f090e26 = null;
    view7f090e20.setOnClickListener(null);
    view7f090e20 = null;
  }
}
