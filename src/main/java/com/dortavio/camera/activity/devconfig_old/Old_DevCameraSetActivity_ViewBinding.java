// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dortavio.camera.R;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the settings views of Old_DevCameraSetActivity by id and clears them again in unbind.
 * Every view with a listener here calls the same onClick with the clicked view, so that method
 * must branch on the view it receives.
 */
public class Old_DevCameraSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as "already cleared" and throws.
   */
  private Old_DevCameraSetActivity target;

  /**
   * Each private view field below caches one clickable view only so unbind can remove its
   * listener. Views bound without a listener get no such field.
   */
  private View view7f090f1f;

  private View view7f090f20;

  private View view7f090f15;

  private View view7f090f17;

  private View view7f090f1a;

  private View view7f090f22;

  private View view7f090f1c;

  private View view7f090f2d;

  private View view7f090f1d;

  private View view7f090f28;

  private View view7f090f29;

  private View view7f090f25;

  private View view7f090f18;

  private View view7f090f14;

  private View view7f090f26;

  private View view7f090f23;

  private View view7f090f2e;

  /**
   * Binding reads and changes views, so it must run on the main thread as the annotation states.
   */
  @UiThread
  public Old_DevCameraSetActivity_ViewBinding(Old_DevCameraSetActivity target) {
    // The decor view is the search root, so the content view must be set before this runs. Any
    // required id missing from the window makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Old_DevCameraSetActivity_ViewBinding(final Old_DevCameraSetActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports exactly which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.set_zone, "field 'setZone' and method 'onClick'");
    // castView checks the found view against SettingItemView and throws on a mismatch, so the
    // layout must use that class for this id.
    target.setZone = Utils.castView(view, R.id.set_zone, "field 'setZone'", SettingItemView.class);
    view7f090f1f = view;
    // The debouncing listener collapses rapid repeated taps, so one gesture does not reach onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_dayLight_new, "field 'settingDayLightNew' and method 'onClick'");
    target.settingDayLightNew = Utils.castView(view, R.id.setting_dayLight_new, "field 'settingDayLightNew'", SettingItemView.class);
    view7f090f20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.breathing_lamp, "field 'breathingLamp' and method 'onClick'");
    // breathingLamp is a SettingItemSwitch, but its tap is still delivered to the shared onClick
    // like the plain items.
    target.breathingLamp = Utils.castView(view, R.id.breathing_lamp, "field 'breathingLamp'", SettingItemSwitch.class);
    view7f090f15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining clickable item follows the same three steps: look up the view, cast it into
    // the activity's field, and cache it with a debounced listener.
    view = Utils.findRequiredView(source, R.id.dev_model_eye, "field 'devModelEye' and method 'onClick'");
    target.devModelEye = Utils.castView(view, R.id.dev_model_eye, "field 'devModelEye'", SettingItemView.class);
    view7f090f17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_chepai, "field 'lightChepai' and method 'onClick'");
    target.lightChepai = Utils.castView(view, R.id.light_chepai, "field 'lightChepai'", SettingItemSwitch.class);
    view7f090f1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_look, "field 'settingLook' and method 'onClick'");
    target.settingLook = Utils.castView(view, R.id.setting_look, "field 'settingLook'", SettingItemView.class);
    view7f090f22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_audio, "field 'setAudio' and method 'onClick'");
    target.setAudio = Utils.castView(view, R.id.set_audio, "field 'setAudio'", SettingItemView.class);
    view7f090f1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_light, "field 'whiteLight' and method 'onClick'");
    target.whiteLight = Utils.castView(view, R.id.white_light, "field 'whiteLight'", SettingItemView.class);
    view7f090f2d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_phone, "field 'setPhone' and method 'onClick'");
    target.setPhone = Utils.castView(view, R.id.set_phone, "field 'setPhone'", SettingItemView.class);
    view7f090f1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // whiteAlart and devAlarm are bound without a click listener, so nothing here reacts when they
    // are tapped.
    target.whiteAlart = Utils.findRequiredViewAsType(source, R.id.white_alart, "field 'whiteAlart'", SettingItemView.class);
    target.devAlarm = Utils.findRequiredViewAsType(source, R.id.dev_alarm, "field 'devAlarm'", SettingItemSwitch.class);
    // sivRebootDevice and sivReliveRl both go to onClick as well, so onClick alone decides what
    // each tap does.
    view = Utils.findRequiredView(source, R.id.siv_reboot_device, "field 'sivRebootDevice' and method 'onClick'");
    target.sivRebootDevice = Utils.castView(view, R.id.siv_reboot_device, "field 'sivRebootDevice'", SettingItemView.class);
    view7f090f28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_relive_rl, "field 'sivReliveRl' and method 'onClick'");
    target.sivReliveRl = Utils.castView(view, R.id.siv_relive_rl, "field 'sivReliveRl'", SettingItemView.class);
    view7f090f29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three settings items are assigned only and have no listener or cached copy here.
    target.sivAdvancedSettings = Utils.findRequiredViewAsType(source, R.id.siv_advanced_settings, "field 'sivAdvancedSettings'", SettingItemView.class);
    target.sivVideoModel = Utils.findRequiredViewAsType(source, R.id.siv_video_model, "field 'sivVideoModel'", SettingItemView.class);
    target.sivPrivacyMaskAreaSettings = Utils.findRequiredViewAsType(source, R.id.siv_privacy_mask_area_settings, "field 'sivPrivacyMaskAreaSettings'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_alert_mode, "field 'sivAlertMode' and method 'onClick'");
    target.sivAlertMode = Utils.castView(view, R.id.siv_alert_mode, "field 'sivAlertMode'", SettingItemView.class);
    view7f090f25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.humen_set, "field 'humenSet' and method 'onClick'");
    // humenSet is another SettingItemSwitch routed to onClick rather than to a dedicated handler.
    target.humenSet = Utils.castView(view, R.id.humen_set, "field 'humenSet'", SettingItemSwitch.class);
    view7f090f18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setVideoEncrypt is assigned without a listener.
    target.setVideoEncrypt = Utils.findRequiredViewAsType(source, R.id.set_video_encrypt, "field 'setVideoEncrypt'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.alert_action, "field 'alertAction' and method 'onClick'");
    target.alertAction = Utils.castView(view, R.id.alert_action, "field 'alertAction'", SettingItemView.class);
    view7f090f14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_infrared_image_model, "field 'sivInfraredImageModel' and method 'onClick'");
    target.sivInfraredImageModel = Utils.castView(view, R.id.siv_infrared_image_model, "field 'sivInfraredImageModel'", SettingItemView.class);
    view7f090f26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_work_model, "field 'settingWorkModel' and method 'onClick'");
    target.settingWorkModel = Utils.castView(view, R.id.setting_work_model, "field 'settingWorkModel'", SettingItemView.class);
    view7f090f23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // settingLightC is assigned without a listener.
    target.settingLightC = Utils.findRequiredViewAsType(source, R.id.setting_lightC, "field 'settingLightC'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    // ivRight is the only ImageView here and the only bound view that is not a settings item, yet
    // it shares the same onClick.
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f090f2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the field nulling below
    // still reaches the activity.
    Old_DevCameraSetActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so activity code running after unbind must not
    // assume they are set.
    target.setZone = null;
    target.settingDayLightNew = null;
    target.breathingLamp = null;
    target.devModelEye = null;
    target.lightChepai = null;
    target.settingLook = null;
    target.setAudio = null;
    target.whiteLight = null;
    target.setPhone = null;
    target.whiteAlart = null;
    target.devAlarm = null;
    target.sivRebootDevice = null;
    target.sivReliveRl = null;
    target.sivAdvancedSettings = null;
    target.sivVideoModel = null;
    target.sivPrivacyMaskAreaSettings = null;
    target.sivAlertMode = null;
    target.humenSet = null;
    target.setVideoEncrypt = null;
    target.alertAction = null;
    target.sivInfraredImageModel = null;
    target.settingWorkModel = null;
    target.settingLightC = null;
    target.ivRight = null;

    // Each cached view has its listener removed and is then dropped. After that the views no
    // longer hold the anonymous listeners that point back to the activity.
    view7f090f1f.setOnClickListener(null);
    view7f090f1f = null;
    view7f090f20.setOnClickListener(null);
    view7f090f20 = null;
    view7f090f15.setOnClickListener(null);
    view7f090f15 = null;
    view7f090f17.setOnClickListener(null);
    view7f090f17 = null;
    view7f090f1a.setOnClickListener(null);
    view7f090f1a = null;
    view7f090f22.setOnClickListener(null);
    view7f090f22 = null;
    view7f090f1c.setOnClickListener(null);
    view7f090f1c = null;
    view7f090f2d.setOnClickListener(null);
    view7f090f2d = null;
    view7f090f1d.setOnClickListener(null);
    view7f090f1d = null;
    view7f090f28.setOnClickListener(null);
    view7f090f28 = null;
    view7f090f29.setOnClickListener(null);
    view7f090f29 = null;
    view7f090f25.setOnClickListener(null);
    view7f090f25 = null;
    view7f090f18.setOnClickListener(null);
    view7f090f18 = null;
    view7f090f14.setOnClickListener(null);
    view7f090f14 = null;
    view7f090f26.setOnClickListener(null);
    view7f090f26 = null;
    view7f090f23.setOnClickListener(null);
    view7f090f23 = null;
    view7f090f2e.setOnClickListener(null);
    view7f090f2e = null;
  }
}
