/*
 * Binds the views of the activity_veriface_set layout to typed public fields, so callers can reach
 * them without doing their own lookups. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up each required id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does bind call the private constructor, which stores the
 * root ScrollView and each found view in final fields. A failed lookup becomes a
 * NullPointerException naming the missing id, so a binding object either holds all its views or is
 * never created.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CompoundSwitchView;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * Instances can only be obtained through bind, directly or through inflate. Each field refers to a
 * view inside the tree rooted at rootView, so a binding is tied to that one inflated tree. It
 * should not be reused for another tree.
 */
public final class ActivityVerifaceSetBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, kept private and exposed only through getRoot. bind casts
   * the view it receives to ScrollView, so the layout's root element must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cloudIg;

  @NonNull
  public final RelativeLayout cloudV;

  /**
   * The declared type of each field must match the view class used for its id in the layout.
   * findViewById returns whatever type the assignment in bind expects. A layout using a different
   * class would therefore fail with a ClassCastException inside bind, not with the missing-view
   * error.
   */
  @NonNull
  public final CompoundSwitchView csvPersonAreaAlarmSwitch;

  @NonNull
  public final CompoundSwitchView csvPersonCrossingLineSwitch;

  @NonNull
  public final CompoundSwitchView csvPositionShiftSwitch;

  @NonNull
  public final ImageView ivAlarmSwitch;

  @NonNull
  public final ImageView ivAttendanceSwitch;

  @NonNull
  public final ImageView ivBatteryLevelSwitch;

  @NonNull
  public final ImageView ivCheckFaceSwitch;

  @NonNull
  public final ImageView ivCheckMoveSwitch;

  @NonNull
  public final ImageView ivCheckShelterSwitch;

  @NonNull
  public final ImageView ivCrySwitch;

  @NonNull
  public final ImageView ivDeMore;

  @NonNull
  public final ImageView ivHumanBodySwitch;

  @NonNull
  public final ImageView ivHumanRadarSwitch;

  @NonNull
  public final ImageView ivInfraredDetectionSwitch;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStrongBoxSwitch;

  @NonNull
  public final ImageView ivWakeEventSwitch;

  @NonNull
  public final LinearLayout llAlarmAreaLay;

  /**
   * This field is declared as a RelativeLayout despite its ll prefix, and the same holds for
   * llN2sHumanBodyLay and llStrongBoxLay. The field types follow the layout's view classes, not
   * the name prefixes.
   */
  @NonNull
  public final RelativeLayout llAlarmAreaSwitchLay;

  @NonNull
  public final LinearLayout llDetetion;

  @NonNull
  public final RelativeLayout llN2sHumanBodyLay;

  @NonNull
  public final LinearLayout llNotifyDirLay;

  @NonNull
  public final RelativeLayout llStrongBoxLay;

  @NonNull
  public final RelativeLayout rlAttendanceLay;

  @NonNull
  public final RelativeLayout rlBatteryLevelLay;

  @NonNull
  public final RelativeLayout rlCheckFaceLay;

  /**
   * This field is a LinearLayout despite its rl prefix. Code that casts it or sets
   * RelativeLayout-specific parameters on it would not match its real type.
   */
  @NonNull
  public final LinearLayout rlCheckMoveLay;

  @NonNull
  public final RelativeLayout rlCheckShelter;

  @NonNull
  public final RelativeLayout rlCryLay;

  @NonNull
  public final RelativeLayout rlDetection;

  @NonNull
  public final RelativeLayout rlHumanRadarLay;

  @NonNull
  public final RelativeLayout rlInfraredAlarmLay;

  @NonNull
  public final RelativeLayout rlSetAlarmAreaLay;

  @NonNull
  public final RelativeLayout rlSetpushtimeLay;

  @NonNull
  public final RelativeLayout rlWakeEventLay;

  /**
   * The four SettingItemView fields accept that class or any subclass of it, since the lookup
   * result is assigned straight into that type.
   */
  @NonNull
  public final SettingItemView setAdvancedSettings;

  @NonNull
  public final SettingItemView sisSensitivity;

  @NonNull
  public final SettingItemView sivPersonAreaAlarmDetection;

  @NonNull
  public final SettingItemView sivPersonCrossingLineDetection;

  @NonNull
  public final TextView tvAttendanceDetection;

  @NonNull
  public final TextView tvAttendanceTitle;

  @NonNull
  public final TextView tvDetectionTip;

  @NonNull
  public final TextView tvFaceDetection;

  @NonNull
  public final TextView tvFaceTitle;

  @NonNull
  public final TextView tvHumanRadarDetection;

  @NonNull
  public final TextView tvHumanRadarTitle;

  @NonNull
  public final TextView tvMotionDescription;

  @NonNull
  public final TextView tvMotionTitle;

  @NonNull
  public final TextView tvPushSetDescription;

  @NonNull
  public final TextView tvPushSetTitle;

  @NonNull
  public final TextView tvPushtime;

  @NonNull
  public final TextView tvShelterDetection;

  @NonNull
  public final TextView tvShelterTitle;

  /**
   * The constructor is private and takes its arguments by position, and many of them share a type.
   * If two ImageView or TextView arguments were swapped here or in the call inside bind, the code
   * would still compile. The fields would then silently point at the wrong views, so both
   * parameter lists must be kept in the same order.
   */
  private ActivityVerifaceSetBinding(@NonNull ScrollView rootView, @NonNull ImageView cloudIg,
      @NonNull RelativeLayout cloudV, @NonNull CompoundSwitchView csvPersonAreaAlarmSwitch,
      @NonNull CompoundSwitchView csvPersonCrossingLineSwitch,
      @NonNull CompoundSwitchView csvPositionShiftSwitch, @NonNull ImageView ivAlarmSwitch,
      @NonNull ImageView ivAttendanceSwitch, @NonNull ImageView ivBatteryLevelSwitch,
      @NonNull ImageView ivCheckFaceSwitch, @NonNull ImageView ivCheckMoveSwitch,
      @NonNull ImageView ivCheckShelterSwitch, @NonNull ImageView ivCrySwitch,
      @NonNull ImageView ivDeMore, @NonNull ImageView ivHumanBodySwitch,
      @NonNull ImageView ivHumanRadarSwitch, @NonNull ImageView ivInfraredDetectionSwitch,
      @NonNull ImageView ivMore, @NonNull ImageView ivStrongBoxSwitch,
      @NonNull ImageView ivWakeEventSwitch, @NonNull LinearLayout llAlarmAreaLay,
      @NonNull RelativeLayout llAlarmAreaSwitchLay, @NonNull LinearLayout llDetetion,
      @NonNull RelativeLayout llN2sHumanBodyLay, @NonNull LinearLayout llNotifyDirLay,
      @NonNull RelativeLayout llStrongBoxLay, @NonNull RelativeLayout rlAttendanceLay,
      @NonNull RelativeLayout rlBatteryLevelLay, @NonNull RelativeLayout rlCheckFaceLay,
      @NonNull LinearLayout rlCheckMoveLay, @NonNull RelativeLayout rlCheckShelter,
      @NonNull RelativeLayout rlCryLay, @NonNull RelativeLayout rlDetection,
      @NonNull RelativeLayout rlHumanRadarLay, @NonNull RelativeLayout rlInfraredAlarmLay,
      @NonNull RelativeLayout rlSetAlarmAreaLay, @NonNull RelativeLayout rlSetpushtimeLay,
      @NonNull RelativeLayout rlWakeEventLay, @NonNull SettingItemView setAdvancedSettings,
      @NonNull SettingItemView sisSensitivity,
      @NonNull SettingItemView sivPersonAreaAlarmDetection,
      @NonNull SettingItemView sivPersonCrossingLineDetection,
      @NonNull TextView tvAttendanceDetection, @NonNull TextView tvAttendanceTitle,
      @NonNull TextView tvDetectionTip, @NonNull TextView tvFaceDetection,
      @NonNull TextView tvFaceTitle, @NonNull TextView tvHumanRadarDetection,
      @NonNull TextView tvHumanRadarTitle, @NonNull TextView tvMotionDescription,
      @NonNull TextView tvMotionTitle, @NonNull TextView tvPushSetDescription,
      @NonNull TextView tvPushSetTitle, @NonNull TextView tvPushtime,
      @NonNull TextView tvShelterDetection, @NonNull TextView tvShelterTitle) {
    // rootView is stored apart from the other fields because bind hands it over already cast to
    // ScrollView. It is the same object the lookups searched.
    this.rootView = rootView;
    this.cloudIg = cloudIg;
    this.cloudV = cloudV;
    this.csvPersonAreaAlarmSwitch = csvPersonAreaAlarmSwitch;
    this.csvPersonCrossingLineSwitch = csvPersonCrossingLineSwitch;
    this.csvPositionShiftSwitch = csvPositionShiftSwitch;
    this.ivAlarmSwitch = ivAlarmSwitch;
    this.ivAttendanceSwitch = ivAttendanceSwitch;
    this.ivBatteryLevelSwitch = ivBatteryLevelSwitch;
    this.ivCheckFaceSwitch = ivCheckFaceSwitch;
    this.ivCheckMoveSwitch = ivCheckMoveSwitch;
    this.ivCheckShelterSwitch = ivCheckShelterSwitch;
    this.ivCrySwitch = ivCrySwitch;
    this.ivDeMore = ivDeMore;
    this.ivHumanBodySwitch = ivHumanBodySwitch;
    this.ivHumanRadarSwitch = ivHumanRadarSwitch;
    this.ivInfraredDetectionSwitch = ivInfraredDetectionSwitch;
    this.ivMore = ivMore;
    this.ivStrongBoxSwitch = ivStrongBoxSwitch;
    this.ivWakeEventSwitch = ivWakeEventSwitch;
    this.llAlarmAreaLay = llAlarmAreaLay;
    this.llAlarmAreaSwitchLay = llAlarmAreaSwitchLay;
    this.llDetetion = llDetetion;
    this.llN2sHumanBodyLay = llN2sHumanBodyLay;
    this.llNotifyDirLay = llNotifyDirLay;
    this.llStrongBoxLay = llStrongBoxLay;
    this.rlAttendanceLay = rlAttendanceLay;
    this.rlBatteryLevelLay = rlBatteryLevelLay;
    this.rlCheckFaceLay = rlCheckFaceLay;
    this.rlCheckMoveLay = rlCheckMoveLay;
    this.rlCheckShelter = rlCheckShelter;
    this.rlCryLay = rlCryLay;
    this.rlDetection = rlDetection;
    this.rlHumanRadarLay = rlHumanRadarLay;
    this.rlInfraredAlarmLay = rlInfraredAlarmLay;
    this.rlSetAlarmAreaLay = rlSetAlarmAreaLay;
    this.rlSetpushtimeLay = rlSetpushtimeLay;
    this.rlWakeEventLay = rlWakeEventLay;
    this.setAdvancedSettings = setAdvancedSettings;
    this.sisSensitivity = sisSensitivity;
    this.sivPersonAreaAlarmDetection = sivPersonAreaAlarmDetection;
    this.sivPersonCrossingLineDetection = sivPersonCrossingLineDetection;
    this.tvAttendanceDetection = tvAttendanceDetection;
    this.tvAttendanceTitle = tvAttendanceTitle;
    this.tvDetectionTip = tvDetectionTip;
    this.tvFaceDetection = tvFaceDetection;
    this.tvFaceTitle = tvFaceTitle;
    this.tvHumanRadarDetection = tvHumanRadarDetection;
    this.tvHumanRadarTitle = tvHumanRadarTitle;
    this.tvMotionDescription = tvMotionDescription;
    this.tvMotionTitle = tvMotionTitle;
    this.tvPushSetDescription = tvPushSetDescription;
    this.tvPushSetTitle = tvPushSetTitle;
    this.tvPushtime = tvPushtime;
    this.tvShelterDetection = tvShelterDetection;
    this.tvShelterTitle = tvShelterTitle;
  }

  /**
   * This returns the exact ScrollView passed to bind. When inflate was used, that is the freshly
   * inflated layout root, not any parent it was attached to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and no attachment. With no parent, LayoutInflater ignores the root
   * element's layout_ attributes, so the caller must supply layout parameters when adding the root
   * to a container.
   */
  @NonNull
  public static ActivityVerifaceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, a supplied parent still lets the root's layout_ attributes produce
   * matching LayoutParams without attaching the view.
   */
  @NonNull
  public static ActivityVerifaceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. With attachToRoot set to true, LayoutInflater
    // returns the parent rather than the inflated view. bind would then search and cast the wrong
    // view, so the inflated root is kept and added manually afterwards.
    View root = inflater.inflate(R.layout.activity_veriface_set, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If a view is missing, bind throws, but the root has
      // already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view whose subtree holds these ids, such as a tree inflated by other means.
   * findViewById also checks rootView itself, and rootView must be a ScrollView for the cast at
   * construction to succeed.
   */
  @NonNull
  public static ActivityVerifaceSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block replaces a nested chain of null checks. Reaching its closing brace is
    // impossible, because the block ends either in the return or in a break. Code after the block
    // therefore runs only when a lookup has failed.
    missingId: {
      // id is updated before every lookup, so at any break it holds the id of the view that was
      // just found missing. Example: if cloud_ig is present but cloud_v is absent, the break at
      // the second check leaves id equal to R.id.cloud_v, and no later ids are searched.
      id = R.id.cloud_ig;
      ImageView cloudIg = rootView.findViewById(id);
      if (cloudIg == null) {
        break missingId;
      }

      id = R.id.cloud_v;
      RelativeLayout cloudV = rootView.findViewById(id);
      if (cloudV == null) {
        break missingId;
      }

      id = R.id.csv_person_area_alarm_switch;
      CompoundSwitchView csvPersonAreaAlarmSwitch = rootView.findViewById(id);
      if (csvPersonAreaAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.csv_person_crossing_line_switch;
      CompoundSwitchView csvPersonCrossingLineSwitch = rootView.findViewById(id);
      if (csvPersonCrossingLineSwitch == null) {
        break missingId;
      }

      id = R.id.csv_position_shift_switch;
      CompoundSwitchView csvPositionShiftSwitch = rootView.findViewById(id);
      if (csvPositionShiftSwitch == null) {
        break missingId;
      }

      id = R.id.iv_alarm_switch;
      ImageView ivAlarmSwitch = rootView.findViewById(id);
      if (ivAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.iv_attendance_switch;
      ImageView ivAttendanceSwitch = rootView.findViewById(id);
      if (ivAttendanceSwitch == null) {
        break missingId;
      }

      id = R.id.iv_battery_level_switch;
      ImageView ivBatteryLevelSwitch = rootView.findViewById(id);
      if (ivBatteryLevelSwitch == null) {
        break missingId;
      }

      id = R.id.iv_check_face_switch;
      ImageView ivCheckFaceSwitch = rootView.findViewById(id);
      if (ivCheckFaceSwitch == null) {
        break missingId;
      }

      id = R.id.iv_check_move_switch;
      ImageView ivCheckMoveSwitch = rootView.findViewById(id);
      if (ivCheckMoveSwitch == null) {
        break missingId;
      }

      id = R.id.iv_check_shelter_switch;
      ImageView ivCheckShelterSwitch = rootView.findViewById(id);
      if (ivCheckShelterSwitch == null) {
        break missingId;
      }

      id = R.id.iv_cry_switch;
      ImageView ivCrySwitch = rootView.findViewById(id);
      if (ivCrySwitch == null) {
        break missingId;
      }

      id = R.id.iv_de_more;
      ImageView ivDeMore = rootView.findViewById(id);
      if (ivDeMore == null) {
        break missingId;
      }

      id = R.id.iv_human_body_switch;
      ImageView ivHumanBodySwitch = rootView.findViewById(id);
      if (ivHumanBodySwitch == null) {
        break missingId;
      }

      id = R.id.iv_human_radar_switch;
      ImageView ivHumanRadarSwitch = rootView.findViewById(id);
      if (ivHumanRadarSwitch == null) {
        break missingId;
      }

      id = R.id.iv_infrared_detection_switch;
      ImageView ivInfraredDetectionSwitch = rootView.findViewById(id);
      if (ivInfraredDetectionSwitch == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // The lookup order is what decides which error is reported when several views are missing.
      // Only the first absent id in this sequence is named. A fixed layout can therefore reveal
      // the next missing id on the following run.
      id = R.id.iv_strongBox_switch;
      ImageView ivStrongBoxSwitch = rootView.findViewById(id);
      if (ivStrongBoxSwitch == null) {
        break missingId;
      }

      id = R.id.iv_wake_event_switch;
      ImageView ivWakeEventSwitch = rootView.findViewById(id);
      if (ivWakeEventSwitch == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below rootView. If the layout used the same id twice,
      // findViewById would return whichever match it reached first, and only that view would be
      // bound.
      id = R.id.ll_alarmArea_lay;
      LinearLayout llAlarmAreaLay = rootView.findViewById(id);
      if (llAlarmAreaLay == null) {
        break missingId;
      }

      id = R.id.ll_alarmArea_switch_lay;
      RelativeLayout llAlarmAreaSwitchLay = rootView.findViewById(id);
      if (llAlarmAreaSwitchLay == null) {
        break missingId;
      }

      id = R.id.ll_detetion;
      LinearLayout llDetetion = rootView.findViewById(id);
      if (llDetetion == null) {
        break missingId;
      }

      id = R.id.ll_n2s_human_body_lay;
      RelativeLayout llN2sHumanBodyLay = rootView.findViewById(id);
      if (llN2sHumanBodyLay == null) {
        break missingId;
      }

      id = R.id.ll_notify_dir_lay;
      LinearLayout llNotifyDirLay = rootView.findViewById(id);
      if (llNotifyDirLay == null) {
        break missingId;
      }

      id = R.id.ll_strongBox_lay;
      RelativeLayout llStrongBoxLay = rootView.findViewById(id);
      if (llStrongBoxLay == null) {
        break missingId;
      }

      id = R.id.rl_attendance_lay;
      RelativeLayout rlAttendanceLay = rootView.findViewById(id);
      if (rlAttendanceLay == null) {
        break missingId;
      }

      id = R.id.rl_battery_level_Lay;
      RelativeLayout rlBatteryLevelLay = rootView.findViewById(id);
      if (rlBatteryLevelLay == null) {
        break missingId;
      }

      id = R.id.rl_check_face_lay;
      RelativeLayout rlCheckFaceLay = rootView.findViewById(id);
      if (rlCheckFaceLay == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so the view with rl_check_move_lay must be a
      // LinearLayout in the layout. Otherwise this line throws ClassCastException before any null
      // check runs.
      id = R.id.rl_check_move_lay;
      LinearLayout rlCheckMoveLay = rootView.findViewById(id);
      if (rlCheckMoveLay == null) {
        break missingId;
      }

      id = R.id.rl_check_shelter;
      RelativeLayout rlCheckShelter = rootView.findViewById(id);
      if (rlCheckShelter == null) {
        break missingId;
      }

      id = R.id.rl_cry_lay;
      RelativeLayout rlCryLay = rootView.findViewById(id);
      if (rlCryLay == null) {
        break missingId;
      }

      id = R.id.rl_detection;
      RelativeLayout rlDetection = rootView.findViewById(id);
      if (rlDetection == null) {
        break missingId;
      }

      id = R.id.rl_human_radar_lay;
      RelativeLayout rlHumanRadarLay = rootView.findViewById(id);
      if (rlHumanRadarLay == null) {
        break missingId;
      }

      id = R.id.rl_infrared_alarm_lay;
      RelativeLayout rlInfraredAlarmLay = rootView.findViewById(id);
      if (rlInfraredAlarmLay == null) {
        break missingId;
      }

      id = R.id.rl_set_alarmArea_lay;
      RelativeLayout rlSetAlarmAreaLay = rootView.findViewById(id);
      if (rlSetAlarmAreaLay == null) {
        break missingId;
      }

      id = R.id.rl_setpushtimeLay;
      RelativeLayout rlSetpushtimeLay = rootView.findViewById(id);
      if (rlSetpushtimeLay == null) {
        break missingId;
      }

      id = R.id.rl_wake_event_lay;
      RelativeLayout rlWakeEventLay = rootView.findViewById(id);
      if (rlWakeEventLay == null) {
        break missingId;
      }

      // The SettingItemView lookups behave like the others. A null result breaks out, and a view
      // of an unrelated class fails at the assignment instead.
      id = R.id.set_advanced_settings;
      SettingItemView setAdvancedSettings = rootView.findViewById(id);
      if (setAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.sis_sensitivity;
      SettingItemView sisSensitivity = rootView.findViewById(id);
      if (sisSensitivity == null) {
        break missingId;
      }

      id = R.id.siv_person_area_alarm_detection;
      SettingItemView sivPersonAreaAlarmDetection = rootView.findViewById(id);
      if (sivPersonAreaAlarmDetection == null) {
        break missingId;
      }

      id = R.id.siv_person_crossing_line_detection;
      SettingItemView sivPersonCrossingLineDetection = rootView.findViewById(id);
      if (sivPersonCrossingLineDetection == null) {
        break missingId;
      }

      id = R.id.tv_attendance_detection;
      TextView tvAttendanceDetection = rootView.findViewById(id);
      if (tvAttendanceDetection == null) {
        break missingId;
      }

      id = R.id.tv_attendance_title;
      TextView tvAttendanceTitle = rootView.findViewById(id);
      if (tvAttendanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_detection_tip;
      TextView tvDetectionTip = rootView.findViewById(id);
      if (tvDetectionTip == null) {
        break missingId;
      }

      id = R.id.tv_face_detection;
      TextView tvFaceDetection = rootView.findViewById(id);
      if (tvFaceDetection == null) {
        break missingId;
      }

      id = R.id.tv_face_title;
      TextView tvFaceTitle = rootView.findViewById(id);
      if (tvFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_human_radar_detection;
      TextView tvHumanRadarDetection = rootView.findViewById(id);
      if (tvHumanRadarDetection == null) {
        break missingId;
      }

      id = R.id.tv_human_radar_title;
      TextView tvHumanRadarTitle = rootView.findViewById(id);
      if (tvHumanRadarTitle == null) {
        break missingId;
      }

      id = R.id.tv_motion_description;
      TextView tvMotionDescription = rootView.findViewById(id);
      if (tvMotionDescription == null) {
        break missingId;
      }

      id = R.id.tv_motion_title;
      TextView tvMotionTitle = rootView.findViewById(id);
      if (tvMotionTitle == null) {
        break missingId;
      }

      id = R.id.tv_push_set_description;
      TextView tvPushSetDescription = rootView.findViewById(id);
      if (tvPushSetDescription == null) {
        break missingId;
      }

      id = R.id.tv_push_set_title;
      TextView tvPushSetTitle = rootView.findViewById(id);
      if (tvPushSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_pushtime;
      TextView tvPushtime = rootView.findViewById(id);
      if (tvPushtime == null) {
        break missingId;
      }

      id = R.id.tv_shelter_detection;
      TextView tvShelterDetection = rootView.findViewById(id);
      if (tvShelterDetection == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means all fifty-four lookups returned
      // non-null, which is exactly the condition for building the binding.
      id = R.id.tv_shelter_title;
      TextView tvShelterTitle = rootView.findViewById(id);
      if (tvShelterTitle == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after all lookups succeed. A root of another
      // type with every id present would pass every check and then throw ClassCastException. The
      // arguments must follow the constructor's parameter order exactly.
      return new ActivityVerifaceSetBinding((ScrollView) rootView, cloudIg, cloudV,
          csvPersonAreaAlarmSwitch, csvPersonCrossingLineSwitch, csvPositionShiftSwitch,
          ivAlarmSwitch, ivAttendanceSwitch, ivBatteryLevelSwitch, ivCheckFaceSwitch,
          ivCheckMoveSwitch, ivCheckShelterSwitch, ivCrySwitch, ivDeMore, ivHumanBodySwitch,
          ivHumanRadarSwitch, ivInfraredDetectionSwitch, ivMore, ivStrongBoxSwitch,
          ivWakeEventSwitch, llAlarmAreaLay, llAlarmAreaSwitchLay, llDetetion, llN2sHumanBodyLay,
          llNotifyDirLay, llStrongBoxLay, rlAttendanceLay, rlBatteryLevelLay, rlCheckFaceLay,
          rlCheckMoveLay, rlCheckShelter, rlCryLay, rlDetection, rlHumanRadarLay, rlInfraredAlarmLay,
          rlSetAlarmAreaLay, rlSetpushtimeLay, rlWakeEventLay, setAdvancedSettings, sisSensitivity,
          sivPersonAreaAlarmDetection, sivPersonCrossingLineDetection, tvAttendanceDetection,
          tvAttendanceTitle, tvDetectionTip, tvFaceDetection, tvFaceTitle, tvHumanRadarDetection,
          tvHumanRadarTitle, tvMotionDescription, tvMotionTitle, tvPushSetDescription,
          tvPushSetTitle, tvPushtime, tvShelterDetection, tvShelterTitle);
    }
    // This line is reached only through a break, so id always holds a real id from R.id.
    // getResourceName turns it into its full name in package:type/entry form, which is far easier
    // to trace in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout lacking tv_pushtime, the message reads "Missing required view with ID: "
    // followed by a name ending in ":id/tv_pushtime". A NullPointerException is thrown rather than
    // returning null, which keeps the @NonNull contract of bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
