/*
 * Binds item_face_info rows: a RelativeLayout root with an ImageView and two TextViews found by
 * ID. Inflate creates the tree and hands it to bind. Bind throws NullPointerException naming the
 * first missing child. rrItemLay is not looked up; it is the same object as the root.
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

public final class ItemFaceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final RelativeLayout rrItemLay;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPhoneText;

  private ItemFaceInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadImage,
      @NonNull RelativeLayout rrItemLay, @NonNull TextView tvNameText,
      @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.rrItemLay = rrItemLay;
    this.tvNameText = tvNameText;
    this.tvPhoneText = tvPhoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_face_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      id = R.id.iv_head_image;
      ImageView ivHeadImage = rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      // This alias takes no ID, so id is left as iv_head_image until the next lookup reassigns it.
      // The cast fails with ClassCastException on a root of another type.
      RelativeLayout rrItemLay = (RelativeLayout) rootView;

      id = R.id.tv_name_text;
      TextView tvNameText = rootView.findViewById(id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = rootView.findViewById(id);
      if (tvPhoneText == null) {
        break missingId;
      }

      return new ItemFaceInfoBinding((RelativeLayout) rootView, ivHeadImage, rrItemLay, tvNameText,
          tvPhoneText);
    }
    // For example, a layout that has the image and the name but lacks tv_phone_text gets past two
    // checks, breaks at the third, and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
