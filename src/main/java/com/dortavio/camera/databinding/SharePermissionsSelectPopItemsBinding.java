/*
 * Binds the share_permissions_select_pop_items layout: a LinearLayout root holding five
 * ImageViews, a RelativeLayout and two TextViews, all kept as public final fields. Both inflate
 * overloads end in bind, which resolves the eight children by ID in a fixed order and only then
 * constructs the holder. A tree lacking any of them produces an exception naming the first missing
 * ID instead of a partly filled object.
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

/**
 * Views are exposed as public final fields rather than getters, except the root, which getRoot
 * returns.
 */
public final class SharePermissionsSelectPopItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareCloudAlarm;

  @NonNull
  public final ImageView ivShareDevConf;

  @NonNull
  public final ImageView ivShareLiveVideo;

  @NonNull
  public final ImageView ivShareLocalVideo;

  @NonNull
  public final ImageView ivSharePtzControl;

  @NonNull
  public final RelativeLayout rlSharePtzLay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Arguments arrive in the same order as the lookups in bind.
   */
  private SharePermissionsSelectPopItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareCloudAlarm, @NonNull ImageView ivShareDevConf,
      @NonNull ImageView ivShareLiveVideo, @NonNull ImageView ivShareLocalVideo,
      @NonNull ImageView ivSharePtzControl, @NonNull RelativeLayout rlSharePtzLay,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivShareCloudAlarm = ivShareCloudAlarm;
    this.ivShareDevConf = ivShareDevConf;
    this.ivShareLiveVideo = ivShareLiveVideo;
    this.ivShareLocalVideo = ivShareLocalVideo;
    this.ivSharePtzControl = ivSharePtzControl;
    this.rlSharePtzLay = rlSharePtzLay;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePermissionsSelectPopItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for building a detached tree: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePermissionsSelectPopItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout parameters for
    // that parent, while the flag below handles the add step.
    View root = inflater.inflate(R.layout.share_permissions_select_pop_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePermissionsSelectPopItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first absent child is reported. If both rl_share_ptz_lay and tv_ok are missing, the
    // sequence breaks at rl_share_ptz_lay and tv_ok is never looked up.
    missingId: {
      id = R.id.iv_share_cloud_alarm;
      ImageView ivShareCloudAlarm = rootView.findViewById(id);
      if (ivShareCloudAlarm == null) {
        break missingId;
      }

      id = R.id.iv_share_dev_conf;
      ImageView ivShareDevConf = rootView.findViewById(id);
      if (ivShareDevConf == null) {
        break missingId;
      }

      id = R.id.iv_share_live_video;
      ImageView ivShareLiveVideo = rootView.findViewById(id);
      if (ivShareLiveVideo == null) {
        break missingId;
      }

      id = R.id.iv_share_local_video;
      ImageView ivShareLocalVideo = rootView.findViewById(id);
      if (ivShareLocalVideo == null) {
        break missingId;
      }

      id = R.id.iv_share_ptz_control;
      ImageView ivSharePtzControl = rootView.findViewById(id);
      if (ivSharePtzControl == null) {
        break missingId;
      }

      id = R.id.rl_share_ptz_lay;
      RelativeLayout rlSharePtzLay = rootView.findViewById(id);
      if (rlSharePtzLay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new SharePermissionsSelectPopItemsBinding((LinearLayout) rootView, ivShareCloudAlarm,
          ivShareDevConf, ivShareLiveVideo, ivShareLocalVideo, ivSharePtzControl, rlSharePtzLay,
          tvCancel, tvOk);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. This
    // call itself throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
