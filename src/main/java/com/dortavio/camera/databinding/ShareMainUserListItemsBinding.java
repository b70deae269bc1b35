/*
 * Wraps one inflated share_main_user_list_items view tree and exposes its RelativeLayout root and
 * four child views as non-null final fields. Callers get an instance in one of two ways: inflate
 * builds the tree and hands it to bind, or they pass an already inflated root straight to bind.
 * bind finds each child by ID and only then calls the private constructor, so every instance holds
 * all four views.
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

public final class ShareMainUserListItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHeadImage;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserState;

  private ShareMainUserListItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHeadImage, @NonNull ImageView ivMoreInfo,
      @NonNull TextView tvUserName, @NonNull TextView tvUserState) {
    this.rootView = rootView;
    this.civHeadImage = civHeadImage;
    this.ivMoreInfo = ivMoreInfo;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMainUserListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMainUserListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the parent only supplies layout parameters. Attaching happens below,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.share_main_user_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMainUserListItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id set to the first ID
    // that was not found.
    missingId: {
      id = R.id.civ_head_image;
      CircleImageView civHeadImage = rootView.findViewById(id);
      if (civHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      ImageView ivMoreInfo = rootView.findViewById(id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = rootView.findViewById(id);
      if (tvUserState == null) {
        break missingId;
      }

      return new ShareMainUserListItemsBinding((RelativeLayout) rootView, civHeadImage, ivMoreInfo,
          tvUserName, tvUserState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
