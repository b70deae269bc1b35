/*
 * Binds a share_to_friend_item_del tree: a LinearLayout root with one required LinearLayout child,
 * sub_holder, exposed as a field next to the root that getRoot returns.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ShareToFriendItemDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subHolder;

  private ShareToFriendItemDelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subHolder) {
    this.rootView = rootView;
    this.subHolder = subHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareToFriendItemDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and not attached, which the caller adds to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareToFriendItemDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_to_friend_item_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareToFriendItemDelBinding bind(@NonNull View rootView) {
    int id;
    // If sub_holder is absent, id already holds R.id.sub_holder, so the error names it.
    missingId: {
      id = R.id.sub_holder;
      LinearLayout subHolder = rootView.findViewById(id);
      if (subHolder == null) {
        break missingId;
      }

      // Both root and subHolder are LinearLayouts, but only the root goes through the cast, which
      // fails if the supplied view is another type.
      return new ShareToFriendItemDelBinding((LinearLayout) rootView, subHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
