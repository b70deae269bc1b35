/*
 * Binds the activity_severip layout, whose root is a NestedScrollView, to twelve child views:
 * eleven TextViews and one RecyclerView with ID ip_rv. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the twelve IDs in a fixed order and builds the binding
 * only when all are found, so every public field is non-null from then on. Nothing here sets any
 * text or data; that is done by whatever code holds the binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * A view binding class for the layout activity_severip.xml.
 */
public final class ActivitySeveripBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, the root type is NestedScrollView, and getRoot returns
   * it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView etsIp;

  @NonNull
  public final TextView etsOnline;

  @NonNull
  public final TextView etsport;

  @NonNull
  public final TextView idmIp;

  @NonNull
  public final TextView idmport;

  /**
   * ip_rv is the one non-TextView child in this binding.
   */
  @NonNull
  public final RecyclerView ipRv;

  @NonNull
  public final TextView sdkEtsmo;

  @NonNull
  public final TextView sdkIdmmo;

  @NonNull
  public final TextView sdkRest;

  @NonNull
  public final TextView sdkVersion;

  @NonNull
  public final TextView serverBlue;

  private ActivitySeveripBinding(@NonNull NestedScrollView rootView, @NonNull TextView appName,
      @NonNull TextView etsIp, @NonNull TextView etsOnline, @NonNull TextView etsport,
      @NonNull TextView idmIp, @NonNull TextView idmport, @NonNull RecyclerView ipRv,
      @NonNull TextView sdkEtsmo, @NonNull TextView sdkIdmmo, @NonNull TextView sdkRest,
      @NonNull TextView sdkVersion, @NonNull TextView serverBlue) {
    this.rootView = rootView;
    this.appName = appName;
    this.etsIp = etsIp;
    this.etsOnline = etsOnline;
    this.etsport = etsport;
    this.idmIp = idmIp;
    this.idmport = idmport;
    this.ipRv = ipRv;
    this.sdkEtsmo = sdkEtsmo;
    this.sdkIdmmo = sdkIdmmo;
    this.sdkRest = sdkRest;
    this.sdkVersion = sdkVersion;
    this.serverBlue = serverBlue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeveripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeveripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout params, and the explicit
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_severip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeveripBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping every lookup after it.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ets_ip;
      TextView etsIp = rootView.findViewById(id);
      if (etsIp == null) {
        break missingId;
      }

      id = R.id.ets_online;
      TextView etsOnline = rootView.findViewById(id);
      if (etsOnline == null) {
        break missingId;
      }

      id = R.id.etsport;
      TextView etsport = rootView.findViewById(id);
      if (etsport == null) {
        break missingId;
      }

      id = R.id.idm_ip;
      TextView idmIp = rootView.findViewById(id);
      if (idmIp == null) {
        break missingId;
      }

      id = R.id.idmport;
      TextView idmport = rootView.findViewById(id);
      if (idmport == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so ip_rv need not be a direct child of the scroll
      // view.
      id = R.id.ip_rv;
      RecyclerView ipRv = rootView.findViewById(id);
      if (ipRv == null) {
        break missingId;
      }

      id = R.id.sdk_etsmo;
      TextView sdkEtsmo = rootView.findViewById(id);
      if (sdkEtsmo == null) {
        break missingId;
      }

      id = R.id.sdk_idmmo;
      TextView sdkIdmmo = rootView.findViewById(id);
      if (sdkIdmmo == null) {
        break missingId;
      }

      id = R.id.sdk_rest;
      TextView sdkRest = rootView.findViewById(id);
      if (sdkRest == null) {
        break missingId;
      }

      id = R.id.sdk_version;
      TextView sdkVersion = rootView.findViewById(id);
      if (sdkVersion == null) {
        break missingId;
      }

      id = R.id.server_blue;
      TextView serverBlue = rootView.findViewById(id);
      if (serverBlue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new ActivitySeveripBinding((NestedScrollView) rootView, appName, etsIp, etsOnline,
          etsport, idmIp, idmport, ipRv, sdkEtsmo, sdkIdmmo, sdkRest, sdkVersion, serverBlue);
    }
    // Example: if app_name through idmport resolve but ip_rv is missing, id holds R.id.ip_rv here,
    // so the message names ip_rv and the five TextViews after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
