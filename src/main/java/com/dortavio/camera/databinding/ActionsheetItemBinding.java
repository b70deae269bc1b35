/*
 * Binds the actionsheet_item layout: a RelativeLayout root holding one ImageView and two
 * TextViews. bind looks them up in a fixed order (ItemImage, ItemText, then tag) and creates the
 * instance only when all three are present, so its public fields are never null.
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

public final class ActionsheetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ItemImage;

  @NonNull
  public final TextView ItemText;

  @NonNull
  public final TextView tag;

  private ActionsheetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ItemImage,
      @NonNull TextView ItemText, @NonNull TextView tag) {
    this.rootView = rootView;
    this.ItemImage = ItemImage;
    this.ItemText = ItemText;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionsheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns this layout's root. When attachToParent is true, the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.actionsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionsheetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides which id is reported: if both ItemText and tag are absent, ItemText is
    // named because it is checked first.
    missingId: {
      id = R.id.ItemImage;
      ImageView ItemImage = rootView.findViewById(id);
      if (ItemImage == null) {
        break missingId;
      }

      id = R.id.ItemText;
      TextView ItemText = rootView.findViewById(id);
      if (ItemText == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so the layout's root must be of that type.
      return new ActionsheetItemBinding((RelativeLayout) rootView, ItemImage, ItemText, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
