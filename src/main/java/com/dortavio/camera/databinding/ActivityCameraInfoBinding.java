/*
 * Binds the activity_camera_info layout, a LinearLayout root, to fifteen typed fields covering its
 * text labels, wifi rows, divider views and a logo image. inflate creates the view tree and calls
 * bind, and bind may also be used on its own with a view already inflated from this layout. bind
 * searches each id in a fixed order beneath the root. It either returns a fully populated binding
 * or throws a NullPointerException naming the first id that has no view. The root itself doubles
 * as the activityCameraInfo field, so it is never looked up by id.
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

public final class ActivityCameraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the layout's root holds this id, so bind assigns it by casting rather
   * than by searching.
   */
  @NonNull
  public final LinearLayout activityCameraInfo;

  @NonNull
  public final TextView devType;

  /**
   * Typed as a plain View, so whatever widget the layout uses for this id is accepted without a
   * cast.
   */
  @NonNull
  public final View lineWifi;

  /**
   * Also a plain View, bound the same way as lineWifi and required to exist just like the typed
   * fields.
   */
  @NonNull
  public final View lineWifiStat;

  @NonNull
  public final RelativeLayout rlWifi;

  @NonNull
  public final RelativeLayout rlWifiStat;

  @NonNull
  public final ImageView setDevLogo;

  @NonNull
  public final TextView tvCaIp;

  @NonNull
  public final TextView tvCaMac;

  @NonNull
  public final TextView tvCaModel;

  @NonNull
  public final TextView tvCaVersion;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvRefreshWifi;

  @NonNull
  public final TextView tvTfcard;

  @NonNull
  public final TextView tvWifi;

  private ActivityCameraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCameraInfo, @NonNull TextView devType, @NonNull View lineWifi,
      @NonNull View lineWifiStat, @NonNull RelativeLayout rlWifi,
      @NonNull RelativeLayout rlWifiStat, @NonNull ImageView setDevLogo, @NonNull TextView tvCaIp,
      @NonNull TextView tvCaMac, @NonNull TextView tvCaModel, @NonNull TextView tvCaVersion,
      @NonNull TextView tvNet, @NonNull TextView tvRefreshWifi, @NonNull TextView tvTfcard,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.activityCameraInfo = activityCameraInfo;
    this.devType = devType;
    this.lineWifi = lineWifi;
    this.lineWifiStat = lineWifiStat;
    this.rlWifi = rlWifi;
    this.rlWifiStat = rlWifiStat;
    this.setDevLogo = setDevLogo;
    this.tvCaIp = tvCaIp;
    this.tvCaMac = tvCaMac;
    this.tvCaModel = tvCaModel;
    this.tvCaVersion = tvCaVersion;
    this.tvNet = tvNet;
    this.tvRefreshWifi = tvRefreshWifi;
    this.tvTfcard = tvTfcard;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses the parent for layout params; whether to attach is
    // decided by the flag in the next step.
    View root = inflater.inflate(R.layout.activity_camera_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path.
    missingId: {
      // Cannot fail as a lookup, but throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      LinearLayout activityCameraInfo = (LinearLayout) rootView;

      // Each assignment to id comes just before its search, so after a break id still identifies
      // the view that was missing; later ids are not checked.
      id = R.id.dev_type;
      TextView devType = (TextView) rootView.findViewById(id);
      if (devType == null) {
        break missingId;
      }

      // No cast here; findViewById's View result is stored directly.
      id = R.id.line_wifi;
      View lineWifi = rootView.findViewById(id);
      if (lineWifi == null) {
        break missingId;
      }

      id = R.id.line_wifi_stat;
      View lineWifiStat = rootView.findViewById(id);
      if (lineWifiStat == null) {
        break missingId;
      }

      id = R.id.rl_wifi;
      RelativeLayout rlWifi = (RelativeLayout) rootView.findViewById(id);
      if (rlWifi == null) {
        break missingId;
      }

      id = R.id.rl_wifi_stat;
      RelativeLayout rlWifiStat = (RelativeLayout) rootView.findViewById(id);
      if (rlWifiStat == null) {
        break missingId;
      }

      id = R.id.set_dev_logo;
      ImageView setDevLogo = (ImageView) rootView.findViewById(id);
      if (setDevLogo == null) {
        break missingId;
      }

      id = R.id.tv_ca_ip;
      TextView tvCaIp = (TextView) rootView.findViewById(id);
      if (tvCaIp == null) {
        break missingId;
      }

      id = R.id.tv_ca_mac;
      TextView tvCaMac = (TextView) rootView.findViewById(id);
      if (tvCaMac == null) {
        break missingId;
      }

      id = R.id.tv_ca_model;
      TextView tvCaModel = (TextView) rootView.findViewById(id);
      if (tvCaModel == null) {
        break missingId;
      }

      id = R.id.tv_ca_version;
      TextView tvCaVersion = (TextView) rootView.findViewById(id);
      if (tvCaVersion == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = (TextView) rootView.findViewById(id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_refresh_wifi;
      TextView tvRefreshWifi = (TextView) rootView.findViewById(id);
      if (tvRefreshWifi == null) {
        break missingId;
      }

      id = R.id.tv_tfcard;
      TextView tvTfcard = (TextView) rootView.findViewById(id);
      if (tvTfcard == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = (TextView) rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      // rootView is passed twice through the cast, once as the binding's root and once as
      // activityCameraInfo.
      return new ActivityCameraInfoBinding((LinearLayout) rootView, activityCameraInfo, devType,
          lineWifi, lineWifiStat, rlWifi, rlWifiStat, setDevLogo, tvCaIp, tvCaMac, tvCaModel,
          tvCaVersion, tvNet, tvRefreshWifi, tvTfcard, tvWifi);
    }
    // getResourceName maps the numeric id to a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
