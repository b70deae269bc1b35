/*
 * Binds the view_encrypted_image layout: a RelativeLayout root with three image views, a centered
 * LinearLayout, a plain view and a text view. inflate creates the layout and passes its root to
 * bind, which checks the six children in field order. Only when all six are present does it build
 * the binding around the cast root. A missing child raises a NullPointerException naming that ID.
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

public final class ViewEncryptedImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llCenterLayout;

  /**
   * Declared as a plain View, so the lookup accepts a widget of any class carrying this ID.
   */
  @NonNull
  public final View lockedView;

  @NonNull
  public final TextView tvText;

  private ViewEncryptedImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageBg, @NonNull ImageView ivLock,
      @NonNull LinearLayout llCenterLayout, @NonNull View lockedView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageBg = ivImageBg;
    this.ivLock = ivLock;
    this.llCenterLayout = llCenterLayout;
    this.lockedView = lockedView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEncryptedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEncryptedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_encrypted_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEncryptedImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, background, lock, center layout, locked view, then text, and id always
    // holds the one just tried.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_bg;
      ImageView ivImageBg = rootView.findViewById(id);
      if (ivImageBg == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_center_layout;
      LinearLayout llCenterLayout = rootView.findViewById(id);
      if (llCenterLayout == null) {
        break missingId;
      }

      id = R.id.lockedView;
      View lockedView = rootView.findViewById(id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all six
      // lookups succeeded.
      return new ViewEncryptedImageBinding((RelativeLayout) rootView, ivImage, ivImageBg, ivLock,
          llCenterLayout, lockedView, tvText);
    }
    // For example, a layout without lockedView reports that name, and tv_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
