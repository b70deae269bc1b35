/*
 * Binds item_dev_video_model: a RelativeLayout root holding an ImageView and a TextView found by
 * ID. The inflate overloads create the view and then call bind. A missing child leads to
 * NullPointerException with that child's resource name. rlItemLay is the root itself and needs no
 * lookup.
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

public final class ItemDevVideoModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlItemLay;

  @NonNull
  public final TextView tvVideoModelName;

  private ItemDevVideoModelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlItemLay, @NonNull TextView tvVideoModelName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.rlItemLay = rlItemLay;
    this.tvVideoModelName = tvVideoModelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevVideoModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevVideoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Passing true for attachToParent with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.item_dev_video_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevVideoModelBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out to the error below.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // This alias needs no ID, so id is left unchanged here. The next lookup sets id to
      // tvVideoModelName before its check, so a missing text view still reports its own ID.
      RelativeLayout rlItemLay = (RelativeLayout) rootView;

      id = R.id.tvVideoModelName;
      TextView tvVideoModelName = rootView.findViewById(id);
      if (tvVideoModelName == null) {
        break missingId;
      }

      return new ItemDevVideoModelBinding((RelativeLayout) rootView, ivSelect, rlItemLay,
          tvVideoModelName);
    }
    // If ivSelect is absent, the break happens before the text view is looked up, and this message
    // names ivSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
