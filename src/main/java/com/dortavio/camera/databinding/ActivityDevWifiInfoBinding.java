/*
 * Binds the activity_dev_wifi_info layout, rooted in a ScrollView, to twenty-three typed child
 * views: one ImageView, one Button, four LinearLayouts, two RelativeLayouts and fifteen TextViews.
 * Both inflate overloads inflate the layout detached, attach it on request and pass the root to
 * bind. bind resolves every child by id in a fixed order inside a labeled block; the first null
 * breaks out and becomes a NullPointerException naming that id, so a returned binding has no null
 * field. The fields are final, so a binding always refers to the views found at bind time.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevWifiInfoBinding implements ViewBinding {
  /**
   * Not looked up: it is the view handed to bind, cast to ScrollView, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView breathingWifi;

  @NonNull
  public final Button btSaveAlbum;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llQualityTip;

  @NonNull
  public final LinearLayout llSingnalLay;

  /**
   * A RelativeLayout bound from the net_swtch id, not a switch widget.
   */
  @NonNull
  public final RelativeLayout netSwtch;

  @NonNull
  public final TextView netTips;

  @NonNull
  public final TextView netType;

  @NonNull
  public final RelativeLayout rl4gVersionLay;

  @NonNull
  public final TextView textView1s;

  @NonNull
  public final LinearLayout tipWifiType;

  @NonNull
  public final TextView tv4gVersionModel;

  @NonNull
  public final TextView tvConnectServer;

  @NonNull
  public final TextView tvConnectServerView;

  @NonNull
  public final TextView tvGmobule;

  @NonNull
  public final TextView tvNetworkDelayView;

  @NonNull
  public final TextView tvNetworkTypeView;

  @NonNull
  public final TextView tvSuggestView;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiIp;

  @NonNull
  public final TextView tvWifiQuality;

  /**
   * wifiQuality and tvWifiQuality are separate TextViews from the ids wifi_quality and
   * tv_wifi_quality, so callers must choose the right one.
   */
  @NonNull
  public final TextView wifiQuality;

  @NonNull
  public final TextView wifiSingal;

  /**
   * Stores each of the 24 references as given; only bind calls it, after every lookup has returned
   * non-null.
   */
  private ActivityDevWifiInfoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView breathingWifi, @NonNull Button btSaveAlbum,
      @NonNull LinearLayout llOtherInfo, @NonNull LinearLayout llQualityTip,
      @NonNull LinearLayout llSingnalLay, @NonNull RelativeLayout netSwtch,
      @NonNull TextView netTips, @NonNull TextView netType,
      @NonNull RelativeLayout rl4gVersionLay, @NonNull TextView textView1s,
      @NonNull LinearLayout tipWifiType, @NonNull TextView tv4gVersionModel,
      @NonNull TextView tvConnectServer, @NonNull TextView tvConnectServerView,
      @NonNull TextView tvGmobule, @NonNull TextView tvNetworkDelayView,
      @NonNull TextView tvNetworkTypeView, @NonNull TextView tvSuggestView,
      @NonNull TextView tvWifi, @NonNull TextView tvWifiIp, @NonNull TextView tvWifiQuality,
      @NonNull TextView wifiQuality, @NonNull TextView wifiSingal) {
    this.rootView = rootView;
    this.breathingWifi = breathingWifi;
    this.btSaveAlbum = btSaveAlbum;
    this.llOtherInfo = llOtherInfo;
    this.llQualityTip = llQualityTip;
    this.llSingnalLay = llSingnalLay;
    this.netSwtch = netSwtch;
    this.netTips = netTips;
    this.netType = netType;
    this.rl4gVersionLay = rl4gVersionLay;
    this.textView1s = textView1s;
    this.tipWifiType = tipWifiType;
    this.tv4gVersionModel = tv4gVersionModel;
    this.tvConnectServer = tvConnectServer;
    this.tvConnectServerView = tvConnectServerView;
    this.tvGmobule = tvGmobule;
    this.tvNetworkDelayView = tvNetworkDelayView;
    this.tvNetworkTypeView = tvNetworkTypeView;
    this.tvSuggestView = tvSuggestView;
    this.tvWifi = tvWifi;
    this.tvWifiIp = tvWifiIp;
    this.tvWifiQuality = tvWifiQuality;
    this.wifiQuality = wifiQuality;
    this.wifiSingal = wifiSingal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView so callers need no cast, which ViewBinding's View return type would
    // otherwise require.
    return rootView;
  }

  @NonNull
  public static ActivityDevWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root; with true it would return parent,
    // which is not the root bind expects.
    View root = inflater.inflate(R.layout.activity_dev_wifi_info, parent, false);
    // A true flag requires a non-null parent; the root is attached before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevWifiInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // Each findViewById walks the view tree below the root, so binding once and keeping the fields
    // avoids redoing these 23 searches. Only the first missing id in this order is reported: with
    // net_tips and wifi_singal both absent, the message names net_tips.
    missingId: {
      id = R.id.breathing_wifi;
      ImageView breathingWifi = rootView.findViewById(id);
      if (breathingWifi == null) {
        break missingId;
      }

      id = R.id.bt_save_album;
      Button btSaveAlbum = rootView.findViewById(id);
      if (btSaveAlbum == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_quality_tip;
      LinearLayout llQualityTip = rootView.findViewById(id);
      if (llQualityTip == null) {
        break missingId;
      }

      id = R.id.ll_singnal_lay;
      LinearLayout llSingnalLay = rootView.findViewById(id);
      if (llSingnalLay == null) {
        break missingId;
      }

      id = R.id.net_swtch;
      RelativeLayout netSwtch = rootView.findViewById(id);
      if (netSwtch == null) {
        break missingId;
      }

      id = R.id.net_tips;
      TextView netTips = rootView.findViewById(id);
      if (netTips == null) {
        break missingId;
      }

      id = R.id.net_type;
      TextView netType = rootView.findViewById(id);
      if (netType == null) {
        break missingId;
      }

      // findViewById matches views whatever their visibility, so a hidden 4G row still satisfies
      // this check, while one removed from the layout does not.
      id = R.id.rl_4g_version_lay;
      RelativeLayout rl4gVersionLay = rootView.findViewById(id);
      if (rl4gVersionLay == null) {
        break missingId;
      }

      // Lookups use the ids exactly as declared, including mixed-case ones such as textView1s.
      id = R.id.textView1s;
      TextView textView1s = rootView.findViewById(id);
      if (textView1s == null) {
        break missingId;
      }

      id = R.id.tip_wifi_type;
      LinearLayout tipWifiType = rootView.findViewById(id);
      if (tipWifiType == null) {
        break missingId;
      }

      id = R.id.tv_4g_version_model;
      TextView tv4gVersionModel = rootView.findViewById(id);
      if (tv4gVersionModel == null) {
        break missingId;
      }

      id = R.id.tv_connect_server;
      TextView tvConnectServer = rootView.findViewById(id);
      if (tvConnectServer == null) {
        break missingId;
      }

      id = R.id.tv_connect_server_view;
      TextView tvConnectServerView = rootView.findViewById(id);
      if (tvConnectServerView == null) {
        break missingId;
      }

      id = R.id.tv_gmobule;
      TextView tvGmobule = rootView.findViewById(id);
      if (tvGmobule == null) {
        break missingId;
      }

      id = R.id.tv_network_delay_view;
      TextView tvNetworkDelayView = rootView.findViewById(id);
      if (tvNetworkDelayView == null) {
        break missingId;
      }

      id = R.id.tv_network_type_view;
      TextView tvNetworkTypeView = rootView.findViewById(id);
      if (tvNetworkTypeView == null) {
        break missingId;
      }

      id = R.id.tv_suggest_view;
      TextView tvSuggestView = rootView.findViewById(id);
      if (tvSuggestView == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ip;
      TextView tvWifiIp = rootView.findViewById(id);
      if (tvWifiIp == null) {
        break missingId;
      }

      id = R.id.tv_wifi_quality;
      TextView tvWifiQuality = rootView.findViewById(id);
      if (tvWifiQuality == null) {
        break missingId;
      }

      id = R.id.wifi_quality;
      TextView wifiQuality = rootView.findViewById(id);
      if (wifiQuality == null) {
        break missingId;
      }

      id = R.id.wifi_singal;
      TextView wifiSingal = rootView.findViewById(id);
      if (wifiSingal == null) {
        break missingId;
      }

      // The root is cast only after all 23 children are found; a root other than a ScrollView
      // throws ClassCastException at this point.
      return new ActivityDevWifiInfoBinding((ScrollView) rootView, breathingWifi, btSaveAlbum,
          llOtherInfo, llQualityTip, llSingnalLay, netSwtch, netTips, netType, rl4gVersionLay,
          textView1s, tipWifiType, tv4gVersionModel, tvConnectServer, tvConnectServerView, tvGmobule,
          tvNetworkDelayView, tvNetworkTypeView, tvSuggestView, tvWifi, tvWifiIp, tvWifiQuality,
          wifiQuality, wifiSingal);
    }
    // id still holds the failed lookup; getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
