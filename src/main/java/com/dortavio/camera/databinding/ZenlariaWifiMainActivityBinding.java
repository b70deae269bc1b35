/*
 * Binds the zenlaria_wifi_main_activity layout, exposing a LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout and a TextView beneath a LinearLayout root. inflate creates the tree
 * unattached, adds it to the parent only when asked, and calls bind, which finds the four children
 * in a fixed order and throws on the first missing ID.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Fields are final and public, so callers read the views directly; none can be swapped after bind
 * builds the object.
 */
public final class ZenlariaWifiMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoWifiLay;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvNoWifiList;

  private ZenlariaWifiMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoWifiLay, @NonNull RecyclerView rlv,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvNoWifiList) {
    this.rootView = rootView;
    this.llNoWifiLay = llNoWifiLay;
    this.rlv = rlv;
    this.srl = srl;
    this.tvNoWifiList = tvNoWifiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaWifiMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaWifiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attaching is done by hand below, the value returned here is always the layout's own
    // root, never the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.zenlaria_wifi_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaWifiMainActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      LinearLayout ll_no_wifi_lay = rootView.findViewById(R.id.ll_no_wifi_lay);
      if (ll_no_wifi_lay == null) {
        missingId = rootView.getResources().getResourceName(R.id.ll_no_wifi_lay);
        break missingId;
      }
      // rlv is looked up under this binding's root only, so a view with the same ID in another
      // inflated layout does not interfere.
      RecyclerView rlv = rootView.findViewById(R.id.rlv);
      if (rlv == null) {
        missingId = rootView.getResources().getResourceName(R.id.rlv);
        break missingId;
      }
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        missingId = rootView.getResources().getResourceName(R.id.srl);
        break missingId;
      }
      TextView tv_no_wifi_list = rootView.findViewById(R.id.tv_no_wifi_list);
      if (tv_no_wifi_list == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_no_wifi_list);
        break missingId;
      }
      // Only reached when all four children were found; the root is then cast to LinearLayout.
      return new ZenlariaWifiMainActivityBinding((LinearLayout) rootView, ll_no_wifi_lay, rlv, srl,
          tv_no_wifi_list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
