/*
 * Holds typed references to the ten views of the activity_qr_camera_two layout under a FrameLayout
 * root. Nine of them use the same ids as the other QR camera binding; the tenth is a CusScanView
 * found under the id zxingview. R ids are shared across the app, so bind only ever searches the
 * root it is given, and each layout must declare every id itself. The flow is the usual one:
 * inflate without attaching, optionally add to a parent, then bind, which either fills every field
 * or throws naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.scan.CusScanView;

public final class ActivityQrCameraTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addManual;

  /**
   * Looked up with the same bottom_mask id used by the other QR camera binding, but it resolves to
   * this layout's own view, since lookups stay inside the given root.
   */
  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final TextView ivFlight;

  @NonNull
  public final TextView qrcodePhoto;

  @NonNull
  public final Button scanBack;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Its class is the app's own CusScanView, so the layout must declare that class or a subclass
   * under zxingview for the lookup to succeed.
   */
  @NonNull
  public final CusScanView zxingview;

  /**
   * Private, so bind is the only caller. Five TextView parameters sit side by side, so the order
   * of bind's arguments decides which view lands in which field.
   */
  private ActivityQrCameraTwoBinding(@NonNull FrameLayout rootView, @NonNull TextView addManual,
      @NonNull LinearLayout bottomMask, @NonNull TextView ivFlight, @NonNull TextView qrcodePhoto,
      @NonNull Button scanBack, @NonNull RelativeLayout titleLay, @NonNull TextView tvExample,
      @NonNull TextView tvScan, @NonNull TextView tvTitle, @NonNull CusScanView zxingview) {
    this.rootView = rootView;
    this.addManual = addManual;
    this.bottomMask = bottomMask;
    this.ivFlight = ivFlight;
    this.qrcodePhoto = qrcodePhoto;
    this.scanBack = scanBack;
    this.titleLay = titleLay;
    this.tvExample = tvExample;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCameraTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCameraTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false so the inflater returns the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_qr_camera_two, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every id through tv_title is found but zxingview is absent, id holds
   * R.id.zxingview at the break, and the message names it after nine successful lookups.
   */
  @NonNull
  public static ActivityQrCameraTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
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

      id = R.id.iv_flight;
      TextView ivFlight = rootView.findViewById(id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.qrcode_photo;
      TextView qrcodePhoto = rootView.findViewById(id);
      if (qrcodePhoto == null) {
        break missingId;
      }

      id = R.id.scan_back;
      Button scanBack = rootView.findViewById(id);
      if (scanBack == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = rootView.findViewById(id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = rootView.findViewById(id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zxingview;
      // The last lookup, so its cast to CusScanView is checked only after the other nine views
      // have been found.
      CusScanView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityQrCameraTwoBinding((FrameLayout) rootView, addManual, bottomMask, ivFlight,
          qrcodePhoto, scanBack, titleLay, tvExample, tvScan, tvTitle, zxingview);
    }
    // Reached only by a break, so id is the first absent view's id and getResourceName gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
