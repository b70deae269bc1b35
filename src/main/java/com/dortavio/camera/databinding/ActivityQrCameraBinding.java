/*
 * Holds typed references to the ten views of the activity_qr_camera layout under a RelativeLayout
 * root: six TextViews, two RelativeLayouts, a LinearLayout and a Button. Callers inflate through
 * either inflate method or pass an inflated root to bind. bind resolves the ids in field order and
 * constructs the object only when every one is present, so all public fields are non-null
 * afterwards. A missing id ends in an exception that names it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityQrCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addManual;

  @NonNull
  public final RelativeLayout bom;

  @NonNull
  public final LinearLayout bottomMask;

  /**
   * Typed as TextView despite the name, so the view with id iv_flight in this layout must be a
   * TextView or a subclass, or the lookup throws ClassCastException.
   */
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
   * Private, with bind as the only caller. Six parameters are TextViews, so their order must match
   * bind's argument list exactly or fields get the wrong views without a compile error.
   */
  private ActivityQrCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView addManual,
      @NonNull RelativeLayout bom, @NonNull LinearLayout bottomMask, @NonNull TextView ivFlight,
      @NonNull TextView qrcodePhoto, @NonNull Button scanBack, @NonNull RelativeLayout titleLay,
      @NonNull TextView tvExample, @NonNull TextView tvScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addManual = addManual;
    this.bom = bom;
    this.bottomMask = bottomMask;
    this.ivFlight = ivFlight;
    this.qrcodePhoto = qrcodePhoto;
    this.scanBack = scanBack;
    this.titleLay = titleLay;
    this.tvExample = tvExample;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not the parent.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_qr_camera, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and all of its descendants, so these views may sit at any depth.
   * Example: if add_Manual and bom are found but bottom_mask is not, id is R.id.bottom_mask at the
   * break and the message names that resource.
   */
  @NonNull
  public static ActivityQrCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      // The id constant is spelled with a capital M, and this spelling has to match the id
      // declared in the layout.
      id = R.id.add_Manual;
      TextView addManual = rootView.findViewById(id);
      if (addManual == null) {
        break missingId;
      }

      id = R.id.bom;
      RelativeLayout bom = rootView.findViewById(id);
      if (bom == null) {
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

      // The cast needs a RelativeLayout root and throws ClassCastException otherwise, after every
      // lookup has passed.
      return new ActivityQrCameraBinding((RelativeLayout) rootView, addManual, bom, bottomMask,
          ivFlight, qrcodePhoto, scanBack, titleLay, tvExample, tvScan, tvTitle);
    }
    // Reached only by a break, so id always names the first view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
