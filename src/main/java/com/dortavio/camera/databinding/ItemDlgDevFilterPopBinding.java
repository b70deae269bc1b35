/*
 * Binds item_dlg_dev_filter_pop: a RelativeLayout root with two ImageViews and a TextView found by
 * ID. It uses the same iv_state_image and tv_text_view IDs as ItemDlgAlarmsFilterPopBinding, plus
 * iv_dev_type. Inflate creates the view and passes it to bind. Bind stops at the first child not
 * found and throws NullPointerException with that ID's resource name.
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

public final class ItemDlgDevFilterPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDevType;

  @NonNull
  public final ImageView ivStateImage;

  @NonNull
  public final TextView tvTextView;

  private ItemDlgDevFilterPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDevType, @NonNull ImageView ivStateImage, @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.ivDevType = ivDevType;
    this.ivStateImage = ivStateImage;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlgDevFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlgDevFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent during inflation. When attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_dlg_dev_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlgDevFilterPopBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      // The checks run dev type, then state image, then text. For example, a layout lacking
      // iv_dev_type fails at the first check, whatever else is present.
      id = R.id.iv_dev_type;
      ImageView ivDevType = rootView.findViewById(id);
      if (ivDevType == null) {
        break missingId;
      }

      id = R.id.iv_state_image;
      ImageView ivStateImage = rootView.findViewById(id);
      if (ivStateImage == null) {
        break missingId;
      }

      id = R.id.tv_text_view;
      TextView tvTextView = rootView.findViewById(id);
      if (tvTextView == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only when all
      // three children exist.
      return new ItemDlgDevFilterPopBinding((RelativeLayout) rootView, ivDevType, ivStateImage,
          tvTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
