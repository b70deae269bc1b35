/*
 * Binds item_cloud_play_adapter rows: a LinearLayout root holding three ImageViews, a nested
 * LinearLayout and three TextViews, each found by ID. Inflate builds the tree and passes it to
 * bind. Bind checks the children in a fixed order and stops at the first one not found, so a
 * binding that is returned has every public field non-null. selectBgLay is not looked up; it
 * refers to the root view itself.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemCloudPlayAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarmImage;

  @NonNull
  public final ImageView ivAlarmType;

  @NonNull
  public final ImageView ivVideoType;

  @NonNull
  public final LinearLayout rlRightLay;

  @NonNull
  public final LinearLayout selectBgLay;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemCloudPlayAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlarmImage, @NonNull ImageView ivAlarmType,
      @NonNull ImageView ivVideoType, @NonNull LinearLayout rlRightLay,
      @NonNull LinearLayout selectBgLay, @NonNull TextView tvFrom, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAlarmImage = ivAlarmImage;
    this.ivAlarmType = ivAlarmType;
    this.ivVideoType = ivVideoType;
    this.rlRightLay = rlRightLay;
    this.selectBgLay = selectBgLay;
    this.tvFrom = tvFrom;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudPlayAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudPlayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attaching is left to addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_play_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudPlayAdapterBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // The order of the lookups therefore decides which ID is reported.
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      id = R.id.iv_alarm_image;
      ImageView ivAlarmImage = rootView.findViewById(id);
      if (ivAlarmImage == null) {
        break missingId;
      }

      id = R.id.iv_alarm_type;
      ImageView ivAlarmType = rootView.findViewById(id);
      if (ivAlarmType == null) {
        break missingId;
      }

      id = R.id.iv_video_type;
      ImageView ivVideoType = rootView.findViewById(id);
      if (ivVideoType == null) {
        break missingId;
      }

      id = R.id.rl_right_lay;
      LinearLayout rlRightLay = rootView.findViewById(id);
      if (rlRightLay == null) {
        break missingId;
      }

      // selectBgLay is an alias for the root, so it can never be the missing view. A root of
      // another type fails this cast with ClassCastException instead of the NullPointerException
      // below.
      LinearLayout selectBgLay = (LinearLayout) rootView;

      // Only the first gap is reported. If tv_from and tv_time are both absent, the break happens
      // at tv_from, and the message never mentions tv_time.
      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCloudPlayAdapterBinding((LinearLayout) rootView, ivAlarmImage, ivAlarmType,
          ivVideoType, rlRightLay, selectBgLay, tvFrom, tvTime, tvType);
    }
    // The message is built from the resource name of whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
