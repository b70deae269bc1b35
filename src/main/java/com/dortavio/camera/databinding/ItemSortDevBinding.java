/*
 * Binds the item_sort_dev layout, whose root is a CardView, and exposes six descendants as public
 * final fields: two ImageViews, two RelativeLayouts, an EncryptedImageView and a TextView.
 * Inflation always runs through bind, which checks the ids in a fixed order and stops at the first
 * absent one, reporting it in a NullPointerException. Callers then use the fields directly instead
 * of repeating findViewById, and getRoot returns the CardView itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;

public final class ItemSortDevBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEncryptDecryptState;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlLongClick;

  /**
   * The field is declared as an EncryptedImageView, so the view with id rl_SecretLayout must have
   * that type in the layout. findViewById casts to the declared type at the assignment in bind and
   * throws a ClassCastException otherwise.
   */
  @NonNull
  public final EncryptedImageView rlSecretLayout;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView tvName;

  private ItemSortDevBinding(@NonNull CardView rootView,
      @NonNull ImageView ivEncryptDecryptState, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlLongClick, @NonNull EncryptedImageView rlSecretLayout,
      @NonNull RelativeLayout titleLay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEncryptDecryptState = ivEncryptDecryptState;
    this.ivImage = ivImage;
    this.rlLongClick = rlLongClick;
    this.rlSecretLayout = rlSecretLayout;
    this.titleLay = titleLay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params for the CardView,
    // while bind still receives the CardView itself and not the parent.
    View root = inflater.inflate(R.layout.item_sort_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortDevBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and the first null breaks out. If iv_image is missing, id still
    // equals R.id.iv_image, so rl_longClick and the later ids are never searched.
    missingId: {
      id = R.id.iv_encrypt_decrypt_state;
      ImageView ivEncryptDecryptState = rootView.findViewById(id);
      if (ivEncryptDecryptState == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_longClick;
      RelativeLayout rlLongClick = rootView.findViewById(id);
      if (rlLongClick == null) {
        break missingId;
      }

      id = R.id.rl_SecretLayout;
      EncryptedImageView rlSecretLayout = rootView.findViewById(id);
      if (rlSecretLayout == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = rootView.findViewById(id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSortDevBinding((CardView) rootView, ivEncryptDecryptState, ivImage,
          rlLongClick, rlSecretLayout, titleLay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
