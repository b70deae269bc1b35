/*
 * Wraps a share_to_friend_item tree whose RelativeLayout root holds one required TextView, found
 * by bind and reached through the public field or getRoot.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ShareToFriendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareFriendTitle;

  private ShareToFriendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareFriendTitle) {
    this.rootView = rootView;
    this.shareFriendTitle = shareFriendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareToFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareToFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.share_to_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareToFriendItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the block has one exit: either the TextView is found and returned with
    // the root, or id names share_friend_title in the error.
    missingId: {
      id = R.id.share_friend_title;
      TextView shareFriendTitle = rootView.findViewById(id);
      if (shareFriendTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ShareToFriendItemBinding((RelativeLayout) rootView, shareFriendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
