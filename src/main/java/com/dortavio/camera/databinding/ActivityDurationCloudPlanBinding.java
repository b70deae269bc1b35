/*
 * Binds the activity_duration_cloud_plan layout, whose top view must be a RelativeLayout, to nine
 * typed child fields. inflate creates the tree and passes it to bind, which looks the children up
 * by id in field order and casts each one. It then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityDurationCloudPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnSetting;

  /**
   * Both remaining-time containers are required views: each must exist in the layout, and the
   * binding sets no visibility on either.
   */
  @NonNull
  public final LinearLayout llHasRemainingTimeLay;

  @NonNull
  public final LinearLayout llNoRemainingTimeLay;

  /**
   * This field is kept as a plain View, so bind does no cast for it and any view class under
   * pop_view_line is accepted.
   */
  @NonNull
  public final View popViewLine;

  @NonNull
  public final SettingItemView settingRecordCount;

  @NonNull
  public final SettingItemView settingRemainingTime;

  @NonNull
  public final SettingItemView settingStartTime;

  @NonNull
  public final TextView tvTipMsgView;

  /**
   * The constructor is private, so instances come only from bind after all nine lookups succeed.
   * The three SettingItemView parameters share a type, so swapping them in a call compiles but
   * binds the wrong items.
   */
  private ActivityDurationCloudPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBuy, @NonNull Button btnSetting,
      @NonNull LinearLayout llHasRemainingTimeLay, @NonNull LinearLayout llNoRemainingTimeLay,
      @NonNull View popViewLine, @NonNull SettingItemView settingRecordCount,
      @NonNull SettingItemView settingRemainingTime, @NonNull SettingItemView settingStartTime,
      @NonNull TextView tvTipMsgView) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSetting = btnSetting;
    this.llHasRemainingTimeLay = llHasRemainingTimeLay;
    this.llNoRemainingTimeLay = llNoRemainingTimeLay;
    this.popViewLine = popViewLine;
    this.settingRecordCount = settingRecordCount;
    this.settingRemainingTime = settingRemainingTime;
    this.settingStartTime = settingStartTime;
    this.tvTipMsgView = tvTipMsgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDurationCloudPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDurationCloudPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params and attaching is done by hand. With attachToParent true,
    // a null parent throws at addView, and a later bind failure leaves the root already attached.
    View root = inflater.inflate(R.layout.activity_duration_cloud_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDurationCloudPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = (Button) rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = (Button) rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ll_has_remaining_time_lay;
      LinearLayout llHasRemainingTimeLay = (LinearLayout) rootView.findViewById(id);
      if (llHasRemainingTimeLay == null) {
        break missingId;
      }

      id = R.id.ll_no_remaining_time_lay;
      LinearLayout llNoRemainingTimeLay = (LinearLayout) rootView.findViewById(id);
      if (llNoRemainingTimeLay == null) {
        break missingId;
      }

      id = R.id.pop_view_line;
      // There is no cast here: the View result is stored directly, so only absence, not class, can
      // fail this step.
      View popViewLine = rootView.findViewById(id);
      if (popViewLine == null) {
        break missingId;
      }

      id = R.id.setting_record_count;
      SettingItemView settingRecordCount = (SettingItemView) rootView.findViewById(id);
      if (settingRecordCount == null) {
        break missingId;
      }

      id = R.id.setting_remaining_time;
      SettingItemView settingRemainingTime = (SettingItemView) rootView.findViewById(id);
      if (settingRemainingTime == null) {
        break missingId;
      }

      id = R.id.setting_start_time;
      SettingItemView settingStartTime = (SettingItemView) rootView.findViewById(id);
      if (settingStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_msg_view;
      TextView tvTipMsgView = (TextView) rootView.findViewById(id);
      if (tvTipMsgView == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout top view. The lookups above accept any root class, so a
      // wrong root fails only here, with ClassCastException.
      return new ActivityDurationCloudPlanBinding((RelativeLayout) rootView, btnBuy, btnSetting,
          llHasRemainingTimeLay, llNoRemainingTimeLay, popViewLine, settingRecordCount,
          settingRemainingTime, settingStartTime, tvTipMsgView);
    }
    // For example, a layout lacking both setting_start_time and tv_tip_msg_view breaks at
    // setting_start_time, so only that name, in package:id/entry form, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
