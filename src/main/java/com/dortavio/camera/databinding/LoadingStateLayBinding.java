/*
 * Binds a loading-state layout made of a reload button, an image view and a centered message text,
 * all under a RelativeLayout root. The root is exposed twice, as getRoot and as includeLoadLay.
 * bind looks up btn_reload, casts the root, then looks up iv_load_image and tv_center_msg, and
 * builds the holder only when every lookup succeeds. The first missing ID is named in a
 * NullPointerException.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class LoadingStateLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final RelativeLayout includeLoadLay;

  @NonNull
  public final ImageView ivLoadImage;

  @NonNull
  public final TextView tvCenterMsg;

  private LoadingStateLayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReload,
      @NonNull RelativeLayout includeLoadLay, @NonNull ImageView ivLoadImage,
      @NonNull TextView tvCenterMsg) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.includeLoadLay = includeLoadLay;
    this.ivLoadImage = ivLoadImage;
    this.tvCenterMsg = tvCenterMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingStateLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingStateLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The explicit addView below does so only when asked.
    View root = inflater.inflate(R.layout.loading_state_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingStateLayBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which ID is reported: if both btn_reload and tv_center_msg are
    // missing, only btn_reload appears in the message.
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-RelativeLayout root throws ClassCastException
      // once btn_reload is found and before the image and message views are checked.
      RelativeLayout includeLoadLay = (RelativeLayout) rootView;

      id = R.id.iv_load_image;
      ImageView ivLoadImage = rootView.findViewById(id);
      if (ivLoadImage == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = rootView.findViewById(id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      // rootView and includeLoadLay refer to the same object.
      return new LoadingStateLayBinding((RelativeLayout) rootView, btnReload, includeLoadLay,
          ivLoadImage, tvCenterMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
