/*
 * Finds and holds the two views of the dlg_preview layout: a tip image and a tip message, under a
 * RelativeLayout root. A binding is made by inflating through either inflate overload, or by
 * passing an existing root to bind, which throws unless both views are found.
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

import com.dortavio.camera.R;

public final class DlgPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipImg;

  @NonNull
  public final TextView tvTipMsg;

  /**
   * Private, so instances only come from bind with both views non-null.
   */
  private DlgPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTipImg,
      @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.ivTipImg = ivTipImg;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dlg_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_tip_img;
      ImageView ivTipImg = rootView.findViewById(id);
      if (ivTipImg == null) {
        break missingId;
      }

      id = R.id.tv_tip_msg;
      TextView tvTipMsg = rootView.findViewById(id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DlgPreviewBinding((RelativeLayout) rootView, ivTipImg, tvTipMsg);
    }
    // id holds the view that was not found. iv_tip_img is checked first, so if both views are
    // absent, the error names iv_tip_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
