/*
 * Binds the activity_local_jc_vedio_play layout, rooted in a RelativeLayout, to typed fields.
 * These are two ImageViews, a RelativeLayout, a TextView, a plain View, and a
 * JZVideoPlayerStandard player from the cn.jzvd library. Callers inflate the layout through either
 * inflate method or pass an existing root straight to bind. bind resolves all six IDs under that
 * root in a fixed order, throwing NullPointerException for the first one absent. It then builds
 * the binding whose fields getRoot and callers read.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.dortavio.camera.R;

public final class ActivityLocalJcVedioPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTitleLay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final JZVideoPlayerStandard videoplayer;

  /**
   * Private, so every instance has passed bind's six null checks.
   */
  private ActivityLocalJcVedioPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull RelativeLayout rlTitleLay,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull JZVideoPlayerStandard videoplayer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlTitleLay = rlTitleLay;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalJcVedioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalJcVedioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done by hand, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_jc_vedio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalJcVedioPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Example: if iv_share is absent, iv_back is found, id moves to iv_share, and its null check
      // breaks out. The exception then names iv_share, and rl_title_lay onward are never looked
      // up.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      // The result is assigned as JZVideoPlayerStandard, so a different view type under
      // videoplayer throws ClassCastException.
      JZVideoPlayerStandard videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new ActivityLocalJcVedioPlayBinding((RelativeLayout) rootView, ivBack, ivShare,
          rlTitleLay, tvTitle, vLine, videoplayer);
    }
    // id holds the last ID tried, which after a break is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
