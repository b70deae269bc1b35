/*
 * Binds the album_new_item layout, rooted at a LinearLayout, to a RecyclerView and a TextView.
 * Both inflate overloads create the tree and call bind. bind needs both ids to resolve before it
 * builds the instance and otherwise throws, so callers never get a binding with a null view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class AlbumNewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerChild;

  @NonNull
  public final TextView titleTime;

  private AlbumNewItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerChild,
      @NonNull TextView titleTime) {
    this.rootView = rootView;
    this.recyclerChild = recyclerChild;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.album_new_item, parent, false);
    if (attachToParent) {
      // addView on a null parent fails, so attachToParent true needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumNewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerChild;
      RecyclerView recyclerChild = rootView.findViewById(id);
      if (recyclerChild == null) {
        break missingId;
      }

      // This id name is also looked up by AlbumItemBinding. Lookups stay within rootView's own
      // tree, so there is no clash.
      id = R.id.title_time;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AlbumNewItemBinding((LinearLayout) rootView, recyclerChild, titleTime);
    }
    // If recyclerChild is missing, id is R.id.recyclerChild and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
