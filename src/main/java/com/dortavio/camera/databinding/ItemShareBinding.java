/*
 * Keeps typed references to the views of the item_share layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, which finds the four child views by id once and stores them
 * in public final fields. A returned binding therefore always has every field set; a missing child
 * or a root of another type makes bind throw instead.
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

import com.prilalix.decrypt.EncryptedImageView;
import com.dortavio.camera.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final EncryptedImageView itemShareImg;

  @NonNull
  public final TextView itemShareName;

  @NonNull
  public final TextView itemShareP;

  private ItemShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icMore,
      @NonNull EncryptedImageView itemShareImg, @NonNull TextView itemShareName,
      @NonNull TextView itemShareP) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.itemShareImg = itemShareImg;
    this.itemShareName = itemShareName;
    this.itemShareP = itemShareP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ic_more;
      ImageView icMore = rootView.findViewById(id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.item_share_img;
      EncryptedImageView itemShareImg = rootView.findViewById(id);
      if (itemShareImg == null) {
        break missingId;
      }

      id = R.id.item_share_name;
      TextView itemShareName = rootView.findViewById(id);
      if (itemShareName == null) {
        break missingId;
      }

      id = R.id.item_share_p;
      TextView itemShareP = rootView.findViewById(id);
      if (itemShareP == null) {
        break missingId;
      }

      return new ItemShareBinding((RelativeLayout) rootView, icMore, itemShareImg, itemShareName,
          itemShareP);
    }
    // Only reached through a break, so id holds the lookup that failed. For example, if
    // item_share_name is absent, the message names that id and the item_share_p lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
