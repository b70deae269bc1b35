/*
 * Binds the my_share_item_item layout to a RelativeLayout root, one ImageView and three TextViews.
 * Instances are built only by bind, which inflate calls after inflating the layout. bind checks
 * each of the four ids in turn and either returns a binding whose fields are all non-null or
 * throws with the name of the first missing id.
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

public final class MyShareItemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvFriendname;

  @NonNull
  public final TextView tvSharedate;

  @NonNull
  public final TextView tvStatus;

  private MyShareItemItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShare,
      @NonNull TextView tvFriendname, @NonNull TextView tvSharedate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvFriendname = tvFriendname;
    this.tvSharedate = tvSharedate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShareItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so layout_ attributes on it are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShareItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_share_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShareItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides the error: with tv_sharedate missing, id equals
    // R.id.tv_sharedate when the break runs, tv_status is never searched, and the message names
    // tv_sharedate.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_friendname;
      TextView tvFriendname = rootView.findViewById(id);
      if (tvFriendname == null) {
        break missingId;
      }

      id = R.id.tv_sharedate;
      TextView tvSharedate = rootView.findViewById(id);
      if (tvSharedate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed; a root of another
      // type then fails with ClassCastException.
      return new MyShareItemItemBinding((RelativeLayout) rootView, ivShare, tvFriendname,
          tvSharedate, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
