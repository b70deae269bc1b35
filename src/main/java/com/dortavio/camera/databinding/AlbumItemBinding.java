/*
 * Binds the album_item layout, rooted at a LinearLayout, to a RecyclerView, an ImageView and a
 * TextView. The inflate overloads produce the tree and pass it to bind. bind must find all three
 * ids before the constructor runs, so a returned binding always has every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class AlbumItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is held as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAlbum;

  @NonNull
  public final ImageView titleCheckbox;

  @NonNull
  public final TextView titleTime;

  private AlbumItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerAlbum,
      @NonNull ImageView titleCheckbox, @NonNull TextView titleTime) {
    this.rootView = rootView;
    this.recyclerAlbum = recyclerAlbum;
    this.titleCheckbox = titleCheckbox;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return value is the new root and not the parent.
    View root = inflater.inflate(R.layout.album_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerAlbum;
      RecyclerView recyclerAlbum = rootView.findViewById(id);
      if (recyclerAlbum == null) {
        break missingId;
      }

      id = R.id.title_checkbox;
      ImageView titleCheckbox = rootView.findViewById(id);
      if (titleCheckbox == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = rootView.findViewById(id);
      if (titleTime == null) {
        break missingId;
      }

      // Reached only if all three lookups succeed. It throws ClassCastException if the root is not
      // a LinearLayout.
      return new AlbumItemBinding((LinearLayout) rootView, recyclerAlbum, titleCheckbox, titleTime);
    }
    // id holds the first missing lookup. For example, if title_checkbox is absent, recyclerAlbum
    // passes and the message names title_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
