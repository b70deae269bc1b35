/*
 * Gives typed access to the views of the activity_qr_camera_two_help layout, whose root is a
 * FrameLayout. Both inflate methods end in bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves all five child views by id before building the object, so a returned
 * binding never holds a null field.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.scan.CusScanAllView;

public final class ActivityQrCameraTwoHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button scanBack;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CusScanAllView zxingAllview;

  /**
   * Private, so each instance comes from bind after every argument has been checked for null.
   */
  private ActivityQrCameraTwoHelpBinding(@NonNull FrameLayout rootView, @NonNull Button scanBack,
      @NonNull RelativeLayout titleLay, @NonNull TextView tvScan, @NonNull TextView tvTitle,
      @NonNull CusScanAllView zxingAllview) {
    this.rootView = rootView;
    this.scanBack = scanBack;
    this.titleLay = titleLay;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
    this.zxingAllview = zxingAllview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCameraTwoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCameraTwoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent; a non-null parent still supplies layout params. When attachToParent is
    // true, parent must not be null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qr_camera_two_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCameraTwoHelpBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the earliest absent view: if scan_back and
      // title_lay are found but tv_scan is absent, id is left as R.id.tv_scan.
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

      id = R.id.zxingAllview;
      CusScanAllView zxingAllview = rootView.findViewById(id);
      if (zxingAllview == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new ActivityQrCameraTwoHelpBinding((FrameLayout) rootView, scanBack, titleLay, tvScan,
          tvTitle, zxingAllview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
