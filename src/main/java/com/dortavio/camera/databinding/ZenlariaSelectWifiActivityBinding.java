/*
 * Binds the zenlaria_select_wifi_activity layout, giving typed access to a LinearLayout header and
 * a RecyclerView beneath a LinearLayout root. inflate optionally attaches the root to a parent and
 * then calls bind, which checks each child before building the object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ZenlariaSelectWifiActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rlv;

  private ZenlariaSelectWifiActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rlv) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.rlv = rlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaSelectWifiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaSelectWifiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenlaria_select_wifi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaSelectWifiActivityBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, header first, and each throws immediately rather than
    // collecting failures, so when both IDs are absent only ll_header appears in the message.
    LinearLayout ll_header = rootView.findViewById(R.id.ll_header);
    if (ll_header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.ll_header)));
    }

    RecyclerView rlv = rootView.findViewById(R.id.rlv);
    if (rlv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.rlv)));
    }

    // Both children are known non-null here; only the root cast can still fail, if the layout's
    // top element is not a LinearLayout.
    return new ZenlariaSelectWifiActivityBinding((LinearLayout) rootView, ll_header, rlv);
  }
}
