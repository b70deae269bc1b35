/*
 * Binds the pop_username_item layout, which holds an ImageView, a CircleImageView from the
 * hdodenhof library and a TextView. Both inflate overloads route through bind, which checks the
 * three IDs in order and builds the instance only when all are found. getRoot returns the top
 * RelativeLayout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PopUsernameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CircleImageView ivHeadIcon;

  @NonNull
  public final TextView userName;

  private PopUsernameItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull CircleImageView ivHeadIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivHeadIcon = ivHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUsernameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUsernameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true, so a caller such as a list
    // adapter can pass a parent for its layout params without attaching the row.
    View root = inflater.inflate(R.layout.pop_username_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUsernameItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.delete;
      // The field keeps the ID's own name, delete, for the ImageView.
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      // The returned view must be a CircleImageView; another type under this ID fails the implicit
      // cast.
      CircleImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new PopUsernameItemBinding((RelativeLayout) rootView, delete, ivHeadIcon, userName);
    }
    // id is the last one assigned before the break, so the message names exactly the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
