/*
 * Binds the views of the activity_cloud_cover layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads inflate the layout and call bind. bind resolves eight required
 * children in a fixed order and builds the binding. Unlike bindings that also keep a field
 * aliasing the root, this one casts the root only once, when building the result. A missing child
 * stops bind with a NullPointerException that names its resource id.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public final class ActivityCloudCoverBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCRelativeLayout autoCaptureFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RCRelativeLayout rcrCornerLay;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final EncryptedImageView selfCapture;

  @NonNull
  public final RCRelativeLayout selfCaptureFrame;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ActivityCloudCoverBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout autoCaptureFrame, @NonNull ImageView ivBack,
      @NonNull RCRelativeLayout rcrCornerLay, @NonNull RelativeLayout rlTitleLay,
      @NonNull EncryptedImageView selfCapture, @NonNull RCRelativeLayout selfCaptureFrame,
      @NonNull TextView tvRights, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoCaptureFrame = autoCaptureFrame;
    this.ivBack = ivBack;
    this.rcrCornerLay = rcrCornerLay;
    this.rlTitleLay = rlTitleLay;
    this.selfCapture = selfCapture;
    this.selfCaptureFrame = selfCaptureFrame;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static ActivityCloudCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudCoverBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    // The layout is never attached by the inflater itself, so bind always receives the layout
    // root; attaching, if asked for, is done by addView on the next lines, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_cloud_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudCoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The first lookup; no root cast happens before it, so a missing auto_capture_frame is
      // reported even when the root is not a LinearLayout.
      id = R.id.auto_capture_frame;
      RCRelativeLayout autoCaptureFrame = rootView.findViewById(id);
      if (autoCaptureFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcr_corner_lay;
      RCRelativeLayout rcrCornerLay = rootView.findViewById(id);
      if (rcrCornerLay == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.self_capture;
      // The view under self_capture must be an EncryptedImageView; any other view type with this
      // id throws ClassCastException on this assignment.
      EncryptedImageView selfCapture = rootView.findViewById(id);
      if (selfCapture == null) {
        break missingId;
      }

      id = R.id.self_capture_frame;
      RCRelativeLayout selfCaptureFrame = rootView.findViewById(id);
      if (selfCaptureFrame == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children were found, so a root that is not a
      // LinearLayout fails with ClassCastException only when no child is missing.
      return new ActivityCloudCoverBinding((LinearLayout) rootView, autoCaptureFrame, ivBack,
          rcrCornerLay, rlTitleLay, selfCapture, selfCaptureFrame, tvRights, tvTitle);
    }
    // id still holds the id of the failed lookup, because each step assigns id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
