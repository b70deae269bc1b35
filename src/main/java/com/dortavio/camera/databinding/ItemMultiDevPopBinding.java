/*
 * Binds the item_multi_dev_pop row, exposing as non-null fields two images, a nested
 * RelativeLayout, a SecretLayout from the com.prilalix.decrypt library and a device-name label.
 * inflate builds the tree and hands its root to bind. bind resolves the five children in a fixed
 * order and stops at the first absent one, so the error names the earliest missing id in that
 * order rather than every missing view.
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

import com.prilalix.decrypt.SecretLayout;
import com.dortavio.camera.R;

public final class ItemMultiDevPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEncrypt;

  @NonNull
  public final ImageView ivPerImage;

  @NonNull
  public final RelativeLayout perLay;

  @NonNull
  public final SecretLayout rlSecretLayout;

  @NonNull
  public final TextView tvDevName;

  private ItemMultiDevPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEncrypt,
      @NonNull ImageView ivPerImage, @NonNull RelativeLayout perLay,
      @NonNull SecretLayout rlSecretLayout, @NonNull TextView tvDevName) {
    this.rootView = rootView;
    this.ivEncrypt = ivEncrypt;
    this.ivPerImage = ivPerImage;
    this.perLay = perLay;
    this.rlSecretLayout = rlSecretLayout;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiDevPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiDevPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row's own root rather than parent.
    // Attachment, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_dev_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiDevPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_encrypt;
      ImageView ivEncrypt = rootView.findViewById(id);
      if (ivEncrypt == null) {
        break missingId;
      }

      id = R.id.iv_perImage;
      ImageView ivPerImage = rootView.findViewById(id);
      if (ivPerImage == null) {
        break missingId;
      }

      id = R.id.per_lay;
      RelativeLayout perLay = rootView.findViewById(id);
      if (perLay == null) {
        break missingId;
      }

      // findViewById returns whatever view carries rl_SecretLayout; if that view is not a
      // SecretLayout, the assignment throws ClassCastException rather than breaking out.
      id = R.id.rl_SecretLayout;
      SecretLayout rlSecretLayout = rootView.findViewById(id);
      if (rlSecretLayout == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root is cast to RelativeLayout, matching
      // the type getRoot returns.
      return new ItemMultiDevPopBinding((RelativeLayout) rootView, ivEncrypt, ivPerImage, perLay,
          rlSecretLayout, tvDevName);
    }
    // id still holds the last value assigned before the break, e.g. R.id.per_lay when the first
    // two views exist but per_lay does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
