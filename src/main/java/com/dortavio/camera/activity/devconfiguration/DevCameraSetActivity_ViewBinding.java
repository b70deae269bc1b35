/*
 * Connects the settings screen of DevCameraSetActivity to its layout. The constructor looks up
 * each view by id under a source view, casts it to the type of the matching activity field and
 * stores it there. For most of these views it also attaches a click listener that calls the
 * activity's single onClick(View). A view that gets a listener is also kept in a private field
 * here, so that unbind can later detach it. unbind reverses all of this once; it must come after
 * the constructor and may not be called twice.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * Holds the activity only between construction and unbind; the activity's bound fields are valid
 * only in that window.
 */
public class DevCameraSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here marks the bindings as
   * already released.
   */
  private DevCameraSetActivity target;

  /**
   * Each of these View fields keeps one view that got a click listener, only so that unbind can
   * reset that listener to null; views bound without a listener have no field here.
   */
  private View breathingLampView;

  private View devModelEyeView;

  private View setPhoneView;

  private View setAudioView;

  private View sivRebootDeviceView;

  private View settingLookView;

  private View setZoneView;

  private View settingDayLightNewView;

  private View whiteAlartView;

  private View devAlarmView;

  private View settingLightCView;

  private View humenSetView;

  private View settingWorkModelView;

  private View sivReliveRlView;

  private View rlSetAlarmToneLayView;

  private View setVideoEncryptView;

  private View sivPrivacyMaskAreaSettingsView;

  private View sivVideoModelView;

  private View sivAdvancedSettingsView;

  private View sivAlertModeView;

  private View sivInfraredImageModelView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity layout. The content view must already be set, or the required lookups throw.
   */
  public DevCameraSetActivity_ViewBinding(DevCameraSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order of ids. A view that is missing or of the wrong type stops the binding
   * with an exception, and fields bound before it stay set on the activity.
   */
  public DevCameraSetActivity_ViewBinding(final DevCameraSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.breathing_lamp, "field 'breathingLamp' and method 'onClick'");
    // castView checks the view against SettingItemSwitch and throws if it is not one, so the
    // layout's view type and the field's type must agree.
    target.breathingLamp = Utils.castView(view, R.id.breathing_lamp, "field 'breathingLamp'", SettingItemSwitch.class);
    breathingLampView = view;
    // ButterKnife's debouncing listener drops further clicks, on this view or any other debounced
    // view, until a re-enable step posted to the main thread has run. This keeps a quick double
    // tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so every row wired here shares one handler that
        // has to branch on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_model_eye, "field 'devModelEye' and method 'onClick'");
    target.devModelEye = Utils.castView(view, R.id.dev_model_eye, "field 'devModelEye'", SettingItemView.class);
    devModelEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_phone, "field 'setPhone' and method 'onClick'");
    target.setPhone = Utils.castView(view, R.id.set_phone, "field 'setPhone'", SettingItemView.class);
    setPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_audio, "field 'setAudio' and method 'onClick'");
    target.setAudio = Utils.castView(view, R.id.set_audio, "field 'setAudio'", SettingItemView.class);
    setAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_reboot_device, "field 'sivRebootDevice' and method 'onClick'");
    target.sivRebootDevice = Utils.castView(view, R.id.siv_reboot_device, "field 'sivRebootDevice'", SettingItemView.class);
    sivRebootDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_look, "field 'settingLook' and method 'onClick'");
    target.settingLook = Utils.castView(view, R.id.setting_look, "field 'settingLook'", SettingItemView.class);
    settingLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_zone, "field 'setZone' and method 'onClick'");
    target.setZone = Utils.castView(view, R.id.set_zone, "field 'setZone'", SettingItemView.class);
    setZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_dayLight_new, "field 'settingDayLightNew' and method 'onClick'");
    target.settingDayLightNew = Utils.castView(view, R.id.setting_dayLight_new, "field 'settingDayLightNew'", SettingItemView.class);
    settingDayLightNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_alart, "field 'whiteAlart' and method 'onClick'");
    target.whiteAlart = Utils.castView(view, R.id.white_alart, "field 'whiteAlart'", SettingItemView.class);
    whiteAlartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_alarm, "field 'devAlarm' and method 'onClick'");
    // devAlarm, like breathingLamp and humenSet, must be a SettingItemSwitch in the layout, while
    // the other clickable rows are cast to SettingItemView.
    target.devAlarm = Utils.castView(view, R.id.dev_alarm, "field 'devAlarm'", SettingItemSwitch.class);
    devAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_lightC, "field 'settingLightC' and method 'onClick'");
    target.settingLightC = Utils.castView(view, R.id.setting_lightC, "field 'settingLightC'", SettingItemView.class);
    settingLightCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.humen_set, "field 'humenSet' and method 'onClick'");
    target.humenSet = Utils.castView(view, R.id.humen_set, "field 'humenSet'", SettingItemSwitch.class);
    humenSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_work_model, "field 'settingWorkModel' and method 'onClick'");
    target.settingWorkModel = Utils.castView(view, R.id.setting_work_model, "field 'settingWorkModel'", SettingItemView.class);
    settingWorkModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows are bound as fields only, with no click listener and no saved View. Taps on
    // them do not reach onClick through this binding, and unbind only nulls their fields.
    target.lightChepai = Utils.findRequiredViewAsType(source, R.id.light_chepai, "field 'lightChepai'", SettingItemSwitch.class);
    target.whiteLight = Utils.findRequiredViewAsType(source, R.id.white_light, "field 'whiteLight'", SettingItemView.class);
    target.alertAction = Utils.findRequiredViewAsType(source, R.id.alert_action, "field 'alertAction'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_relive_rl, "field 'sivReliveRl' and method 'onClick'");
    target.sivReliveRl = Utils.castView(view, R.id.siv_relive_rl, "field 'sivReliveRl'", SettingItemView.class);
    sivReliveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another field-only binding; the clickable alarm tone row follows as a separate lookup.
    target.tvAlarmToneVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_tone_voice, "field 'tvAlarmToneVoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_alarm_tone_lay, "field 'rlSetAlarmToneLay' and method 'onClick'");
    // The target field here is a RelativeLayout rather than a settings item, so castView requires
    // a RelativeLayout at this id.
    target.rlSetAlarmToneVoiceLay = Utils.castView(view, R.id.rl_set_alarm_tone_lay, "field 'rlSetAlarmToneLay'", RelativeLayout.class);
    rlSetAlarmToneLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_video_encrypt, "field 'setVideoEncrypt' and method 'onClick'");
    target.setVideoEncrypt = Utils.castView(view, R.id.set_video_encrypt, "field 'setVideoEncrypt'", SettingItemView.class);
    setVideoEncryptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_privacy_mask_area_settings, "field 'sivPrivacyMaskAreaSettings' and method 'onClick'");
    target.sivPrivacyMaskAreaSettings = Utils.castView(view, R.id.siv_privacy_mask_area_settings, "field 'sivPrivacyMaskAreaSettings'", SettingItemView.class);
    sivPrivacyMaskAreaSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_video_model, "field 'sivVideoModel' and method 'onClick'");
    target.sivVideoModel = Utils.castView(view, R.id.siv_video_model, "field 'sivVideoModel'", SettingItemView.class);
    sivVideoModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_advanced_settings, "field 'sivAdvancedSettings' and method 'onClick'");
    target.sivAdvancedSettings = Utils.castView(view, R.id.siv_advanced_settings, "field 'sivAdvancedSettings'", SettingItemView.class);
    sivAdvancedSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_alert_mode, "field 'sivAlertMode' and method 'onClick'");
    target.sivAlertMode = Utils.castView(view, R.id.siv_alert_mode, "field 'sivAlertMode'", SettingItemView.class);
    sivAlertModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. Adding a row means repeating this find, cast, store and listener
    // block, and adding the matching field and listener resets to unbind.
    view = Utils.findRequiredView(source, R.id.siv_infrared_image_model, "field 'sivInfraredImageModel' and method 'onClick'");
    target.sivInfraredImageModel = Utils.castView(view, R.id.siv_infrared_image_model, "field 'sivInfraredImageModel'", SettingItemView.class);
    sivInfraredImageModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings, so the activity no longer holds its views and the views no longer reach
   * the activity through listeners.
   */
  @Override
  public void unbind() {
    DevCameraSetActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the null check above marks this binding as used up from
    // here on.
    this.target = null;

    // Every activity field set in the constructor is nulled here, including the four bound without
    // listeners.
    target.breathingLamp = null;
    target.devModelEye = null;
    target.setPhone = null;
    target.setAudio = null;
    target.sivRebootDevice = null;
    target.settingLook = null;
    target.setZone = null;
    target.settingDayLightNew = null;
    target.whiteAlart = null;
    target.devAlarm = null;
    target.settingLightC = null;
    target.humenSet = null;
    target.settingWorkModel = null;
    target.lightChepai = null;
    target.whiteLight = null;
    target.alertAction = null;
    target.sivReliveRl = null;
    target.tvAlarmToneVoiceName = null;
    target.rlSetAlarmToneVoiceLay = null;
    target.setVideoEncrypt = null;
    target.sivPrivacyMaskAreaSettings = null;
    target.sivVideoModel = null;
    target.sivAdvancedSettings = null;
    target.sivAlertMode = null;
    target.sivInfraredImageModel = null;

    // Each listener is removed before its View field is dropped. The anonymous listener holds the
    // target, so it would otherwise keep calling onClick on a released activity.
    breathingLampView.setOnClickListener(null);
    breathingLampView = null;
    devModelEyeView.setOnClickListener(null);
    devModelEyeView = null;
    setPhoneView.setOnClickListener(null);
    setPhoneView = null;
    setAudioView.setOnClickListener(null);
    setAudioView = null;
    sivRebootDeviceView.setOnClickListener(null);
    sivRebootDeviceView = null;
    settingLookView.setOnClickListener(null);
    settingLookView = null;
    setZoneView.setOnClickListener(null);
    setZoneView = null;
    settingDayLightNewView.setOnClickListener(null);
    settingDayLightNewView = null;
    whiteAlartView.setOnClickListener(null);
    whiteAlartView = null;
    devAlarmView.setOnClickListener(null);
    devAlarmView = null;
    settingLightCView.setOnClickListener(null);
    settingLightCView = null;
    humenSetView.setOnClickListener(null);
    humenSetView = null;
    settingWorkModelView.setOnClickListener(null);
    settingWorkModelView = null;
    sivReliveRlView.setOnClickListener(null);
    sivReliveRlView = null;
    rlSetAlarmToneLayView.setOnClickListener(null);
    rlSetAlarmToneLayView = null;
    setVideoEncryptView.setOnClickListener(null);
    setVideoEncryptView = null;
    sivPrivacyMaskAreaSettingsView.setOnClickListener(null);
    sivPrivacyMaskAreaSettingsView = null;
    sivVideoModelView.setOnClickListener(null);
    sivVideoModelView = null;
    sivAdvancedSettingsView.setOnClickListener(null);
    sivAdvancedSettingsView = null;
    sivAlertModeView.setOnClickListener(null);
    sivAlertModeView = null;
    sivInfraredImageModelView.setOnClickListener(null);
    sivInfraredImageModelView = null;
  }
}
