/*
 * Binds a camera grid cell layout whose root is an RCRelativeLayout, exposing its encrypted image
 * view, battery and signal views, two image views, nested layouts and a name text view. bind looks
 * up twelve children by id in order and stops at the first one missing. The thirteenth field,
 * rlGotoliveLay, is the root itself rather than a child. inflate builds the tree from the layout
 * and feeds it to bind, and the private constructor is reached only after every lookup succeeds.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.views.home.HomeBatteryView;
import com.prilalix.views.home.HomeSignalView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public final class AdapterCameraGridFrgBinding implements ViewBinding {
  /**
   * getRoot returns this RCRelativeLayout; rlGotoliveLay refers to the same object.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final EncryptedImageView eivDevImage;

  @NonNull
  public final HomeBatteryView homeBatteryView;

  @NonNull
  public final HomeSignalView homeSignalView;

  @NonNull
  public final ImageView ivOnlineStateIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llSingnalLay;

  @NonNull
  public final RelativeLayout rlActionLay;

  @NonNull
  public final RelativeLayout rlBatteryLay;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final RCRelativeLayout rlGotoliveLay;

  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final RelativeLayout rlOfflineBg;

  @NonNull
  public final RelativeLayout rlSignalLay;

  @NonNull
  public final TextView tvCamName;

  /**
   * Private constructor, called only from bind once all twelve lookups have returned non-null
   * views.
   */
  private AdapterCameraGridFrgBinding(@NonNull RCRelativeLayout rootView,
      @NonNull EncryptedImageView eivDevImage, @NonNull HomeBatteryView homeBatteryView,
      @NonNull HomeSignalView homeSignalView, @NonNull ImageView ivOnlineStateIcon,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llSingnalLay,
      @NonNull RelativeLayout rlActionLay, @NonNull RelativeLayout rlBatteryLay,
      @NonNull RCRelativeLayout rlGotoliveLay, @NonNull RelativeLayout rlMainLay,
      @NonNull RelativeLayout rlOfflineBg, @NonNull RelativeLayout rlSignalLay,
      @NonNull TextView tvCamName) {
    this.rootView = rootView;
    this.eivDevImage = eivDevImage;
    this.homeBatteryView = homeBatteryView;
    this.homeSignalView = homeSignalView;
    this.ivOnlineStateIcon = ivOnlineStateIcon;
    this.ivSetting = ivSetting;
    this.llSingnalLay = llSingnalLay;
    this.rlActionLay = rlActionLay;
    this.rlBatteryLay = rlBatteryLay;
    this.rlGotoliveLay = rlGotoliveLay;
    this.rlMainLay = rlMainLay;
    this.rlOfflineBg = rlOfflineBg;
    this.rlSignalLay = rlSignalLay;
    this.tvCamName = tvCamName;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCameraGridFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCameraGridFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the cell's own root. Any parent only contributes
    // layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.adapter_camera_grid_frg, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCameraGridFrgBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still names the missing view, which the
    // message below reports.
    int id;
    missingId: {
      id = R.id.eiv_dev_image;
      EncryptedImageView eivDevImage = rootView.findViewById(id);
      if (eivDevImage == null) {
        break missingId;
      }

      id = R.id.home_battery_view;
      HomeBatteryView homeBatteryView = rootView.findViewById(id);
      if (homeBatteryView == null) {
        break missingId;
      }

      id = R.id.home_signal_view;
      HomeSignalView homeSignalView = rootView.findViewById(id);
      if (homeSignalView == null) {
        break missingId;
      }

      id = R.id.iv_online_state_icon;
      ImageView ivOnlineStateIcon = rootView.findViewById(id);
      if (ivOnlineStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_singnal_lay;
      LinearLayout llSingnalLay = rootView.findViewById(id);
      if (llSingnalLay == null) {
        break missingId;
      }

      id = R.id.rl_action_lay;
      RelativeLayout rlActionLay = rootView.findViewById(id);
      if (rlActionLay == null) {
        break missingId;
      }

      id = R.id.rl_battery_lay;
      RelativeLayout rlBatteryLay = rootView.findViewById(id);
      if (rlBatteryLay == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, and id is left unchanged because no
      // lookup is needed. If rl_action_lay were missing, the break would come before this line, so
      // the NullPointerException for that id wins. Only when the first eight lookups succeed does
      // a root of the wrong type throw ClassCastException here instead.
      RCRelativeLayout rlGotoliveLay = (RCRelativeLayout) rootView;

      id = R.id.rl_main_lay;
      RelativeLayout rlMainLay = rootView.findViewById(id);
      if (rlMainLay == null) {
        break missingId;
      }

      id = R.id.rl_offline_bg;
      RelativeLayout rlOfflineBg = rootView.findViewById(id);
      if (rlOfflineBg == null) {
        break missingId;
      }

      id = R.id.rl_signal_lay;
      RelativeLayout rlSignalLay = rootView.findViewById(id);
      if (rlSignalLay == null) {
        break missingId;
      }

      id = R.id.tv_cam_name;
      TextView tvCamName = rootView.findViewById(id);
      if (tvCamName == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once execution gets
      // here.
      return new AdapterCameraGridFrgBinding((RCRelativeLayout) rootView, eivDevImage,
          homeBatteryView, homeSignalView, ivOnlineStateIcon, ivSetting, llSingnalLay, rlActionLay,
          rlBatteryLay, rlGotoliveLay, rlMainLay, rlOfflineBg, rlSignalLay, tvCamName);
    }
    // Names the last id that was tried, for example "com.dortavio.camera:id/tv_cam_name", in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
