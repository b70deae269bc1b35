/*
 * Binds the zenlaria_wifi_config_finish_activity layout, holding a Button, two ImageViews, a
 * RelativeLayout and a TextView under a LinearLayout root. inflate builds the tree unattached,
 * adds it to the parent when attachToParent is true, then calls bind. bind finds the five children
 * in order, returning a binding only if all exist and otherwise throwing a NullPointerException
 * whose message carries the first missing resource name.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * All view references are fixed at construction; getRoot returns the LinearLayout that bind
 * received, cast but otherwise unchanged.
 */
public final class ZenlariaWifiConfigFinishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btScanAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResultImage;

  @NonNull
  public final RelativeLayout rlFinishLay;

  @NonNull
  public final TextView sucMsg;

  private ZenlariaWifiConfigFinishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btScanAdd, @NonNull ImageView ivBack, @NonNull ImageView ivResultImage,
      @NonNull RelativeLayout rlFinishLay, @NonNull TextView sucMsg) {
    this.rootView = rootView;
    this.btScanAdd = btScanAdd;
    this.ivBack = ivBack;
    this.ivResultImage = ivResultImage;
    this.rlFinishLay = rlFinishLay;
    this.sucMsg = sucMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenlariaWifiConfigFinishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenlariaWifiConfigFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenlaria_wifi_config_finish_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with the root produced above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenlariaWifiConfigFinishActivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Order of lookups decides error reporting: with both bt_scan_add and suc_msg absent, only
      // bt_scan_add is named.
      Button bt_scan_add = rootView.findViewById(R.id.bt_scan_add);
      if (bt_scan_add == null) {
        missingId = rootView.getResources().getResourceName(R.id.bt_scan_add);
        break missingId;
      }
      ImageView iv_back = rootView.findViewById(R.id.iv_back);
      if (iv_back == null) {
        missingId = rootView.getResources().getResourceName(R.id.iv_back);
        break missingId;
      }
      ImageView iv_result_image = rootView.findViewById(R.id.iv_result_image);
      if (iv_result_image == null) {
        missingId = rootView.getResources().getResourceName(R.id.iv_result_image);
        break missingId;
      }
      RelativeLayout rl_finish_lay = rootView.findViewById(R.id.rl_finish_lay);
      if (rl_finish_lay == null) {
        missingId = rootView.getResources().getResourceName(R.id.rl_finish_lay);
        break missingId;
      }
      TextView suc_msg = rootView.findViewById(R.id.suc_msg);
      if (suc_msg == null) {
        missingId = rootView.getResources().getResourceName(R.id.suc_msg);
        break missingId;
      }
      // Only reached when all five lookups returned views; the single cast means the top element
      // of the layout must be a LinearLayout or a ClassCastException follows.
      return new ZenlariaWifiConfigFinishActivityBinding((LinearLayout) rootView, bt_scan_add, iv_back,
          iv_result_image, rl_finish_lay, suc_msg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
