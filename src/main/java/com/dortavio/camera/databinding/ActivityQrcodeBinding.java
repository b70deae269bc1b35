/*
 * Gives typed access to the views of the activity_qrcode layout, whose root is a RelativeLayout.
 * Both inflate methods end in bind, which looks up thirteen child views by id in a fixed order and
 * throws at the first one missing, so a returned binding has every field set. The fourteenth
 * field, captureContainter, is not looked up: bind fills it with the root itself, so it and
 * getRoot() return the same object.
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

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addManual;

  @NonNull
  public final LinearLayout bottomMask;

  /**
   * Holds the root view, the same object getRoot() returns, not a separate child.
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
   * Bound as a TextView, so iv_flight must be a TextView or a subclass in this layout; any other
   * type fails in bind with ClassCastException.
   */
  @NonNull
  public final TextView ivFlight;

  @NonNull
  public final ImageView leftMask;

  @NonNull
  public final TextView qrcodePhoto;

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
   * Private, so instances come only from bind, after each looked-up view has been checked for
   * null.
   */
  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView addManual,
      @NonNull LinearLayout bottomMask, @NonNull RelativeLayout captureContainter,
      @NonNull RelativeLayout captureCropLayout, @NonNull SurfaceView capturePreview,
      @NonNull ImageView captureScanLine, @NonNull TextView ivFlight, @NonNull ImageView leftMask,
      @NonNull TextView qrcodePhoto, @NonNull ImageView rightMask, @NonNull Button scanBack,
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
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind searches;
    // parent, when given, still supplies layout params. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if add_Manual and bottom_mask are found but
      // capture_crop_layout is absent, id is left as R.id.capture_crop_layout and the message
      // names that id.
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

      // Reuses the root instead of a lookup, so this step cannot reach the missing-view path and
      // leaves id unchanged. A root that is not a RelativeLayout throws ClassCastException here,
      // before the remaining lookups run.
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
      TextView ivFlight = rootView.findViewById(id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.left_mask;
      ImageView leftMask = rootView.findViewById(id);
      if (leftMask == null) {
        break missingId;
      }

      id = R.id.qrcode_photo;
      TextView qrcodePhoto = rootView.findViewById(id);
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

      // This cast cannot fail, since the same cast already succeeded for captureContainter.
      return new ActivityQrcodeBinding((RelativeLayout) rootView, addManual, bottomMask,
          captureContainter, captureCropLayout, capturePreview, captureScanLine, ivFlight, leftMask,
          qrcodePhoto, rightMask, scanBack, tipPic, topMask, tvScan);
    }
    // getResourceName turns the int id into a package:id/name string so the message names the
    // view; the error surfaces as a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
