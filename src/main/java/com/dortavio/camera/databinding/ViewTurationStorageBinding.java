/*
 * Binds the view_turation_storage layout, rooted at a RelativeLayout, to ten public final fields.
 * The inflate overloads inflate without attaching, optionally add the view to a parent, and then
 * delegate to bind. bind looks up nine ids and throws a NullPointerException naming the first one
 * that is absent. The tenth field, rlMainLay, is the root itself and is never looked up.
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

import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public final class ViewTurationStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImgTip;

  @NonNull
  public final ImageView ivStateImage;

  @NonNull
  public final RelativeLayout llGobuyLay;

  @NonNull
  public final LinearLayout llUnsupportedLay;

  /**
   * Same object as rootView, so getRoot() and rlMainLay refer to one view.
   */
  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final RCRelativeLayout rlTurationLay;

  @NonNull
  public final TextView tvCheckDetails;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvErrTip;

  @NonNull
  public final TextView tvGoBuy;

  /**
   * Receives the root twice from bind, once as rootView and once as rlMainLay.
   */
  private ViewTurationStorageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImgTip,
      @NonNull ImageView ivStateImage, @NonNull RelativeLayout llGobuyLay,
      @NonNull LinearLayout llUnsupportedLay, @NonNull RelativeLayout rlMainLay,
      @NonNull RCRelativeLayout rlTurationLay, @NonNull TextView tvCheckDetails,
      @NonNull TextView tvDescribe, @NonNull TextView tvErrTip, @NonNull TextView tvGoBuy) {
    this.rootView = rootView;
    this.ivImgTip = ivImgTip;
    this.ivStateImage = ivStateImage;
    this.llGobuyLay = llGobuyLay;
    this.llUnsupportedLay = llUnsupportedLay;
    this.rlMainLay = rlMainLay;
    this.rlTurationLay = rlTurationLay;
    this.tvCheckDetails = tvCheckDetails;
    this.tvDescribe = tvDescribe;
    this.tvErrTip = tvErrTip;
    this.tvGoBuy = tvGoBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTurationStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTurationStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_turation_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTurationStorageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_img_tip;
      ImageView ivImgTip = rootView.findViewById(id);
      if (ivImgTip == null) {
        break missingId;
      }

      id = R.id.iv_state_image;
      ImageView ivStateImage = rootView.findViewById(id);
      if (ivStateImage == null) {
        break missingId;
      }

      id = R.id.ll_gobuy_lay;
      RelativeLayout llGobuyLay = rootView.findViewById(id);
      if (llGobuyLay == null) {
        break missingId;
      }

      id = R.id.ll_unsupported_lay;
      LinearLayout llUnsupportedLay = rootView.findViewById(id);
      if (llUnsupportedLay == null) {
        break missingId;
      }

      // Taken from the root directly, with no id lookup. This cast runs after the first four
      // lookups, so a root that is not a RelativeLayout throws ClassCastException only once those
      // four ids have been found.
      RelativeLayout rlMainLay = (RelativeLayout) rootView;

      id = R.id.rl_turation_lay;
      // A view under this id of any class other than RCRelativeLayout fails the implicit cast with
      // ClassCastException.
      RCRelativeLayout rlTurationLay = rootView.findViewById(id);
      if (rlTurationLay == null) {
        break missingId;
      }

      id = R.id.tv_check_details;
      TextView tvCheckDetails = rootView.findViewById(id);
      if (tvCheckDetails == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_err_tip;
      TextView tvErrTip = rootView.findViewById(id);
      if (tvErrTip == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = rootView.findViewById(id);
      if (tvGoBuy == null) {
        break missingId;
      }

      return new ViewTurationStorageBinding((RelativeLayout) rootView, ivImgTip, ivStateImage,
          llGobuyLay, llUnsupportedLay, rlMainLay, rlTurationLay, tvCheckDetails, tvDescribe,
          tvErrTip, tvGoBuy);
    }
    // id holds the lookup that failed, for example R.id.tv_describe when only that view is absent;
    // getResourceName formats it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
