/*
 * Binds the activity_advanced_push_settings layout to typed fields. The root is a ScrollView, with
 * seven SwitchButtonView switches and six SettingItemView rows; pir has a switch but no matching
 * row. inflate creates the tree and passes it to bind. bind looks up all thirteen views in turn
 * and builds the instance only when every one is found. Otherwise it throws a NullPointerException
 * naming the first id that is missing. The returned object only holds references and keeps no
 * state of its own.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.prilalix.views.SwitchButtonView;
import com.dortavio.camera.R;

/**
 * A ScrollView may hold only one direct child, so the thirteen bound views sit somewhere below
 * that child. findViewById searches the whole subtree, so their depth does not matter to bind.
 */
public final class ActivityAdvancedPushSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchButtonView csvFaceView;

  @NonNull
  public final SwitchButtonView csvHumanoidView;

  @NonNull
  public final SwitchButtonView csvMotionView;

  @NonNull
  public final SwitchButtonView csvOcclusionView;

  @NonNull
  public final SwitchButtonView csvPirView;

  @NonNull
  public final SwitchButtonView csvPositionShiftView;

  @NonNull
  public final SwitchButtonView csvRadarAlarmView;

  @NonNull
  public final SettingItemView sivFaceView;

  @NonNull
  public final SettingItemView sivHumanoidView;

  @NonNull
  public final SettingItemView sivMotionView;

  @NonNull
  public final SettingItemView sivOcclusionView;

  @NonNull
  public final SettingItemView sivPositionShiftView;

  @NonNull
  public final SettingItemView sivRadarAlarmView;

  /**
   * Arguments arrive in the order bind finds them: the seven switches first, then the six setting
   * rows. Many parameters share a type, so reordering any two would still compile but would put a
   * widget in the wrong field.
   */
  private ActivityAdvancedPushSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchButtonView csvFaceView, @NonNull SwitchButtonView csvHumanoidView,
      @NonNull SwitchButtonView csvMotionView, @NonNull SwitchButtonView csvOcclusionView,
      @NonNull SwitchButtonView csvPirView, @NonNull SwitchButtonView csvPositionShiftView,
      @NonNull SwitchButtonView csvRadarAlarmView, @NonNull SettingItemView sivFaceView,
      @NonNull SettingItemView sivHumanoidView, @NonNull SettingItemView sivMotionView,
      @NonNull SettingItemView sivOcclusionView, @NonNull SettingItemView sivPositionShiftView,
      @NonNull SettingItemView sivRadarAlarmView) {
    this.rootView = rootView;
    this.csvFaceView = csvFaceView;
    this.csvHumanoidView = csvHumanoidView;
    this.csvMotionView = csvMotionView;
    this.csvOcclusionView = csvOcclusionView;
    this.csvPirView = csvPirView;
    this.csvPositionShiftView = csvPositionShiftView;
    this.csvRadarAlarmView = csvRadarAlarmView;
    this.sivFaceView = sivFaceView;
    this.sivHumanoidView = sivHumanoidView;
    this.sivMotionView = sivMotionView;
    this.sivOcclusionView = sivOcclusionView;
    this.sivPositionShiftView = sivPositionShiftView;
    this.sivRadarAlarmView = sivRadarAlarmView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the ScrollView root. Attaching
    // happens only in the addView call below, and that call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advanced_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedPushSettingsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then names it.
    int id;
    // Each step records the id before its lookup, so a failed lookup leaves id naming that view.
    // For example, if csv_motion_view is missing, the first two lookups succeed, id holds
    // R.id.csv_motion_view, and none of the later ten lookups run.
    missingId: {
      id = R.id.csv_face_view;
      SwitchButtonView csvFaceView = rootView.findViewById(id);
      if (csvFaceView == null) {
        break missingId;
      }

      id = R.id.csv_humanoid_view;
      SwitchButtonView csvHumanoidView = rootView.findViewById(id);
      if (csvHumanoidView == null) {
        break missingId;
      }

      id = R.id.csv_motion_view;
      SwitchButtonView csvMotionView = rootView.findViewById(id);
      if (csvMotionView == null) {
        break missingId;
      }

      id = R.id.csv_occlusion_view;
      SwitchButtonView csvOcclusionView = rootView.findViewById(id);
      if (csvOcclusionView == null) {
        break missingId;
      }

      // csv_pir_view is the only switch without a matching siv_ row, so adding or removing a view
      // here means changing only the field, the constructor and this step, with no paired row.
      id = R.id.csv_pir_view;
      SwitchButtonView csvPirView = rootView.findViewById(id);
      if (csvPirView == null) {
        break missingId;
      }

      id = R.id.csv_position_shift_view;
      SwitchButtonView csvPositionShiftView = rootView.findViewById(id);
      if (csvPositionShiftView == null) {
        break missingId;
      }

      id = R.id.csv_radar_alarm_view;
      SwitchButtonView csvRadarAlarmView = rootView.findViewById(id);
      if (csvRadarAlarmView == null) {
        break missingId;
      }

      id = R.id.siv_face_view;
      SettingItemView sivFaceView = rootView.findViewById(id);
      if (sivFaceView == null) {
        break missingId;
      }

      id = R.id.siv_humanoid_view;
      SettingItemView sivHumanoidView = rootView.findViewById(id);
      if (sivHumanoidView == null) {
        break missingId;
      }

      id = R.id.siv_motion_view;
      SettingItemView sivMotionView = rootView.findViewById(id);
      if (sivMotionView == null) {
        break missingId;
      }

      id = R.id.siv_occlusion_view;
      SettingItemView sivOcclusionView = rootView.findViewById(id);
      if (sivOcclusionView == null) {
        break missingId;
      }

      id = R.id.siv_position_shift_view;
      SettingItemView sivPositionShiftView = rootView.findViewById(id);
      if (sivPositionShiftView == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all thirteen views were found.
      id = R.id.siv_radar_alarm_view;
      SettingItemView sivRadarAlarmView = rootView.findViewById(id);
      if (sivRadarAlarmView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, for example when bind is given
      // the ScrollView's inner child instead of the root.
      return new ActivityAdvancedPushSettingsBinding((ScrollView) rootView, csvFaceView,
          csvHumanoidView, csvMotionView, csvOcclusionView, csvPirView, csvPositionShiftView,
          csvRadarAlarmView, sivFaceView, sivHumanoidView, sivMotionView, sivOcclusionView,
          sivPositionShiftView, sivRadarAlarmView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
