/*
 * Binds the realplay_cloud_item layout: a LinearLayout root holding channel-number and time text,
 * two image views and an EncryptedImageView. inflate builds the tree and passes it to bind. bind
 * looks up five children by id in order and stops at the first absent one, naming it in a
 * NullPointerException. The root is exposed twice, through getRoot and as llMainLay.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;

public final class RealplayCloudItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivChannelNum;

  @NonNull
  public final ImageView ivOrdinaryImg;

  @NonNull
  public final ImageView ivVideoType;

  /**
   * Not looked up by id; bind casts the root into this field, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llMainLay;

  @NonNull
  public final EncryptedImageView msgImg;

  @NonNull
  public final TextView tvTime;

  private RealplayCloudItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivChannelNum, @NonNull ImageView ivOrdinaryImg,
      @NonNull ImageView ivVideoType, @NonNull LinearLayout llMainLay,
      @NonNull EncryptedImageView msgImg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivChannelNum = ivChannelNum;
    this.ivOrdinaryImg = ivOrdinaryImg;
    this.ivVideoType = ivVideoType;
    this.llMainLay = llMainLay;
    this.msgImg = msgImg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealplayCloudItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealplayCloudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following addView, so parent is used only for layout parameters
    // and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.realplay_cloud_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealplayCloudItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_channel_num;
      TextView ivChannelNum = rootView.findViewById(id);
      if (ivChannelNum == null) {
        break missingId;
      }

      id = R.id.iv_ordinary_img;
      ImageView ivOrdinaryImg = rootView.findViewById(id);
      if (ivOrdinaryImg == null) {
        break missingId;
      }

      id = R.id.iv_video_type;
      ImageView ivVideoType = rootView.findViewById(id);
      if (ivVideoType == null) {
        break missingId;
      }

      // Sits between lookups but needs no null check, since the cast root cannot be missing. A
      // root that is not a LinearLayout throws ClassCastException here, before msg_img and tv_time
      // are searched.
      LinearLayout llMainLay = (LinearLayout) rootView;

      id = R.id.msg_img;
      EncryptedImageView msgImg = rootView.findViewById(id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new RealplayCloudItemBinding((LinearLayout) rootView, ivChannelNum, ivOrdinaryImg,
          ivVideoType, llMainLay, msgImg, tvTime);
    }
    // If, say, the first three views exist but msg_img does not, id was last set to R.id.msg_img
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
