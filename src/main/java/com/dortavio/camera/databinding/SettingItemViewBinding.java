/*
 * Binds the setting_item_view layout: a RelativeLayout root with left and right icons and labels,
 * a ProgressBar and a status-description TextView. bind resolves the six children by id in a fixed
 * order. It either returns a binding holding all six or throws a NullPointerException naming the
 * first id it could not find. The first five ids are the same R.id constants
 * SettingItemViewPicBinding uses, so the two bindings differ only in the sixth lookup.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class SettingItemViewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, and bind casts to it, so this binding cannot wrap a root of another
   * layout class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Its id constant is the camel-case R.id.tvStatusDescription, unlike the underscore style of the
   * others; renaming that id in the layout changes this constant.
   */
  @NonNull
  public final TextView tvStatusDescription;

  private SettingItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ProgressBar progressImage, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvStatusDescription) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.progressImage = progressImage;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvStatusDescription = tvStatusDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated detached and added
   * afterwards, so layout parameters come from parent whenever one is given.
   */
  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Last lookup, so a tree holding only the five shared views fails here and the message names
      // tvStatusDescription.
      id = R.id.tvStatusDescription;
      TextView tvStatusDescription = rootView.findViewById(id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      return new SettingItemViewBinding((RelativeLayout) rootView, ivLeft, ivRight, progressImage,
          tvLeft, tvRight, tvStatusDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
