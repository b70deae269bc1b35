/*
 * Holds typed references to the views of the view_secret_layout layout: two ImageViews, a
 * LinearLayout and a TextView under a RelativeLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up four children by id in order, reuses the root as
 * rlMainLay, and only then calls the private constructor. A missing child ends bind with a
 * NullPointerException naming that id.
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

public final class ViewSecretLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final LinearLayout llCenterLayout;

  /**
   * Same object as rootView, set by bind from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlMainLay;

  @NonNull
  public final TextView tvText;

  private ViewSecretLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageBg, @NonNull LinearLayout llCenterLayout,
      @NonNull RelativeLayout rlMainLay, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.llCenterLayout = llCenterLayout;
    this.rlMainLay = rlMainLay;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecretLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecretLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_secret_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecretLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_bg;
      ImageView ivImageBg = (ImageView) rootView.findViewById(id);
      if (ivImageBg == null) {
        break missingId;
      }

      id = R.id.ll_center_layout;
      LinearLayout llCenterLayout = (LinearLayout) rootView.findViewById(id);
      if (llCenterLayout == null) {
        break missingId;
      }

      // The cast runs before tv_text is looked up, so a root that is not a RelativeLayout throws
      // ClassCastException even if tv_text is also missing. id is left unchanged because this step
      // cannot miss.
      RelativeLayout rlMainLay = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewSecretLayoutBinding((RelativeLayout) rootView, ivImage, ivImageBg,
          llCenterLayout, rlMainLay, tvText);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
