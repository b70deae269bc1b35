/*
 * Gives typed access to the twenty views of one layout with a LinearLayout root. Inflate creates
 * the tree and passes its root to bind. Bind looks each child up by id in field order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Only when all
 * lookups succeed does it call the private constructor. Every field is therefore non-null and
 * found under the same root, and the binding holds nothing besides these final references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentDevNvrTfRecordSetBinding implements ViewBinding {
  /**
   * Private root handed to bind, reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContinuous;

  @NonNull
  public final ImageView ivCustomize;

  @NonNull
  public final ImageView ivEventAlarm;

  @NonNull
  public final LinearLayout llAdvancedSettingsLay;

  @NonNull
  public final LinearLayout llCustomizeLay;

  @NonNull
  public final LinearLayout llRecordLay;

  @NonNull
  public final RelativeLayout rlAdvancedSettingsLay;

  @NonNull
  public final RelativeLayout rlContinuousAlarmLay;

  @NonNull
  public final RelativeLayout rlCustomizeLay;

  @NonNull
  public final RelativeLayout rlEventAlarmLay;

  @NonNull
  public final RelativeLayout rlNoDevLay;

  @NonNull
  public final RelativeLayout rlRecordingTimeLay;

  @NonNull
  public final RelativeLayout tfStorgeConfig;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv24hourRecord;

  @NonNull
  public final TextView tvCustomizeTip;

  @NonNull
  public final TextView tvCustomizeView;

  @NonNull
  public final TextView tvEventRecord;

  @NonNull
  public final TextView tvRefreshDevExist;

  @NonNull
  public final TextView tvViright;

  /**
   * Private and called only by bind, so an instance exists only once all twenty views were found.
   */
  private FragmentDevNvrTfRecordSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContinuous, @NonNull ImageView ivCustomize,
      @NonNull ImageView ivEventAlarm, @NonNull LinearLayout llAdvancedSettingsLay,
      @NonNull LinearLayout llCustomizeLay, @NonNull LinearLayout llRecordLay,
      @NonNull RelativeLayout rlAdvancedSettingsLay, @NonNull RelativeLayout rlContinuousAlarmLay,
      @NonNull RelativeLayout rlCustomizeLay, @NonNull RelativeLayout rlEventAlarmLay,
      @NonNull RelativeLayout rlNoDevLay, @NonNull RelativeLayout rlRecordingTimeLay,
      @NonNull RelativeLayout tfStorgeConfig, @NonNull TextView tv24,
      @NonNull TextView tv24hourRecord, @NonNull TextView tvCustomizeTip,
      @NonNull TextView tvCustomizeView, @NonNull TextView tvEventRecord,
      @NonNull TextView tvRefreshDevExist, @NonNull TextView tvViright) {
    this.rootView = rootView;
    this.ivContinuous = ivContinuous;
    this.ivCustomize = ivCustomize;
    this.ivEventAlarm = ivEventAlarm;
    this.llAdvancedSettingsLay = llAdvancedSettingsLay;
    this.llCustomizeLay = llCustomizeLay;
    this.llRecordLay = llRecordLay;
    this.rlAdvancedSettingsLay = rlAdvancedSettingsLay;
    this.rlContinuousAlarmLay = rlContinuousAlarmLay;
    this.rlCustomizeLay = rlCustomizeLay;
    this.rlEventAlarmLay = rlEventAlarmLay;
    this.rlNoDevLay = rlNoDevLay;
    this.rlRecordingTimeLay = rlRecordingTimeLay;
    this.tfStorgeConfig = tfStorgeConfig;
    this.tv24 = tv24;
    this.tv24hourRecord = tv24hourRecord;
    this.tvCustomizeTip = tvCustomizeTip;
    this.tvCustomizeView = tvCustomizeView;
    this.tvEventRecord = tvEventRecord;
    this.tvRefreshDevExist = tvRefreshDevExist;
    this.tvViright = tvViright;
  }

  /**
   * Returns the view bind received, typed as LinearLayout to match the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout_ attributes get no LayoutParams until a
   * container supplies its own.
   */
  @NonNull
  public static FragmentDevNvrTfRecordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevNvrTfRecordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. attachToRoot stays false, so the
    // inflated root and not the parent reaches bind.
    View root = inflater.inflate(R.layout.fragment_dev_nvr_tf_record_set, parent, false);
    // Manual attaching needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevNvrTfRecordSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out here with id still set to the missing view's id. The code after
    // the block runs only on that path.
    missingId: {
      id = R.id.iv_continuous;
      // The result type comes from the variable. A view found under this id but of another class
      // throws ClassCastException instead of reaching the missing-view report.
      ImageView ivContinuous = rootView.findViewById(id);
      if (ivContinuous == null) {
        break missingId;
      }

      id = R.id.iv_customize;
      ImageView ivCustomize = rootView.findViewById(id);
      if (ivCustomize == null) {
        break missingId;
      }

      id = R.id.iv_event_alarm;
      ImageView ivEventAlarm = rootView.findViewById(id);
      if (ivEventAlarm == null) {
        break missingId;
      }

      id = R.id.ll_advanced_settings_lay;
      LinearLayout llAdvancedSettingsLay = rootView.findViewById(id);
      if (llAdvancedSettingsLay == null) {
        break missingId;
      }

      id = R.id.ll_customize_lay;
      LinearLayout llCustomizeLay = rootView.findViewById(id);
      if (llCustomizeLay == null) {
        break missingId;
      }

      id = R.id.ll_record_lay;
      LinearLayout llRecordLay = rootView.findViewById(id);
      if (llRecordLay == null) {
        break missingId;
      }

      id = R.id.rl_advanced_settings_lay;
      RelativeLayout rlAdvancedSettingsLay = rootView.findViewById(id);
      if (rlAdvancedSettingsLay == null) {
        break missingId;
      }

      id = R.id.rl_continuous_alarm_lay;
      RelativeLayout rlContinuousAlarmLay = rootView.findViewById(id);
      if (rlContinuousAlarmLay == null) {
        break missingId;
      }

      id = R.id.rl_customize_lay;
      RelativeLayout rlCustomizeLay = rootView.findViewById(id);
      if (rlCustomizeLay == null) {
        break missingId;
      }

      id = R.id.rl_event_alarm_lay;
      RelativeLayout rlEventAlarmLay = rootView.findViewById(id);
      if (rlEventAlarmLay == null) {
        break missingId;
      }

      id = R.id.rl_no_dev_lay;
      RelativeLayout rlNoDevLay = rootView.findViewById(id);
      if (rlNoDevLay == null) {
        break missingId;
      }

      id = R.id.rl_recording_time_lay;
      RelativeLayout rlRecordingTimeLay = rootView.findViewById(id);
      if (rlRecordingTimeLay == null) {
        break missingId;
      }

      id = R.id.tf_storge_config;
      RelativeLayout tfStorgeConfig = rootView.findViewById(id);
      if (tfStorgeConfig == null) {
        break missingId;
      }

      // Example: if tv_24 is absent while the thirteen earlier views exist, id keeps tv_24's id
      // and the six remaining lookups are skipped. The message then names only tv_24.
      id = R.id.tv_24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_24hour_record;
      TextView tv24hourRecord = rootView.findViewById(id);
      if (tv24hourRecord == null) {
        break missingId;
      }

      id = R.id.tv_customize_tip;
      TextView tvCustomizeTip = rootView.findViewById(id);
      if (tvCustomizeTip == null) {
        break missingId;
      }

      id = R.id.tv_customize_view;
      TextView tvCustomizeView = rootView.findViewById(id);
      if (tvCustomizeView == null) {
        break missingId;
      }

      id = R.id.tv_event_record;
      TextView tvEventRecord = rootView.findViewById(id);
      if (tvEventRecord == null) {
        break missingId;
      }

      id = R.id.tv_refresh_devExist;
      TextView tvRefreshDevExist = rootView.findViewById(id);
      if (tvRefreshDevExist == null) {
        break missingId;
      }

      id = R.id.tv_Viright;
      TextView tvViright = rootView.findViewById(id);
      if (tvViright == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. Neighbouring parameters share types (three
      // ImageViews, three LinearLayouts, then runs of RelativeLayouts and TextViews), so a swapped
      // argument still compiles and binds the wrong view. The cast fails if the given root is not
      // a LinearLayout.
      return new FragmentDevNvrTfRecordSetBinding((LinearLayout) rootView, ivContinuous,
          ivCustomize, ivEventAlarm, llAdvancedSettingsLay, llCustomizeLay, llRecordLay,
          rlAdvancedSettingsLay, rlContinuousAlarmLay, rlCustomizeLay, rlEventAlarmLay,
          rlNoDevLay, rlRecordingTimeLay, tfStorgeConfig, tv24, tv24hourRecord, tvCustomizeTip,
          tvCustomizeView, tvEventRecord, tvRefreshDevExist, tvViright);
    }
    // Turns the failing id into its resource name, such as "<package>:id/tv_24", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Instead of a partly filled binding, callers get this exception naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
