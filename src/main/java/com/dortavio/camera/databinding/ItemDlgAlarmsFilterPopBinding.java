/*
 * Binds item_dlg_alarms_filter_pop: a RelativeLayout root with one ImageView and one TextView,
 * each required and found by ID. Inflate creates the tree and hands it to bind. Bind throws
 * NullPointerException naming the first missing child. On success, the root and both children are
 * exposed through the binding.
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

public final class ItemDlgAlarmsFilterPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStateImage;

  @NonNull
  public final TextView tvTextView;

  private ItemDlgAlarmsFilterPopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStateImage, @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.ivStateImage = ivStateImage;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlgAlarmsFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlgAlarmsFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. The attach step is the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dlg_alarms_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlgAlarmsFilterPopBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      // The image is checked before the text view. If both are absent, only iv_state_image is
      // reported.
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

      // The root is cast only after both children are found, so a root of the wrong type throws
      // ClassCastException here rather than NullPointerException.
      return new ItemDlgAlarmsFilterPopBinding((RelativeLayout) rootView, ivStateImage, tvTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
