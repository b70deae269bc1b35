/*
 * Binds the nbzxing_style1_floorview layout, whose RelativeLayout root holds views of the types
 * LocationView, ScanBarView and JzScanLightView along with layouts, TextViews and a plain View.
 * bind first takes the root itself as baseFloor, then resolves eight children by id in a fixed
 * order, returning a binding only if every one is found. inflate inflates the layout without
 * attaching and passes the root to bind, adding it to parent by hand when asked.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ailiwean.core.view.style1.LocationView;
import com.ailiwean.core.view.style1.ScanBarView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.scan.JzScanLightView;

/**
 * rootView and baseFloor always refer to the same object, since bind passes the cast root for
 * both.
 */
public final class NbzxingStyle1FloorviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseFloor;

  @NonNull
  public final RelativeLayout bom;

  @NonNull
  public final LinearLayout bottomMask;

  @NonNull
  public final JzScanLightView lightView;

  @NonNull
  public final LocationView locView;

  @NonNull
  public final TextView qrcodePhoto;

  @NonNull
  public final ScanBarView scanBarView;

  @NonNull
  public final View scanRectView;

  @NonNull
  public final TextView tvExample;

  private NbzxingStyle1FloorviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseFloor, @NonNull RelativeLayout bom,
      @NonNull LinearLayout bottomMask, @NonNull JzScanLightView lightView,
      @NonNull LocationView locView, @NonNull TextView qrcodePhoto,
      @NonNull ScanBarView scanBarView, @NonNull View scanRectView, @NonNull TextView tvExample) {
    this.rootView = rootView;
    this.baseFloor = baseFloor;
    this.bom = bom;
    this.bottomMask = bottomMask;
    this.lightView = lightView;
    this.locView = locView;
    this.qrcodePhoto = qrcodePhoto;
    this.scanBarView = scanBarView;
    this.scanRectView = scanRectView;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NbzxingStyle1FloorviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NbzxingStyle1FloorviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies parent's layout params yet returns the inflated root, not
    // parent, which bind needs as its input.
    View root = inflater.inflate(R.layout.nbzxing_style1_floorview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbzxingStyle1FloorviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // baseFloor needs no lookup because it is the root itself. This cast runs before any
      // findViewById, so a root that is not a RelativeLayout throws ClassCastException before any
      // missing-view check.
      RelativeLayout baseFloor = (RelativeLayout) rootView;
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

      id = R.id.lightView;
      JzScanLightView lightView = rootView.findViewById(id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.locView;
      LocationView locView = rootView.findViewById(id);
      if (locView == null) {
        break missingId;
      }

      id = R.id.qrcode_photo;
      TextView qrcodePhoto = rootView.findViewById(id);
      if (qrcodePhoto == null) {
        break missingId;
      }

      id = R.id.scanBarView;
      ScanBarView scanBarView = rootView.findViewById(id);
      if (scanBarView == null) {
        break missingId;
      }

      id = R.id.scanRectView;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
      View scanRectView = rootView.findViewById(id);
      if (scanRectView == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = rootView.findViewById(id);
      if (tvExample == null) {
        break missingId;
      }

      return new NbzxingStyle1FloorviewBinding((RelativeLayout) rootView, baseFloor, bom,
          bottomMask, lightView, locView, qrcodePhoto, scanBarView, scanRectView, tvExample);
    }
    // For example, if locView is absent, the earlier lookups for bom, bottom_mask and lightView
    // have passed, id holds R.id.locView, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
