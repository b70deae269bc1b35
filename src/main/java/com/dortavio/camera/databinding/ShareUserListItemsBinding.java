/*
 * Binds one share_user_list_items row, rooted in a LinearLayout, to six typed child views. inflate
 * builds the row from the layout resource and passes the root to bind. bind looks up each child by
 * ID and either constructs the binding or throws, naming the first missing ID. The binding holds
 * nothing but these final references, read directly through the public fields.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShareUserListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * civHeadImage is a CircleImageView from the de.hdodenhof library, and civWaiting is an
   * RCRelativeLayout from the app's own widget package. Both are found and cast like the plain
   * widgets.
   */
  @NonNull
  public final CircleImageView civHeadImage;

  @NonNull
  public final RCRelativeLayout civWaiting;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ShareUserListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadImage, @NonNull RCRelativeLayout civWaiting,
      @NonNull ImageView ivDel, @NonNull TextView tvExp, @NonNull TextView tvUserName,
      @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.civHeadImage = civHeadImage;
    this.civWaiting = civWaiting;
    this.ivDel = ivDel;
    this.tvExp = tvExp;
    this.tvUserName = tvUserName;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUserListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root-level layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUserListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the row's own root and not parent.
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.share_user_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUserListItemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labelled block is left by break at the first failed lookup, so id names the view that
    // was not found. Lookups after it are skipped.
    missingId: {
      id = R.id.civ_head_image;
      CircleImageView civHeadImage = (CircleImageView) rootView.findViewById(id);
      if (civHeadImage == null) {
        break missingId;
      }

      id = R.id.civ_waiting;
      // The cast throws ClassCastException if the view with this ID is not an RCRelativeLayout.
      RCRelativeLayout civWaiting = (RCRelativeLayout) rootView.findViewById(id);
      if (civWaiting == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = (TextView) rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = (TextView) rootView.findViewById(id);
      if (tvWaiting == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the row's top element to be a
      // LinearLayout.
      return new ShareUserListItemsBinding((LinearLayout) rootView, civHeadImage, civWaiting, ivDel,
          tvExp, tvUserName, tvWaiting);
    }
    // Reached only through a break. The numeric id becomes a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
