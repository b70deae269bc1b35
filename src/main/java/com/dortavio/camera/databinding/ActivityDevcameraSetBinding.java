/*
 * Gives typed access to the views of the activity_devcamera_set layout, whose root is a
 * ScrollView. inflate creates the view tree and hands its root to bind. bind can also be called
 * directly on a tree that was built elsewhere. bind checks 26 required IDs in the order of the
 * fields, stops at the first missing one and throws with its resource name. Otherwise it passes
 * the views to the private constructor. Every field is final, so an instance always refers to the
 * same views it was built with.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * Implements ViewBinding; getRoot meets that contract by returning the ScrollView at the top of
 * the layout.
 */
public final class ActivityDevcameraSetBinding implements ViewBinding {
    /**
     * The object given to bind, cast to ScrollView; exposed only through getRoot so callers get
     * the narrowed type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field holds the view bind found under the ID of the matching snake-case name,
     * for example alertAction from R.id.alert_action. All are guaranteed non-null, because
     * construction happens only after every lookup succeeds.
     */
    @NonNull
    public final SettingItemView alertAction;

    @NonNull
    public final SettingItemSwitch breathingLamp;

    @NonNull
    public final SettingItemSwitch devAlarm;

    @NonNull
    public final SettingItemView devModelEye;

    @NonNull
    public final SettingItemSwitch humenSet;

    /**
     * ivMore, rlSetAlarmToneLay and tvAlarmToneVoice are plain framework views. Every other field
     * is a SettingItemView or SettingItemSwitch, so only these three take the standard ImageView,
     * RelativeLayout and TextView calls.
     */
    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final SettingItemSwitch lightChepai;

    @NonNull
    public final RelativeLayout rlSetAlarmToneLay;

    @NonNull
    public final SettingItemView setAudio;

    @NonNull
    public final SettingItemView setPhone;

    @NonNull
    public final SettingItemView setVideoEncrypt;

    @NonNull
    public final SettingItemView setZone;

    /**
     * Bound from R.id.setting_dayLight_new, whose ID mixes cases; deriving the ID from this field
     * name by converting camelCase to snake-case would give a different name.
     */
    @NonNull
    public final SettingItemView settingDayLightNew;

    @NonNull
    public final SettingItemView settingLightC;

    @NonNull
    public final SettingItemView settingLook;

    @NonNull
    public final SettingItemView settingWorkModel;

    @NonNull
    public final SettingItemView sivAdvancedSettings;

    @NonNull
    public final SettingItemView sivAlertMode;

    @NonNull
    public final SettingItemView sivInfraredImageModel;

    @NonNull
    public final SettingItemView sivPrivacyMaskAreaSettings;

    @NonNull
    public final SettingItemView sivRebootDevice;

    @NonNull
    public final SettingItemView sivReliveRl;

    @NonNull
    public final SettingItemView sivVideoModel;

    @NonNull
    public final TextView tvAlarmToneVoice;

    @NonNull
    public final SettingItemView whiteAlart;

    @NonNull
    public final SettingItemView whiteLight;

