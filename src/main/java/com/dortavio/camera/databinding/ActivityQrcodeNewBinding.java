/*
 * Gives typed access to the views of the activity_qrcode_new layout, whose root is a
 * RelativeLayout. It binds the same ids in the same order as ActivityQrcodeBinding, but here
 * ivFlight and qrcodePhoto are ImageView rather than TextView, so this layout must declare those
 * two ids with image widgets. Both inflate methods end in bind, which throws at the first missing
 * id; captureContainter is the root itself, not a child.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ActivityQrcodeNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addManual;

  @NonNull
  public final LinearLayout bottomMask;

  /**
   * Same object as rootView and getRoot(); bind does no lookup for it.
   */
  @NonNull
  public final RelativeLayout captureContainter;

  @NonNull
  public final RelativeLayout captureCropLayout;

  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  /**
   * ImageView here; a TextView with id iv_flight would make bind throw ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final ImageView ivFlight;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final ImageView qrcodePhoto;

  @NonNull
  public final ImageView rightMask;

  @NonNull
  public final Button scanBack;

  @NonNull
  public final ImageView tipPic;

  @NonNull
  public final ImageView topMask;

  @NonNull
  public final TextView tvScan;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityQrcodeNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView addManual,
      @NonNull LinearLayout bottomMask, @NonNull RelativeLayout captureContainter,
      @NonNull RelativeLayout captureCropLayout, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull ImageView ivFlight, @NonNull ImageView leftMask,
      @NonNull ImageView qrcodePhoto, @NonNull ImageView rightMask, @NonNull Button scanBack,
      @NonNull ImageView tipPic, @NonNull ImageView topMask, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.addManual = addManual;
    this.bottomMask = bottomMask;
    this.captureContainter = captureContainter;
    this.captureCropLayout = captureCropLayout;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.ivFlight = ivFlight;
    this.leftMask = leftMask;
    this.qrcodePhoto = qrcodePhoto;
    this.rightMask = rightMask;
    this.scanBack = scanBack;
    this.tipPic = tipPic;
    this.topMask = topMask;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root that bind searches; addView then
    // attaches it when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeNewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the block is left at the first failure: if both
      // capture_crop_layout and tip_pic are absent, only capture_crop_layout is reported.
      id = R.id.add_Manual;
      TextView addManual = rootView.findViewById(id);
      if (addManual == null) {
        break missingId;
      }

      id = R.id.bottom_mask;
      LinearLayout bottomMask = rootView.findViewById(id);
      if (bottomMask == null) {
        break missingId;
      }

      // No lookup: the root is cast and reused, so id keeps R.id.bottom_mask, and a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout captureContainter = (RelativeLayout) rootView;

      id = R.id.capture_crop_layout;
      RelativeLayout captureCropLayout = rootView.findViewById(id);
      if (captureCropLayout == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = rootView.findViewById(id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = rootView.findViewById(id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.iv_flight;
      ImageView ivFlight = rootView.findViewById(id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = rootView.findViewById(id);
      if (leftMask == null) {
        break missingId;
      }

      // Typed ImageView, unlike qrcodePhoto in ActivityQrcodeBinding, which is a TextView.
      id = R.id.qrcode_photo;
      ImageView qrcodePhoto = rootView.findViewById(id);
      if (qrcodePhoto == null) {
        break missingId;
      }

      id = R.id.right_mask;
      ImageView rightMask = rootView.findViewById(id);
      if (rightMask == null) {
        break missingId;
      }

      id = R.id.scan_back;
      Button scanBack = rootView.findViewById(id);
      if (scanBack == null) {
        break missingId;
      }

      id = R.id.tip_pic;
      ImageView tipPic = rootView.findViewById(id);
      if (tipPic == null) {
        break missingId;
      }

      id = R.id.top_mask;
      ImageView topMask = rootView.findViewById(id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      // The cast was already proven by captureContainter, and every field is non-null at this
      // point.
      return new ActivityQrcodeNewBinding((RelativeLayout) rootView, addManual, bottomMask,
          captureContainter, captureCropLayout, capturePreview, captureScanLine, ivFlight, leftMask,
          qrcodePhoto, rightMask, scanBack, tipPic, topMask, tvScan);
    }
    // Reached only via break, with id holding the first absent view; its full package:id/name form
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
