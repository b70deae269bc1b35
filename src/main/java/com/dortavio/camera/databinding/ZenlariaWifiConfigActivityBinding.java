/*
 * Binds the zenlaria_wifi_config_activity layout, a RelativeLayout root carrying fifteen required
 * children: a Button, four EditTexts, a LinearLayout, two RelativeLayouts and seven TextViews.
 * inflate creates the tree without attaching, adds it to the parent when asked, and passes it to
 * bind. bind resolves every child by ID in a fixed order inside a labeled block; the first absent
 * one sets missingId and breaks to one shared throw, while full success returns the new binding
 * directly from inside the block.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Each public field is final and set once in the private constructor, so a binding always points
 * at the views found when bind ran; inflating again yields a new binding rather than updating this
 * one.
 */
public final class ZenlariaWifiConfigActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etWifiDns;

  @NonNull
  public final EditText etWifiGateway;

  @NonNull
  public final EditText etWifiIp;

  @NonNull
  public final EditText etWifiPd;

  @NonNull
  public final LinearLayout llHighSet;

  @NonNull
  public final RelativeLayout rlWifiPd;

  @NonNull
  public final RelativeLayout rlWifiname;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvWifiDns;

  @NonNull
  public final TextView tvWifiGateway;

  @NonNull
  public final TextView tvWifiIp;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiNameView;

  @NonNull
  public final TextView tvWifiPd;

  /**
   * bind calls this only after every lookup has succeeded, passing views in the same order it
   * finds them, so no argument arrives null.
   */
  private ZenlariaWifiConfigActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull EditText etWifiDns, @NonNull EditText etWifiGateway, @NonNull EditText etWifiIp,
      @NonNull EditText etWifiPd, @NonNull LinearLayout llHighSet, @NonNull RelativeLayout rlWifiPd,
      @NonNull RelativeLayout rlWifiname, @NonNull TextView tvHigh, @NonNull TextView tvWifiDns,
      @NonNull TextView tvWifiGateway, @NonNull TextView tvWifiIp, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiNameView, @NonNull TextView tvWifiPd) {
    this.rootView = rootView;
    this.btn = btn;
    this.etWifiDns = etWifiDns;
    this.etWifiGateway = etWifiGateway;
    this.etWifiIp = etWifiIp;
    this.etWifiPd = etWifiPd;
    this.llHighSet = llHighSet;
    this.rlWifiPd = rlWifiPd;
    this.rlWifiname = rlWifiname;
    this.tvHigh = tvHigh;
    this.tvWifiDns = tvWifiDns;
    this.tvWifiGateway = tvWifiGateway;
    this.tvWifiIp = tvWifiIp;
    this.tvWifiName = tvWifiName;
    this.tvWifiNameView = tvWifiNameView;
    this.tvWifiPd = tvWifiPd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaWifiConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and the caller must add it
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaWifiConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenlaria_wifi_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaWifiConfigActivityBinding bind(@NonNull View rootView) {
    // missingId is assigned only on a break path, which satisfies Java's definite-assignment rule
    // at the throw below, since that throw is reachable only through a break.
    String missingId;
    missingId: {
      // Lookups search the whole subtree under rootView, so a child at any depth counts; order
      // matters only for which ID gets reported when several are missing.
      Button btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        missingId = rootView.getResources().getResourceName(R.id.btn);
        break missingId;
      }
      EditText et_wifi_dns = rootView.findViewById(R.id.et_wifi_dns);
      if (et_wifi_dns == null) {
        missingId = rootView.getResources().getResourceName(R.id.et_wifi_dns);
        break missingId;
      }
      EditText et_wifi_gateway = rootView.findViewById(R.id.et_wifi_gateway);
      if (et_wifi_gateway == null) {
        missingId = rootView.getResources().getResourceName(R.id.et_wifi_gateway);
        break missingId;
      }
      EditText et_wifi_ip = rootView.findViewById(R.id.et_wifi_ip);
      if (et_wifi_ip == null) {
        missingId = rootView.getResources().getResourceName(R.id.et_wifi_ip);
        break missingId;
      }
      EditText et_wifi_pd = rootView.findViewById(R.id.et_wifi_pd);
      if (et_wifi_pd == null) {
        missingId = rootView.getResources().getResourceName(R.id.et_wifi_pd);
        break missingId;
      }
      LinearLayout ll_high_set = rootView.findViewById(R.id.ll_high_set);
      if (ll_high_set == null) {
        missingId = rootView.getResources().getResourceName(R.id.ll_high_set);
        break missingId;
      }
      RelativeLayout rl_wifi_pd = rootView.findViewById(R.id.rl_wifi_pd);
      if (rl_wifi_pd == null) {
        missingId = rootView.getResources().getResourceName(R.id.rl_wifi_pd);
        break missingId;
      }
      RelativeLayout rl_wifiname = rootView.findViewById(R.id.rl_wifiname);
      if (rl_wifiname == null) {
        missingId = rootView.getResources().getResourceName(R.id.rl_wifiname);
        break missingId;
      }
      TextView tv_high = rootView.findViewById(R.id.tv_high);
      if (tv_high == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_high);
        break missingId;
      }
      TextView tv_wifi_dns = rootView.findViewById(R.id.tv_wifi_dns);
      if (tv_wifi_dns == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_wifi_dns);
        break missingId;
      }
      TextView tv_wifi_gateway = rootView.findViewById(R.id.tv_wifi_gateway);
      if (tv_wifi_gateway == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_wifi_gateway);
        break missingId;
      }
      TextView tv_wifi_ip = rootView.findViewById(R.id.tv_wifi_ip);
      if (tv_wifi_ip == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_wifi_ip);
        break missingId;
      }
      TextView tv_wifi_name = rootView.findViewById(R.id.tv_wifi_name);
      if (tv_wifi_name == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_wifi_name);
        break missingId;
      }
      TextView tv_wifi_name_view = rootView.findViewById(R.id.tv_wifi_name_view);
      if (tv_wifi_name_view == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_wifi_name_view);
        break missingId;
      }
      // Last check; if every earlier view is present but this one is absent, the message names
      // tv_wifi_pd.
      TextView tv_wifi_pd = rootView.findViewById(R.id.tv_wifi_pd);
      if (tv_wifi_pd == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_wifi_pd);
        break missingId;
      }
      // Returns straight out of the labeled block, skipping the throw; the root cast requires the
      // layout's top element to be a RelativeLayout.
      return new ZenlariaWifiConfigActivityBinding((RelativeLayout) rootView, btn, et_wifi_dns,
          et_wifi_gateway, et_wifi_ip, et_wifi_pd, ll_high_set, rl_wifi_pd, rl_wifiname, tv_high,
          tv_wifi_dns, tv_wifi_gateway, tv_wifi_ip, tv_wifi_name, tv_wifi_name_view, tv_wifi_pd);
    }
    // Example: a layout with all views but et_wifi_ip stops at that lookup, and the message
    // becomes the fixed prefix followed by the resource name of et_wifi_ip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