    /**
     * Private and reached only from bind. It copies each argument into the field of the same name,
     * with no checks of its own.
     */
    private ActivityDevcameraSetBinding(@NonNull ScrollView rootView,
            @NonNull SettingItemView alertAction, @NonNull SettingItemSwitch breathingLamp,
            @NonNull SettingItemSwitch devAlarm, @NonNull SettingItemView devModelEye,
            @NonNull SettingItemSwitch humenSet, @NonNull ImageView ivMore,
            @NonNull SettingItemSwitch lightChepai, @NonNull RelativeLayout rlSetAlarmToneLay,
            @NonNull SettingItemView setAudio, @NonNull SettingItemView setPhone,
            @NonNull SettingItemView setVideoEncrypt, @NonNull SettingItemView setZone,
            @NonNull SettingItemView settingDayLightNew, @NonNull SettingItemView settingLightC,
            @NonNull SettingItemView settingLook, @NonNull SettingItemView settingWorkModel,
            @NonNull SettingItemView sivAdvancedSettings, @NonNull SettingItemView sivAlertMode,
            @NonNull SettingItemView sivInfraredImageModel,
            @NonNull SettingItemView sivPrivacyMaskAreaSettings,
            @NonNull SettingItemView sivRebootDevice, @NonNull SettingItemView sivReliveRl,
            @NonNull SettingItemView sivVideoModel, @NonNull TextView tvAlarmToneVoice,
            @NonNull SettingItemView whiteAlart, @NonNull SettingItemView whiteLight) {
        this.rootView = rootView;
        this.alertAction = alertAction;
        this.breathingLamp = breathingLamp;
        this.devAlarm = devAlarm;
        this.devModelEye = devModelEye;
        this.humenSet = humenSet;
        this.ivMore = ivMore;
        this.lightChepai = lightChepai;
        this.rlSetAlarmToneLay = rlSetAlarmToneLay;
        this.setAudio = setAudio;
        this.setPhone = setPhone;
        this.setVideoEncrypt = setVideoEncrypt;
        this.setZone = setZone;
        this.settingDayLightNew = settingDayLightNew;
        this.settingLightC = settingLightC;
        this.settingLook = settingLook;
        this.settingWorkModel = settingWorkModel;
        this.sivAdvancedSettings = sivAdvancedSettings;
        this.sivAlertMode = sivAlertMode;
        this.sivInfraredImageModel = sivInfraredImageModel;
        this.sivPrivacyMaskAreaSettings = sivPrivacyMaskAreaSettings;
        this.sivRebootDevice = sivRebootDevice;
        this.sivReliveRl = sivReliveRl;
        this.sivVideoModel = sivVideoModel;
        this.tvAlarmToneVoice = tvAlarmToneVoice;
        this.whiteAlart = whiteAlart;
        this.whiteLight = whiteLight;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is returned unattached and without
     * parent-derived layout params.
     */
    @NonNull
    public static ActivityDevcameraSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevcameraSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The parent is used only for layout
        // params, and the inflater then returns the layout's own root, which bind requires,
        // instead of the parent.
        View root = inflater.inflate(R.layout.activity_devcamera_set, parent, false);
        // A null parent combined with attachToParent true fails here, because addView is called on
        // parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a ScrollView and which contains all 26 IDs, whether or
     * not it came from inflate.
     */
    @NonNull
    public static ActivityDevcameraSetBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its ID left in id.
        int id;
        // The break leaves id pointing at the failed lookup, and the lookups below it are skipped.
        // For example, if alert_action, breathing_lamp and dev_alarm resolve but dev_model_eye
        // does not, id is R.id.dev_model_eye and the other 22 IDs are never searched.
        missingId: {
            id = R.id.alert_action;
            SettingItemView alertAction = rootView.findViewById(id);
            if (alertAction == null) {
                break missingId;
            }

            id = R.id.breathing_lamp;
            SettingItemSwitch breathingLamp = rootView.findViewById(id);
            if (breathingLamp == null) {
                break missingId;
            }

            id = R.id.dev_alarm;
            SettingItemSwitch devAlarm = rootView.findViewById(id);
            if (devAlarm == null) {
                break missingId;
            }

            id = R.id.dev_model_eye;
            SettingItemView devModelEye = rootView.findViewById(id);
            if (devModelEye == null) {
                break missingId;
            }

            id = R.id.humen_set;
            SettingItemSwitch humenSet = rootView.findViewById(id);
            if (humenSet == null) {
                break missingId;
            }

            // findViewById's result is cast to the declared type, so a view under iv_more that is
            // not an ImageView throws ClassCastException here, not the missing-ID error.
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.light_chepai;
            SettingItemSwitch lightChepai = rootView.findViewById(id);
            if (lightChepai == null) {
                break missingId;
            }

            id = R.id.rl_set_alarm_tone_lay;
            RelativeLayout rlSetAlarmToneLay = rootView.findViewById(id);
            if (rlSetAlarmToneLay == null) {
                break missingId;
            }

            id = R.id.set_audio;
            SettingItemView setAudio = rootView.findViewById(id);
            if (setAudio == null) {
                break missingId;
            }

            id = R.id.set_phone;
            SettingItemView setPhone = rootView.findViewById(id);
            if (setPhone == null) {
                break missingId;
            }

            id = R.id.set_video_encrypt;
            SettingItemView setVideoEncrypt = rootView.findViewById(id);
            if (setVideoEncrypt == null) {
                break missingId;
            }

            id = R.id.set_zone;
            SettingItemView setZone = rootView.findViewById(id);
            if (setZone == null) {
                break missingId;
            }

            id = R.id.setting_dayLight_new;
            SettingItemView settingDayLightNew = rootView.findViewById(id);
            if (settingDayLightNew == null) {
                break missingId;
            }

            id = R.id.setting_lightC;
            SettingItemView settingLightC = rootView.findViewById(id);
            if (settingLightC == null) {
                break missingId;
            }

            id = R.id.setting_look;
            SettingItemView settingLook = rootView.findViewById(id);
            if (settingLook == null) {
                break missingId;
            }

            id = R.id.setting_work_model;
            SettingItemView settingWorkModel = rootView.findViewById(id);
            if (settingWorkModel == null) {
                break missingId;
            }

            id = R.id.siv_advanced_settings;
            SettingItemView sivAdvancedSettings = rootView.findViewById(id);
            if (sivAdvancedSettings == null) {
                break missingId;
            }

            id = R.id.siv_alert_mode;
            SettingItemView sivAlertMode = rootView.findViewById(id);
            if (sivAlertMode == null) {
                break missingId;
            }

            id = R.id.siv_infrared_image_model;
            SettingItemView sivInfraredImageModel = rootView.findViewById(id);
            if (sivInfraredImageModel == null) {
                break missingId;
            }

            id = R.id.siv_privacy_mask_area_settings;
            SettingItemView sivPrivacyMaskAreaSettings = rootView.findViewById(id);
            if (sivPrivacyMaskAreaSettings == null) {
                break missingId;
            }

            id = R.id.siv_reboot_device;
            SettingItemView sivRebootDevice = rootView.findViewById(id);
            if (sivRebootDevice == null) {
                break missingId;
            }

            id = R.id.siv_relive_rl;
            SettingItemView sivReliveRl = rootView.findViewById(id);
            if (sivReliveRl == null) {
                break missingId;
            }

            id = R.id.siv_video_model;
            SettingItemView sivVideoModel = rootView.findViewById(id);
            if (sivVideoModel == null) {
                break missingId;
            }

            // tv_alarm_tone_voice is looked up by its own ID from rootView, not from inside
            // rlSetAlarmToneLay, so finding that layout does not guarantee this view exists.
            id = R.id.tv_alarm_tone_voice;
            TextView tvAlarmToneVoice = rootView.findViewById(id);
            if (tvAlarmToneVoice == null) {
                break missingId;
            }

            id = R.id.white_alart;
            SettingItemView whiteAlart = rootView.findViewById(id);
            if (whiteAlart == null) {
                break missingId;
            }

            // The last lookup: even with the 25 earlier views present, a missing white_light means
            // no binding, and the error names it.
            id = R.id.white_light;
            SettingItemView whiteLight = rootView.findViewById(id);
            if (whiteLight == null) {
                break missingId;
            }

            // Reached only when all 26 lookups returned a view. The cast throws ClassCastException
            // if the root is not a ScrollView. Arguments must stay in the constructor's parameter
            // order, because most are SettingItemView and a swap would compile without error.
            return new ActivityDevcameraSetBinding((ScrollView) rootView, alertAction, breathingLamp,
                    devAlarm, devModelEye, humenSet, ivMore, lightChepai, rlSetAlarmToneLay, setAudio,
                    setPhone, setVideoEncrypt, setZone, settingDayLightNew, settingLightC, settingLook,
                    settingWorkModel, sivAdvancedSettings, sivAlertMode, sivInfraredImageModel,
                    sivPrivacyMaskAreaSettings, sivRebootDevice, sivReliveRl, sivVideoModel,
                    tvAlarmToneVoice, whiteAlart, whiteLight);
        }
        // Resolves the failed numeric ID to its full resource name, so the exception message
        // identifies the view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, in line with the @NonNull return, so callers never see
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
